/*
 * Response type whose exposed data field is a list of MyConcernBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.MyConcernBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class MyConcernResp extends CommonResponse {
    @Expose
    public List<MyConcernBean> data;
}
