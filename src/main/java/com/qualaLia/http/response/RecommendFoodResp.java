/*
 * Response type whose exposed data field is a list of RecommendFoodBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.RecommendFoodBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class RecommendFoodResp extends CommonResponse {
    @Expose
    public List<RecommendFoodBean> data;
}
