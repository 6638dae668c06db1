/*
 * Holds one cart entry: identity and market fields, a double price, an int number, freight, a
 * check flag and a list of GoodSpec, each exposed through a plain getter and setter. No totals are
 * derived here; a caller that needs one works it out from price and number, for example 12.5 × 3 =
 * 37.5.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class BuyShopCarBean implements Serializable {
    private String id;
    private String title;
    private String image;
    private String unit;
    private double price;
    private int number;
    private String shopId;
    private String marketId;
    private String marketName;
    private int type;
    private int isNeedAddress;
    /**
     * freight is a float here, while DeliveryOrder and DeliveryStatusOrder keep it as int, so
     * moving a value across truncates it: 2.5f cast to int becomes 2.
     */
    private float freight;
    /**
     * A boolean named check, so its accessors follow the JavaBean boolean form isCheck and
     * setCheck rather than getCheck.
     */
    private boolean check;
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private List<GoodSpec> goodSpecList;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    public String getMarketId() { return marketId; }
    public void setMarketId(String marketId) { this.marketId = marketId; }
    public String getMarketName() { return marketName; }
    public void setMarketName(String marketName) { this.marketName = marketName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIsNeedAddress() { return isNeedAddress; }
    public void setIsNeedAddress(int isNeedAddress) { this.isNeedAddress = isNeedAddress; }
    public float getFreight() { return freight; }
    public void setFreight(float freight) { this.freight = freight; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public List<GoodSpec> getGoodSpecList() { return goodSpecList; }
    public void setGoodSpecList(List<GoodSpec> goodSpecList) { this.goodSpecList = goodSpecList; }
}
