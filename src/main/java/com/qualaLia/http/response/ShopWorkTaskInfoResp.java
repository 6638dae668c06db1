/*
 * Response type whose exposed data field is one ShopWorkTaskInfoBean object.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.CommonResponse;

public class ShopWorkTaskInfoResp extends CommonResponse {
    @Expose
    public ShopWorkTaskInfoBean data;
}
