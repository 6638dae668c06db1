/*
 * Sends an object id with three int values (type, status and isConcern) under param. Being
 * primitives, all three always appear in the JSON, including when they are 0.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class CollectReq extends CommonRequest implements Serializable {

    @Expose
    public CollectReq.Param param;

    public CollectReq (String objectId, int type, int status, int isConcern){
        param = new CollectReq.Param(objectId,type,status,isConcern);
    }

    class Param implements Serializable{

        @Expose
        String objectId;
        @Expose
        int type;
        @Expose
        int status;
        @Expose
        int isConcern;

        public Param(String objectId, int type, int status, int isConcern){
            this.objectId = objectId;
            this.type = type;
            this.status = status;
            this.isConcern = isConcern;
        }
    }
}
