/*
 * Builds the request that deletes one address record: the constructor wraps the record id and the
 * address type into a nested Param, which is the only exposed field and so forms the whole
 * serialized body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class DeleteMailAddressReq extends CommonRequest implements Serializable{
//  删除当前收货地址
    //id:主键id
    //type:2-收获地址；3-邮寄地址

    @Expose
    public Param param;
    public DeleteMailAddressReq(String id, int type) {
        param = new Param(id, type);
    }

    class Param implements Serializable {
        public Param(String id, int type) {
            this.id = id;
            this.type = type;
        }

        @Expose
        public String id;
        @Expose
        public int type;
    }
}
