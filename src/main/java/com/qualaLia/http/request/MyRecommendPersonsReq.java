/*
 * Paged list request that wraps a page size and the lastSequence cursor in Param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 我的专家，我的设计师，我的技师
 */
public class MyRecommendPersonsReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public MyRecommendPersonsReq(int pageSize, long lastSequence) {
        param = new Param(pageSize, lastSequence);
    }


    class Param implements Serializable {
        public Param(int pageSize, long lastSequence) {
            this.pageSize = pageSize;
            this.lastSequence = lastSequence;
        }

        @Expose
        public int pageSize;
        /**
         * Unlike pageSize, this field is package-private, but Gson reads it by reflection, so it
         * is serialized just like the other field.
         */
        @Expose
        long lastSequence;
    }
}
