/*
 * Holds one delivery entry: a parentOrderSn, an address, an int freight and a latitude/longitude
 * pair, all plain properties. Unset coordinates read 0.0, which cannot be told apart from a real
 * point at 0,0.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class DeliveryOrder implements Serializable {
    private String parentOrderSn;
    private String address;
    private int freight;
    private double latitude;
    private double longitude;

    public String getParentOrderSn() { return parentOrderSn; }
    public void setParentOrderSn(String parentOrderSn) { this.parentOrderSn = parentOrderSn; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getFreight() { return freight; }
    public void setFreight(int freight) { this.freight = freight; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
