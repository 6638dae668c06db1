/*
 * Response type whose exposed data field is one HomePageAdBean.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.HomePageAdBean;
import com.qualaLia.http.CommonResponse;

public class HomePageAdResp extends CommonResponse {
    @Expose
    public HomePageAdBean data;
}
