/*
 * Serializable bean carrying an address record. Province, city and area each come as both a name
 * and an id, alongside contact and detail strings, two ints and a coordinate pair. String fields
 * start null and numeric ones at 0, so an unset coordinate reads as 0.0 rather than missing. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed one
 * and stops older serialized copies from deserializing.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class AddressMailBean implements Serializable {
    private String areaName;
    private String cityName;
    private String detail;
    private String name;
    private String phone;
    private String provinceName;
    private String id;
    /**
     * A plain int with no range check, 0 until set.
     */
    private int opType;
    private String areaId;
    private String cityId;
    private String provinceId;
    private int type;
    /**
     * Stored as a double with no range check, 0.0 until set.
     */
    private double latitude;
    private double longitude;

    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getOpType() { return opType; }
    public void setOpType(int opType) { this.opType = opType; }
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
