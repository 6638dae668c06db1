/*
 * Response type whose exposed data field is a list of HallCatetoryBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.HallCatetoryBean;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class HallCatetoryResp extends CommonResponse {
    @Expose
    public List<HallCatetoryBean> data;
}
