/*
 * Response type whose exposed data field is a list of HallBannerBean.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.HallBannerBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class HallBannerResp extends CommonResponse {
    @Expose
    public List<HallBannerBean> data;
}
