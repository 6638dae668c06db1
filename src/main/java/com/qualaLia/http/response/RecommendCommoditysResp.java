/*
 * Response type whose exposed data field is a list of RecommendCommoditysBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.RecommendCommoditysBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class RecommendCommoditysResp extends CommonResponse {
    @Expose
    public List<RecommendCommoditysBean> data;
}
