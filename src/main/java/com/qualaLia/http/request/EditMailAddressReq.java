/*
 * Builds the payload for editing an existing address: the constructor hands eleven values to Param
 * in the same order, and Param stores each one in an exposed field. The serialized param object
 * therefore carries the record id, the recipient's name and phone, the province, city and area
 * code/name pairs, the detail line and the address type.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class EditMailAddressReq extends CommonRequest implements Serializable{
//  修改收发货地址信息
    //id:主键id
    //provinceId:省编码
    //provinceName:省名称
    //cityId:市编码
    //cityName:市名称
    //areaId:区编码
    //areaName:区名称String name:收货人名称
    //detail:详情地址
    //phone:电话号码
    //type:2-收获地址；3-邮寄地址

    @Expose
    public Param param;

    public EditMailAddressReq(String id, String name, String phone, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String detail, int type) {
        param = new Param(id, name, phone, provinceId, provinceName, cityId,cityName, areaId, areaName, detail, type);
    }

    class Param implements Serializable {
        @Expose
        public String areaId,areaName;
        @Expose
        public String cityId,detail,phone,cityName,provinceName,provinceId;
        @Expose
        public String name;
        @Expose
        public int type;
        @Expose
        public String id;

        /**
         * The assignment order differs from the parameter order, but each of the eleven parameters
         * still lands in the field of the same name.
         */
        public Param(String id, String name, String phone, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String detail, int type) {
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
            this.id=id;
        }
    }
}
