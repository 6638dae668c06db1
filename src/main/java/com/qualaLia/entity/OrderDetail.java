/*
 * Describes one product line in an order: the product id, name, main image, unit and remark as
 * text, and the current price, count and amount as ints.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    private String productId;
    private String productName;
    private String productMainImg;
    private String productUnit;
    private String remark;
    /**
     * amount is a separate field. Nothing here computes it from currentPrice and productCount, so
     * with a price of 250 and a count of 3 it holds 750 only if the sender set it that way. A
     * caller that multiplies large values itself can overflow past 2147483647.
     */
    private int currentPrice;
    private int productCount;
    private int amount;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductMainImg() { return productMainImg; }
    public void setProductMainImg(String productMainImg) { this.productMainImg = productMainImg; }
    public String getProductUnit() { return productUnit; }
    public void setProductUnit(String productUnit) { this.productUnit = productUnit; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public int getCurrentPrice() { return currentPrice; }
    public void setCurrentPrice(int currentPrice) { this.currentPrice = currentPrice; }
    public int getProductCount() { return productCount; }
    public void setProductCount(int productCount) { this.productCount = productCount; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
}
