/*
 * Holds the full detail of one goods item: identity, text, price and stock, flags, region pairs,
 * market fields, a GoodSpec list and an image list, each a plain property with a getter and
 * setter. No field is derived from another; for example, setting marketId leaves marketName and
 * market as they were. Its nested ImagesBean has the same fields as CommentEntity.ImagesBean but
 * is a separate type, so a list of one cannot be passed as a list of the other.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsBean implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String content;
    private String unit;
    /**
     * price is a double and inventory an int; nothing here stops a negative value or checks a
     * requested quantity against inventory.
     */
    private double price;
    private int inventory;
    /**
     * score is a String, so it cannot be compared numerically without parsing.
     */
    private String score;
    /**
     * isConcern and isNeedAddress are ints, not booleans, so any value is accepted; callers decide
     * which numbers they test for.
     */
    private int isConcern;
    private int isNeedAddress;
    /**
     * freight is a float, matching BuyShopCarBean so it can be copied there unchanged;
     * DeliveryOrder keeps freight as an int, where 2.5f becomes 2 when cast.
     */
    private float freight;
    private String goodsNumber;
    private String remark;
    /**
     * categoryId is an int here but a String in CategoryBean and GetExpertCertificateInfoBean, so
     * moving it between them needs Integer.parseInt or String.valueOf, e.g. "12" to 12.
     */
    private int categoryId;
    private String categoryName;
    /**
     * Region values come in pairs, from province/provinceName through town/townName, and each half
     * is set on its own.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    private String town;
    private String townName;
    private String address;
    private String marketId;
    private String marketName;
    /**
     * market is a boolean, so its getter is isMarket; it is stored apart from marketId and
     * marketName and is not derived from them.
     */
    private boolean market;
    /**
     * Both lists stay null until set, and their getters return the stored lists rather than
     * copies.
     */
    private List<GoodSpec> goodSpecList;
    private List<ImagesBean> images;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getInventory() { return inventory; }
    public void setInventory(int inventory) { this.inventory = inventory; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public int getIsConcern() { return isConcern; }
    public void setIsConcern(int isConcern) { this.isConcern = isConcern; }
    public int getIsNeedAddress() { return isNeedAddress; }
    public void setIsNeedAddress(int isNeedAddress) { this.isNeedAddress = isNeedAddress; }
    public float getFreight() { return freight; }
    public void setFreight(float freight) { this.freight = freight; }
    public String getGoodsNumber() { return goodsNumber; }
    public void setGoodsNumber(String goodsNumber) { this.goodsNumber = goodsNumber; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getCountyName() { return countyName; }
    public void setCountyName(String countyName) { this.countyName = countyName; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }
    public String getTownName() { return townName; }
    public void setTownName(String townName) { this.townName = townName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getMarketId() { return marketId; }
    public void setMarketId(String marketId) { this.marketId = marketId; }
    public String getMarketName() { return marketName; }
    public void setMarketName(String marketName) { this.marketName = marketName; }
    public boolean isMarket() { return market; }
    public void setMarket(boolean market) { this.market = market; }
    public List<GoodSpec> getGoodSpecList() { return goodSpecList; }
    public void setGoodSpecList(List<GoodSpec> goodSpecList) { this.goodSpecList = goodSpecList; }
    public List<ImagesBean> getImages() { return images; }
    public void setImages(List<ImagesBean> images) { this.images = images; }

    public static class ImagesBean implements Serializable {
        private String image;
        private String originImage;

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getOriginImage() { return originImage; }
        public void setOriginImage(String originImage) { this.originImage = originImage; }
    }
}
