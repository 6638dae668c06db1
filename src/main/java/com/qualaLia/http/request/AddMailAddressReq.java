/*
 * Carries a new mailing address in the request body. The constructor copies twelve values into a
 * nested Param, and Gson writes that object as param. @Expose marks every field for Gson builders
 * that skip fields without the annotation.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class AddMailAddressReq extends CommonRequest implements Serializable {

    @Expose
    public AddMailAddressReq.Param param;

    /**
     * The argument order differs from the Param field order, so callers must follow this
     * signature: name, phone, province id and name, city id and name, area id and name, detail,
     * type, then latitude and longitude.
     */
    public AddMailAddressReq(String name, String phone, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String detail, int type, double latitude, double longitude){
        param = new AddMailAddressReq.Param(name,phone,provinceId,provinceName,cityId,cityName,areaId,areaName,detail,type,latitude,longitude);
    }

    class Param implements Serializable{
        @Expose
        public String areaId;
        @Expose
        public String areaName;
        @Expose
        public String cityId;
        @Expose
        public String detail;
        @Expose
        public String phone;
        @Expose
        public String cityName;
        @Expose
        public String provinceName;
        @Expose
        public String provinceId;
        @Expose
        public String name;
        @Expose
        public int type;
        /**
         * latitude and longitude are primitive doubles. An unknown position is therefore sent as
         * 0.0 rather than left out.
         */
        @Expose
        public double latitude;
        @Expose
        public double longitude;

        public Param(String name, String phone, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String detail, int type, double latitude, double longitude){
            this.areaId = areaId;
            this.areaName = areaName;
            this.cityId = cityId;
            this.detail = detail;
            this.phone = phone;
            this.cityName = cityName;
            this.provinceName = provinceName;
            this.provinceId = provinceId;
            this.name = name;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
