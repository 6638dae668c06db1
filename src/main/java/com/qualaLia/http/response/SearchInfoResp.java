/*
 * Response type whose exposed data field is a list of SearchInfoBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.SearchInfoBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class SearchInfoResp extends CommonResponse {
    @Expose
    public List<SearchInfoBean> data;
}
