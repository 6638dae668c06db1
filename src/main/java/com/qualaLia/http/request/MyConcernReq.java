/*
 * Followed-items list request: the page size, the lastSequence cursor and a type code are copied
 * into Param, whose three exposed fields form the body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 我的关注
 */

public class MyConcernReq extends CommonRequest implements Serializable {
    /**
     * pageSize:每页的首页
     * lastSequence:最后一条记录的主键,实现分页
     */
    @Expose
    public Param param;

    /**
     * Arguments are passed on in the same order; all three are primitives, so each is always
     * present in the JSON, including a value of 0.
     */
    public MyConcernReq(int pageSize, long lastSequence, int type) {
        param = new Param(pageSize, lastSequence, type);
    }


    class Param implements Serializable {
        public Param(int pageSize, long lastSequence, int type) {
            this.pageSize = pageSize;
            this.lastSequence = lastSequence;
            this.type = type;
        }

        @Expose
        public int pageSize;  // pageSize
        @Expose
        public long lastSequence;  // lastSequence
        @Expose
        public int type;  // type  1-新闻 2-商品 3-论坛 4-用户
    }
}
