/*
 * Holds two strings, imageUrl and linkUrl, set and read through plain accessors; both are null
 * until set, and no format is checked.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}
