/*
 * Commodity-detail request that wraps one commodity id in Param; that id is the only value the
 * body carries.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 商品详情
 */
public class GoodsDetailsReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;//参数参数

    /**
     * A null id is stored as null and, under Gson's defaults, left out of the JSON.
     */
    public GoodsDetailsReq(String commodityId) {
        param = new Param(commodityId);
    }


    class Param implements Serializable {


        public Param(String commodityId) {
            this.commodityId = commodityId;
        }

        @Expose
        public String commodityId;//商品id
    }

}
