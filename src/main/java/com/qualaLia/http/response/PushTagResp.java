/*
 * Response type whose data is a primitive int, 0 when not set.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

public class PushTagResp extends CommonResponse {
    @Expose
    public int data;
}
