/*
 * Holds one released item. It carries buyer and employer names and phones, addresses, a commodity
 * id, content, an int isApply flag, latitude and longitude, a name, a string price, a start time
 * and a status description. Every setter only stores its argument; nothing validates or links the
 * fields.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class ReleaseProductBean implements Serializable {
    private String address;
    private String buyerName;
    private String buyerPhone;
    private String commodityId;
    private String content;
    private String employerName;
    private String employerPhone;
    private String fromAddress;
    /**
     * A primitive int that defaults to 0. The class gives no meaning to particular values.
     */
    private int isApply;
    /**
     * Coordinates are doubles that default to 0.0. That is also a valid position, so an unset
     * coordinate cannot be told apart from a real one.
     */
    private double latitude;
    private double longitude;
    private String name;
    /**
     * Stored as text, so it must be parsed before any arithmetic.
     */
    private String price;
    /**
     * Kept as a String, with no parsing or time-zone handling in this class.
     */
    private String startTime;
    private String statusDesc;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getBuyerName() { return buyerName; }
    public void setBuyerName(String buyerName) { this.buyerName = buyerName; }
    public String getBuyerPhone() { return buyerPhone; }
    public void setBuyerPhone(String buyerPhone) { this.buyerPhone = buyerPhone; }
    public String getCommodityId() { return commodityId; }
    public void setCommodityId(String commodityId) { this.commodityId = commodityId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getEmployerName() { return employerName; }
    public void setEmployerName(String employerName) { this.employerName = employerName; }
    public String getEmployerPhone() { return employerPhone; }
    public void setEmployerPhone(String employerPhone) { this.employerPhone = employerPhone; }
    public String getFromAddress() { return fromAddress; }
    public void setFromAddress(String fromAddress) { this.fromAddress = fromAddress; }
    public int getIsApply() { return isApply; }
    public void setIsApply(int isApply) { this.isApply = isApply; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getStatusDesc() { return statusDesc; }
    public void setStatusDesc(String statusDesc) { this.statusDesc = statusDesc; }
}
