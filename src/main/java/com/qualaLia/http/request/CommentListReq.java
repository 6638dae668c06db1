/*
 * Asks for comments by object id and type, with lastSequence as a primitive long. That value is
 * always sent and can never be null, unlike the boxed Long in AgriculturalDoctorReq.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class CommentListReq extends CommonRequest implements Serializable {

    @Expose
    public CommentListReq.Param param;

    public CommentListReq (String objectId,int type, long lastSequence){
        param = new CommentListReq.Param(objectId,type,lastSequence);
    }

    class Param implements Serializable{
        @Expose
        public String objectId;
        @Expose
        public int type;
        @Expose
        public long lastSequence;

        public Param (String objectId,int type,long lastSequence){
            this.objectId = objectId;
            this.type = type;
            this.lastSequence = lastSequence;
        }
    }
}
