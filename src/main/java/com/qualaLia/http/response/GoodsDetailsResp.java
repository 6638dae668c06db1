/*
 * Response type whose exposed data field is one GoodsDetailsBean.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.http.CommonResponse;

public class GoodsDetailsResp extends CommonResponse {
    @Expose
    public GoodsDetailsBean data;
}
