/*
 * Response type whose exposed data field is a list of HomePageModulesBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.HomePageModulesBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class HomePageModulesResp extends CommonResponse {
    @Expose
    public List<HomePageModulesBean> data;
}
