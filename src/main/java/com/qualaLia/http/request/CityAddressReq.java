/*
 * Pairs an int area type with a string code inside a nested param object, forming the request
 * body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class CityAddressReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public CityAddressReq(int areaType,String code){
        param = new Param(areaType,code);
    }

    class Param implements Serializable{
        @Expose
        public int areaType;
        @Expose
        public String code;

        public Param(int areaType, String code){
            this.areaType = areaType;
            this.code = code;
        }
    }
}
