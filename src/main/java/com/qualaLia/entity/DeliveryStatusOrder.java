/*
 * Holds a delivery entry with its status: parentOrderSn, deliveryAddress, a long grabTime, int
 * freight and deliveryStatus, and a coordinate pair. It shares most fields with DeliveryOrder but
 * names the address deliveryAddress, so copying between the two has to map that field by hand.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class DeliveryStatusOrder implements Serializable {
    private String parentOrderSn;
    private String deliveryAddress;
    private long grabTime;
    private int freight;
    /**
     * An int code; this class gives it no meaning or range, and it reads 0 until set.
     */
    private int deliveryStatus;
    private double latitude;
    private double longitude;

    public String getParentOrderSn() { return parentOrderSn; }
    public void setParentOrderSn(String parentOrderSn) { this.parentOrderSn = parentOrderSn; }
    public String getDeliveryAddress() { return deliveryAddress; }
    public void setDeliveryAddress(String deliveryAddress) { this.deliveryAddress = deliveryAddress; }
    public long getGrabTime() { return grabTime; }
    public void setGrabTime(long grabTime) { this.grabTime = grabTime; }
    public int getFreight() { return freight; }
    public void setFreight(int freight) { this.freight = freight; }
    public int getDeliveryStatus() { return deliveryStatus; }
    public void setDeliveryStatus(int deliveryStatus) { this.deliveryStatus = deliveryStatus; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
