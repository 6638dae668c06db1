/*
 * Response type whose exposed data field is a list of NewsBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.NewsBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class QueryNewsListResp extends CommonResponse {
    @Expose
    public List<NewsBean> data;
}
