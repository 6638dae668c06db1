/*
 * Recommended-commodity list request: either constructor fills a Param with the category, page
 * size, lastSequence cursor, province/city/county filters and a keyword. Only the eight-argument
 * form also sets isDiscount.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * categoryId:商品分类id
 * pageSize:每页的首页
 * lastSequence:最后一条记录的主键,实现分页
 */
public class HomePageRecommendCommoditysReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public HomePageRecommendCommoditysReq(int categoryId, int pageSize, long lastSequence, String province, String city, String county, String keyWord, String isDiscount) {
        param = new Param(categoryId, pageSize, lastSequence, province, city, county, keyWord, isDiscount);
    }


    /**
     * Without an isDiscount argument, Param leaves that field null, so under Gson's defaults the
     * key is absent rather than empty.
     */
    public HomePageRecommendCommoditysReq(int categoryId, int pageSize, long lastSequence, String province, String city, String county, String keyWord) {
        param = new Param(categoryId, pageSize, lastSequence, province, city, county, keyWord);
    }


    class Param implements Serializable {
        public Param(int categoryId, int pageSize, long lastSequence, String province, String city, String county, String keyWord, String isDiscount) {
            this.categoryId = categoryId;
            this.pageSize = pageSize;
            this.lastSequence = lastSequence;
            this.province = province;
            this.city = city;
            this.county = county;
            this.keyWord = keyWord;
            this.isDiscount = isDiscount;
        }

        /**
         * Matches the other constructor except for the isDiscount assignment, so any new field
         * must be set in both constructors.
         */
        public Param(int categoryId, int pageSize, long lastSequence, String province, String city, String county, String keyWord) {
            this.categoryId = categoryId;

            this.pageSize = pageSize;
            this.lastSequence = lastSequence;
            this.province = province;
            this.city = city;
            this.county = county;
            this.keyWord = keyWord;

        }

        /**
         * These fields are private but still serialized, because Gson reads fields by reflection
         * regardless of access.
         */
        @Expose
        private int categoryId;  // categoryId
        @Expose
        private int pageSize;  // pageSize
        /**
         * A primitive long, so it is sent even when it is 0.
         */
        @Expose
        private long lastSequence;  // lastSequence
        @Expose
        private String province;

        @Expose
        private String city;
        @Expose
        private String county;
        @Expose
        private String keyWord;
        @Expose
        private String isDiscount;


    }
}
