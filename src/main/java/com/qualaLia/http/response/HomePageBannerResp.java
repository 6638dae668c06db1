/*
 * Response type whose exposed data field is a list of HomePageBannerBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.HomePageBannerBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class HomePageBannerResp extends CommonResponse {
    @Expose
    public List<HomePageBannerBean> data;
}
