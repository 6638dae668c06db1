/*
 * Response type whose exposed data field is a list of MyRecommendPersonBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.MyRecommendPersonBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class MyRecommendPersonsResp extends CommonResponse {
    @Expose
    public List<MyRecommendPersonBean> data;
}
