/*
 * News list request that wraps the news type and the lastSequence cursor in Param, with the page
 * size fixed inside Param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 新闻列表接口
 * pageSize:每页的首页
 * type:新闻类型（1-图片，2-视频)
 * lastSequence:最后一条记录的主键,实现分页
 */
public class NewsPlayerReq extends CommonRequest implements Serializable {


    @Expose
    public Param param;

    public NewsPlayerReq(int type, long lastSequence) {
        param = new Param(type, lastSequence);
    }


    class Param implements Serializable {


        public Param(int type, long lastSequence) {
            this.type = type;
            // Always 10, since no constructor takes a page size; type and lastSequence are copied
            // as given.
            this.pageSize = 10;
            this.lastSequence = lastSequence;
        }

        @Expose
        public int type;
        @Expose
        public int pageSize;
        @Expose
        public long lastSequence;

    }
}
