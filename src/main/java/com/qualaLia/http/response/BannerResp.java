/*
 * CommonResponse subtype holding a single BannerBean in data, not a list.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.BannerBean;
import com.qualaLia.http.CommonResponse;

public class BannerResp extends CommonResponse {
    @Expose
    public BannerBean data;
}
