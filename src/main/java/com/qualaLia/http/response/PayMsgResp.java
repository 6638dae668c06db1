/*
 * Response type whose exposed data field is one PayMsgBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.PayMsgBean;
import com.qualaLia.http.CommonResponse;

public class PayMsgResp extends CommonResponse {
    @Expose
    public PayMsgBean data;
}
