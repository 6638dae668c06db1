/*
 * Response type whose exposed data field is a list of NewsPlayerBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.NewsPlayerBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class PlayerListResp extends CommonResponse {
    @Expose
    public List<NewsPlayerBean> data;
}
