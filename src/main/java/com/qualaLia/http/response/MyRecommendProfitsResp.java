/*
 * Response type whose exposed data field is a list of MyRecommendProfitsBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.MyRecommendProfitsBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class MyRecommendProfitsResp extends CommonResponse {
    @Expose
    public List<MyRecommendProfitsBean> data;
}
