/*
 * Response type whose exposed data field is one IMBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.IMBean;
import com.qualaLia.http.CommonResponse;

public class RongIMResp extends CommonResponse {
    @Expose
    public IMBean data;
}
