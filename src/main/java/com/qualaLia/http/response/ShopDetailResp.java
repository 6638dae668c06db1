/*
 * Response type whose exposed data field is one ShopDetailBean.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.ShopDetailBean;
import com.qualaLia.http.CommonResponse;

public class ShopDetailResp extends CommonResponse {
    @Expose
    public ShopDetailBean data;
}
