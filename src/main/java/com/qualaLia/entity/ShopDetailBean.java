/*
 * Holds the full detail of one shop. It stores ids, names, text and HTML content, images, address,
 * display figures, a four-level region of code and name pairs, and opening and closing values with
 * a closed flag. It also carries two commodity lists and a list of images. All members are plain
 * storage with no logic, so every consistency rule rests with the code that fills them.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes that value, and previously serialized instances then fail to
 * deserialize.
 */
public class ShopDetailBean implements Serializable {
    private String shopId;
    private String userId;
    private String shopUserId;
    private String name;
    private String nickName;
    /**
     * Separate from htmlContent. Setting one leaves the other unchanged, so both must be set to
     * keep the plain and HTML text in step.
     */
    private String content;
    private String htmlContent;
    private String displayImg;
    private String address;
    private String distance;
    /**
     * Score, viewCount, turnover, minAmount and transAmount are strings. Any comparison, such as
     * checking an order total against minAmount, needs parsing first.
     */
    private String score;
    private String viewCount;
    private String turnover;
    private String minAmount;
    private String transAmount;
    /**
     * An int, not a boolean, that defaults to 0. The class assigns no meaning to other values.
     */
    private int isConcern;
    private String shopCertificateImg;
    private String workerCertificateImg;
    /**
     * Region data comes as code and name pairs at four levels. Each field is set on its own, so
     * nothing here keeps a pair matched.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    private String town;
    private String townName;
    /**
     * openingTime and closingHour are raw longs. Nothing here compares them or derives
     * isShopCloseStatus from them.
     */
    private long openingTime;
    private long closingHour;
    /**
     * Stored independently of the opening and closing values, so it stays false unless set
     * explicitly.
     */
    private boolean isShopCloseStatus;
    private long sequence;
    /**
     * commodityList and commodiList are separate fields of the same element type. Filling one does
     * not fill the other.
     */
    private List<RecommendCommoditysBean> commodityList;
    private List<RecommendCommoditysBean> commodiList;
    /**
     * Each entry pairs an image string with an originImage string. The list is null until set.
     */
    private List<ImagesBean> images;

    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getShopUserId() { return shopUserId; }
    public void setShopUserId(String shopUserId) { this.shopUserId = shopUserId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getHtmlContent() { return htmlContent; }
    public void setHtmlContent(String htmlContent) { this.htmlContent = htmlContent; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getViewCount() { return viewCount; }
    public void setViewCount(String viewCount) { this.viewCount = viewCount; }
    public String getTurnover() { return turnover; }
    public void setTurnover(String turnover) { this.turnover = turnover; }
    public String getMinAmount() { return minAmount; }
    public void setMinAmount(String minAmount) { this.minAmount = minAmount; }
    public String getTransAmount() { return transAmount; }
    public void setTransAmount(String transAmount) { this.transAmount = transAmount; }
    public int getIsConcern() { return isConcern; }
    public void setIsConcern(int isConcern) { this.isConcern = isConcern; }
    public String getShopCertificateImg() { return shopCertificateImg; }
    public void setShopCertificateImg(String shopCertificateImg) { this.shopCertificateImg = shopCertificateImg; }
    public String getWorkerCertificateImg() { return workerCertificateImg; }
    public void setWorkerCertificateImg(String workerCertificateImg) { this.workerCertificateImg = workerCertificateImg; }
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
    public long getOpeningTime() { return openingTime; }
    public void setOpeningTime(long openingTime) { this.openingTime = openingTime; }
    public long getClosingHour() { return closingHour; }
    public void setClosingHour(long closingHour) { this.closingHour = closingHour; }
    /**
     * JavaBeans introspection derives the property name shopCloseStatus from these accessors,
     * which differs from the field name isShopCloseStatus.
     */
    public boolean isShopCloseStatus() { return isShopCloseStatus; }
    public void setShopCloseStatus(boolean isShopCloseStatus) { this.isShopCloseStatus = isShopCloseStatus; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
    public List<RecommendCommoditysBean> getCommodityList() { return commodityList; }
    public void setCommodityList(List<RecommendCommoditysBean> commodityList) { this.commodityList = commodityList; }
    public List<RecommendCommoditysBean> getCommodiList() { return commodiList; }
    public void setCommodiList(List<RecommendCommoditysBean> commodiList) { this.commodiList = commodiList; }
    public List<ImagesBean> getImages() { return images; }
    public void setImages(List<ImagesBean> images) { this.images = images; }

    /**
     * Holds an image string beside its originImage string. The two are set separately, and either
     * may be null.
     */
    public static class ImagesBean implements Serializable {
        private String image;
        private String originImage;

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getOriginImage() { return originImage; }
        public void setOriginImage(String originImage) { this.originImage = originImage; }
    }
}
