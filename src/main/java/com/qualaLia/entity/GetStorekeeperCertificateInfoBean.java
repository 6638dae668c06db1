/*
 * Holds one storekeeper certificate record as plain String properties: identity, mobile, address,
 * province, city, county and two ID card images plus certificateImg. Unlike
 * GetExpertCertificateInfoBean, it has no status or remark field and no Name field beside
 * province, city or county, so only the stored values of those three are available.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class GetStorekeeperCertificateInfoBean implements Serializable {
    private String address;
    /**
     * certificateImg is a single string, as are both ID card image fields, so one image reference
     * is held for each.
     */
    private String certificateImg;
    private String city;
    private String county;
    private String id;
    /**
     * idCard and mobile are Strings, so leading zeros are kept as given.
     */
    private String idCard;
    private String idCardBackImg;
    private String idCardFrontImg;
    private String mobile;
    private String name;
    private String province;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCertificateImg() { return certificateImg; }
    public void setCertificateImg(String certificateImg) { this.certificateImg = certificateImg; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getIdCardBackImg() { return idCardBackImg; }
    public void setIdCardBackImg(String idCardBackImg) { this.idCardBackImg = idCardBackImg; }
    public String getIdCardFrontImg() { return idCardFrontImg; }
    public void setIdCardFrontImg(String idCardFrontImg) { this.idCardFrontImg = idCardFrontImg; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
}
