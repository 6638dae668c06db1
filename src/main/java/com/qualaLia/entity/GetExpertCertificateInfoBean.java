/*
 * Holds one expert certificate record: identity fields, three image references, a status with a
 * remark, and several values each kept next to a readable name. Every property is a plain field
 * with a getter and setter, and no setter touches any other field.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class GetExpertCertificateInfoBean implements Serializable {
    private String id;
    /**
     * status is an int with no range set here and reads 0 until set; remark is a separate string
     * that nothing here ties to a given status.
     */
    private int status;
    private String remark;
    private String name;
    private String mobile;
    /**
     * idCard and mobile are Strings, so leading zeros and any letters are kept exactly as given.
     */
    private String idCard;
    private String address;
    private String major;
    /**
     * certificateImg, idCardFrontImg and idCardBackImg are each a single string, unlike the list
     * of image beans in AgriculturalDoctorInfoBean.
     */
    private String certificateImg;
    private String idCardFrontImg;
    private String idCardBackImg;
    /**
     * Each region level comes as a pair: province/provinceName, city/cityName, county/countyName
     * and town/townName. Setting one half of a pair leaves the other unchanged, so keeping them in
     * step is up to the caller.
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
     * expertType and workerType follow the same pattern, each with its own Name field that is set
     * separately.
     */
    private String expertType;
    private String expertTypeName;
    private String workerType;
    private String workerTypeName;
    /**
     * categoryp, category and categoryId are three separate strings with two Name fields between
     * them; nothing here links categoryId to either of the others.
     */
    private String categoryp;
    private String categorypName;
    private String category;
    private String categoryName;
    private String categoryId;
    /**
     * marketName has no matching id field in this class.
     */
    private String marketName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getMajor() { return major; }
    public void setMajor(String major) { this.major = major; }
    public String getCertificateImg() { return certificateImg; }
    public void setCertificateImg(String certificateImg) { this.certificateImg = certificateImg; }
    public String getIdCardFrontImg() { return idCardFrontImg; }
    public void setIdCardFrontImg(String idCardFrontImg) { this.idCardFrontImg = idCardFrontImg; }
    public String getIdCardBackImg() { return idCardBackImg; }
    public void setIdCardBackImg(String idCardBackImg) { this.idCardBackImg = idCardBackImg; }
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
    public String getExpertType() { return expertType; }
    public void setExpertType(String expertType) { this.expertType = expertType; }
    public String getExpertTypeName() { return expertTypeName; }
    public void setExpertTypeName(String expertTypeName) { this.expertTypeName = expertTypeName; }
    public String getWorkerType() { return workerType; }
    public void setWorkerType(String workerType) { this.workerType = workerType; }
    public String getWorkerTypeName() { return workerTypeName; }
    public void setWorkerTypeName(String workerTypeName) { this.workerTypeName = workerTypeName; }
    public String getCategoryp() { return categoryp; }
    public void setCategoryp(String categoryp) { this.categoryp = categoryp; }
    public String getCategorypName() { return categorypName; }
    public void setCategorypName(String categorypName) { this.categorypName = categorypName; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getMarketName() { return marketName; }
    public void setMarketName(String marketName) { this.marketName = marketName; }
}
