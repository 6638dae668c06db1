/*
 * Holds one market with its contact and location fields and a nested list of goods summaries, each
 * a plain property with a getter and setter. The nested CommodityModelListBean keeps only name,
 * displayImg and price, a smaller set than CommodityEntity, and it is a separate type, so the two
 * cannot be swapped in a list.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class FoodMarketBean implements Serializable {
    private String foodMarketId;
    private String name;
    private String displayImg;
    /**
     * distance is a String, so sorting markets by it compares text: "12" sorts before "9" unless
     * the values are parsed first.
     */
    private String distance;
    private String detailAddress;
    private String contactor;
    private String mobile;
    /**
     * Null until set; the getter returns the stored list, so changes a caller makes to it show up
     * in this bean.
     */
    private List<CommodityModelListBean> commodityModelList;

    public String getFoodMarketId() { return foodMarketId; }
    public void setFoodMarketId(String foodMarketId) { this.foodMarketId = foodMarketId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    public String getContactor() { return contactor; }
    public void setContactor(String contactor) { this.contactor = contactor; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public List<CommodityModelListBean> getCommodityModelList() { return commodityModelList; }
    public void setCommodityModelList(List<CommodityModelListBean> commodityModelList) { this.commodityModelList = commodityModelList; }

    public static class CommodityModelListBean implements Serializable {
        private String name;
        private String displayImg;
        /**
         * price is a String, matching CommodityEntity but not the double price in
         * GoodsDetailsBean.
         */
        private String price;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDisplayImg() { return displayImg; }
        public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
