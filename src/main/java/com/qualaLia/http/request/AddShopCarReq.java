/*
 * Builds a body holding a commodity id and a quantity, both nested in a Param object that Gson
 * writes as param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class AddShopCarReq extends CommonRequest implements Serializable {

    @Expose
    public AddShopCarReq.Param param;

    public AddShopCarReq(String commodityId, int number){
        param = new AddShopCarReq.Param(commodityId,number);
    }

    class Param implements Serializable{
        @Expose
        public String commodityId;
        /**
         * A primitive int, so the quantity always appears in the JSON, even when it is 0.
         */
        @Expose
        public int number;

        public Param(String commodityId, int number){
            this.commodityId = commodityId;
            this.number = number;
        }
    }
}
