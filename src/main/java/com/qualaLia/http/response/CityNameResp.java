/*
 * Response type that maps its exposed data field to a list of CityListBean entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.CityListBean;
import com.qualaLia.http.CommonResponse;

import java.util.List;

public class CityNameResp extends CommonResponse {
    @Expose
    public List<CityListBean> data;
}
