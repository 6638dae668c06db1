/*
 * Response type extending CommonResponse, with data kept as an untyped Object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

public class EmployDesignerResp extends CommonResponse {
    @Expose
    public Object data;
}
