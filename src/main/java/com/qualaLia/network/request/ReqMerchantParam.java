/*
 * Form model whose fields start as empty strings or 0.0, so getters return null only if a setter
 * stored one. Only the first eight properties are @Bindable and notify when set. The remaining
 * fields, including location, region and category, change silently, so views bound to them don't
 * refresh when code sets them.
 */
package com.qualaLia.network.request;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cyrevan.base.BR;

/** Certification request of merchants, riders and workers; also the bound model of their forms. */
public class ReqMerchantParam extends BaseObservable {
    private String name = "";
    private String mobile = "";
    private String idCard = "";
    private String validCode = "";
    private String address = "";
    private String idCardFrontImg = "";
    private String idCardBackImg = "";
    private String certificateImg = "";
    private String major = "";
    private String marketId = "";
    private String province = "";
    private String city = "";
    private String county = "";
    private String town = "";
    private String categoryp = "";
    private String category = "";
    private String workerType = "";
    private String id = "";
    /**
     * Latitude and longitude are primitive doubles that default to 0.0, so an unset point can't be
     * told apart from a real one at 0, 0.
     */
    private double latitude;
    private double longitude;

    @Bindable
    public String getName() { return name; }
    /**
     * notifyPropertyChanged makes bound views read getName again. The BR ids come from the base
     * library's generated BR class, so each id used here must exist there.
     */
    public void setName(String name) { this.name = name; notifyPropertyChanged(BR.name); }
    @Bindable
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; notifyPropertyChanged(BR.mobile); }
    @Bindable
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; notifyPropertyChanged(BR.idCard); }
    @Bindable
    public String getValidCode() { return validCode; }
    public void setValidCode(String validCode) { this.validCode = validCode; notifyPropertyChanged(BR.validCode); }
    @Bindable
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; notifyPropertyChanged(BR.address); }
    @Bindable
    public String getIdCardFrontImg() { return idCardFrontImg; }
    public void setIdCardFrontImg(String idCardFrontImg) { this.idCardFrontImg = idCardFrontImg; notifyPropertyChanged(BR.idCardFrontImg); }
    @Bindable
    public String getIdCardBackImg() { return idCardBackImg; }
    public void setIdCardBackImg(String idCardBackImg) { this.idCardBackImg = idCardBackImg; notifyPropertyChanged(BR.idCardBackImg); }
    @Bindable
    public String getCertificateImg() { return certificateImg; }
    public void setCertificateImg(String certificateImg) { this.certificateImg = certificateImg; notifyPropertyChanged(BR.certificateImg); }
    /**
     * From here on, setters only store the value and notify nothing.
     */
    public String getMajor() { return major; }
    public void setMajor(String major) { this.major = major; }
    public String getMarketId() { return marketId; }
    public void setMarketId(String marketId) { this.marketId = marketId; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }
    public String getCategoryp() { return categoryp; }
    public void setCategoryp(String categoryp) { this.categoryp = categoryp; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getWorkerType() { return workerType; }
    public void setWorkerType(String workerType) { this.workerType = workerType; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
