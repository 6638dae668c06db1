/*
 * Comment-list request: the object id, its type and the last seen sequence are wrapped into Param
 * and sent as the body, with lastSequence serving as the paging cursor.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class GetCommentListReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    /**
     * lastSequence is a primitive long, so it is always sent: passing 0 sends 0 rather than
     * leaving the key out.
     */
    public GetCommentListReq(String objectId, int type, long lastSequence) {
        param = new Param(objectId, type, lastSequence);
    }
    class Param implements Serializable{
        public Param(String objectId, int type, long lastSequence) {
            this.objectId = objectId;
            this.type = type;
            this.lastSequence = lastSequence;
        }

        @Expose
        public String objectId;        //对象id（  1-新闻2-商品  ）String
        @Expose
        public int type;        //对象type( 1-新闻2-商品 ) int    评论类型( 1-正帖2-回帖 )
        @Expose
        public long lastSequence;        //上次主键id long
    }
}
