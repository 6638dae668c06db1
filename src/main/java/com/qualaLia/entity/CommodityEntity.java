/*
 * Represents one row of a multi-type list: it implements MultiItemEntity so the adapter library
 * can read getItemType to choose a row layout, and it carries the goods fields shown in that row.
 */
package com.qualaLia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommodityEntity implements MultiItemEntity, Serializable {
    private int itemType;
    private String address;
    private String displayImg;
    private String name;
    /**
     * price is a String here, unlike the double price in BuyShopCarBean and GoodsDetailsBean, so
     * it cannot be summed without parsing.
     */
    private String price;
    private long sequence;
    private String unit;
    private String commodityId;

    /**
     * Leaves itemType at 0, which is neither of the two values listed below, until setItemType is
     * called.
     */
    public CommodityEntity() {
    }

    /** itemType 1 is a day header, 2 a goods row. */
    public CommodityEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getCommodityId() { return commodityId; }
    public void setCommodityId(String commodityId) { this.commodityId = commodityId; }
}
