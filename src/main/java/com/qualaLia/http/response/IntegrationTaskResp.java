/*
 * Response type whose data is a primitive boolean, false when not set.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

public class IntegrationTaskResp extends CommonResponse {
    @Expose
    public boolean data;
}
