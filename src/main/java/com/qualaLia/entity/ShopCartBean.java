/*
 * Groups cart goods by shop. It holds shop and market ids and names, a float delivery price, a
 * boxed Integer sum, an int type, a check flag and the list of BuyShopCarBean goods. Java
 * serialization of a cart also requires the goods' element type to be serializable.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCartBean implements Serializable {
    private String shopId;
    private String shopName;
    private String marketId;
    private String marketName;
    private float deliveryPrice;
    /**
     * Boxed Integer, so it can be null. Unboxing a null sum into an int throws
     * NullPointerException.
     */
    private Integer sum;
    private int type;
    /**
     * A primitive boolean that defaults to false, so a new cart entry starts unchecked.
     */
    private boolean check;
    /**
     * The getter returns the stored list itself, so edits through it change this cart entry. It is
     * null until set.
     */
    private List<BuyShopCarBean> goods;

    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    public String getShopName() { return shopName; }
    public void setShopName(String shopName) { this.shopName = shopName; }
    public String getMarketId() { return marketId; }
    public void setMarketId(String marketId) { this.marketId = marketId; }
    public String getMarketName() { return marketName; }
    public void setMarketName(String marketName) { this.marketName = marketName; }
    public float getDeliveryPrice() { return deliveryPrice; }
    public void setDeliveryPrice(float deliveryPrice) { this.deliveryPrice = deliveryPrice; }
    public Integer getSum() { return sum; }
    public void setSum(Integer sum) { this.sum = sum; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public List<BuyShopCarBean> getGoods() { return goods; }
    public void setGoods(List<BuyShopCarBean> goods) { this.goods = goods; }
}
