/*
 * Records the rider name, mobile and grab time of a delivery.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class RiderDelivery implements Serializable {
    private String riderName;
    private String riderMobile;
    /**
     * A raw long that reads 0 when never set. This class does no time conversion.
     */
    private long grabTime;

    public String getRiderName() { return riderName; }
    public void setRiderName(String riderName) { this.riderName = riderName; }
    public String getRiderMobile() { return riderMobile; }
    public void setRiderMobile(String riderMobile) { this.riderMobile = riderMobile; }
    public long getGrabTime() { return grabTime; }
    public void setGrabTime(long grabTime) { this.grabTime = grabTime; }
}
