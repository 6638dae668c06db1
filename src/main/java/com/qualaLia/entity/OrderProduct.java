/*
 * Carries a product's name and main image string for an order, as two independent fields that stay
 * null until their setters run.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class OrderProduct implements Serializable {
    private String productMainImg;
    private String productName;

    public String getProductMainImg() { return productMainImg; }
    public void setProductMainImg(String productMainImg) { this.productMainImg = productMainImg; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
}
