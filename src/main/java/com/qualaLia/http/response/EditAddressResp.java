/*
 * Response type whose data is a boxed Boolean, so it can be null.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

public class EditAddressResp extends CommonResponse {
    @Expose
    public Boolean data;
}
