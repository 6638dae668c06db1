/*
 * Response type whose exposed data field is a list of CommodityEntity entries.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.entity.CommodityEntity;
import com.qualaLia.http.CommonResponse;
import java.util.List;

public class ViewHistoryResp extends CommonResponse {
    @Expose
    public List<CommodityEntity> data;
}
