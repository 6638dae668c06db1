/*
 * My-commodities list request: the caller supplies the lastSequence cursor, a keyword and a user
 * id, and Param adds a fixed page size.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 我的商品列表
 */
public class MyGoodsListReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public MyGoodsListReq(long lastSequence, String keyWord, String userId) {
        param = new Param(lastSequence, keyWord, userId);
    }


    class Param implements Serializable {


        public Param(long lastSequence, String keyWord, String userId) {
            this.lastSequence = lastSequence;
            // The page size is fixed at 10 and cannot be set by callers; pageSize is a long here,
            // and Gson still writes it as 10.
            this.pageSize = 10;

            this.keyWord = keyWord;
            this.userId = userId;
        }

        @Expose
        public long lastSequence;        //最后一条记录的主键 long
        //商品列表:userId:非必填，后台根据accessToken获取userId
        @Expose
        public long pageSize;        // 每页首页
        @Expose
        public String keyWord;
        @Expose
        public String userId;

    }

}
