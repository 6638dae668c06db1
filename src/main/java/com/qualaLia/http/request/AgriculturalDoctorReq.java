/*
 * Builds a list query from page size, last sequence, province, city, county, keyword, sort and
 * expert type. All eight values sit in a nested Param in the same order as the constructor
 * arguments.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class AgriculturalDoctorReq extends CommonRequest implements Serializable {

    @Expose
    public AgriculturalDoctorReq.Param param;


    public AgriculturalDoctorReq (int pageSize, Long lastSequence, String province, String city, String county, String keyWord, int sort, int expertType){
        param = new AgriculturalDoctorReq.Param(pageSize,lastSequence,province,city,county,keyWord,sort,expertType);
    }
    class Param implements Serializable {
        @Expose
        int pageSize;
        /**
         * A boxed Long, so callers may pass null, unlike the primitive long in CommentListReq.
         * With Gson's default settings, a null value is left out of the JSON.
         */
        @Expose
        Long lastSequence;
        @Expose
        String province;
        @Expose
        String city;
        @Expose
        String county;
        @Expose
        String keyWord;
        @Expose
        int sort;
        @Expose
        int expertType;

        /**
         * expertType is the only field with accessors. The other fields are package-private and
         * are set once by the constructor.
         */
        public int getExpertType() {
            return expertType;
        }

        public void setExpertType(int expertType) {
            this.expertType = expertType;
        }

        public Param(int pageSize, Long lastSequence, String province, String city, String county, String keyWord, int sort, int expertType){
            this.pageSize = pageSize;
            this.lastSequence = lastSequence;
            this.province = province;
            this.city =city;
            this.county = county;
            this.keyWord =keyWord;
            this.sort = sort;
            this.expertType = expertType;
        }
    }
}
