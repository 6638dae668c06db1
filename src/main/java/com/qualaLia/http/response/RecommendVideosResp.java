/*
 * Response type whose exposed data field is a list of RecommendVideosBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.RecommendVideosBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class RecommendVideosResp extends CommonResponse {
    @Expose
    public List<RecommendVideosBean> data;
}
