/*
 * Describes one recommended food item: a commodity id, name, image, a double price with its unit,
 * an int status and a long sequence. The class only stores values.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class RecommendFoodBean implements Serializable {
    private String commodityId;
    private String name;
    private String displayImg;
    /**
     * A double, unlike the String price in RecommendVideosBean, so arithmetic works but needs
     * rounding before display.
     */
    private double price;
    private String unit;
    /**
     * A primitive int that defaults to 0. No status values are defined in this class.
     */
    private int status;
    private long sequence;

    public String getCommodityId() { return commodityId; }
    public void setCommodityId(String commodityId) { this.commodityId = commodityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
