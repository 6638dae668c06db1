/*
 * Response type whose exposed data field is a list of RecomdBusinessBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.RecomdBusinessBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class RecommendedBusinessesResp extends CommonResponse {
    @Expose
    public List<RecomdBusinessBean> data;
}
