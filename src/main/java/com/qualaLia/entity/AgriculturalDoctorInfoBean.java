/*
 * Holds a profile record as plain mutable properties: text fields, an int flag and two image
 * lists, each reached through a matching getter and setter with no checks or derived values. The
 * two nested image types have the same single image field but are separate classes, so a
 * List<CertificateImagesBean> cannot be passed where a List<ImagesBean> is expected.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class AgriculturalDoctorInfoBean implements Serializable {
    private String major;
    private String address;
    /**
     * Stays null until setCertificateImages is called, and the getter hands back the stored list
     * itself, so callers iterating it need a null check and any change they make to it is seen by
     * this bean.
     */
    private List<CertificateImagesBean> certificateImages;
    private String content;
    /**
     * days, turnover and viewCount are held as String, so arithmetic or numeric sorting on them
     * needs parsing first; as text, "10" sorts before "9".
     */
    private String days;
    private List<ImagesBean> images;
    /**
     * An int rather than a boolean, so the setter accepts any value and the meaning of each number
     * is decided by callers, not here.
     */
    private int isConcern;
    private String name;
    private String turnover;
    private String userId;
    private String viewCount;

    public String getMajor() { return major; }
    public void setMajor(String major) { this.major = major; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public List<CertificateImagesBean> getCertificateImages() { return certificateImages; }
    public void setCertificateImages(List<CertificateImagesBean> certificateImages) { this.certificateImages = certificateImages; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDays() { return days; }
    public void setDays(String days) { this.days = days; }
    public List<ImagesBean> getImages() { return images; }
    public void setImages(List<ImagesBean> images) { this.images = images; }
    public int getIsConcern() { return isConcern; }
    public void setIsConcern(int isConcern) { this.isConcern = isConcern; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTurnover() { return turnover; }
    public void setTurnover(String turnover) { this.turnover = turnover; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getViewCount() { return viewCount; }
    public void setViewCount(String viewCount) { this.viewCount = viewCount; }

    public static class CertificateImagesBean implements Serializable {
        private String image;

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
    }

    public static class ImagesBean implements Serializable {
        private String image;

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
    }
}
