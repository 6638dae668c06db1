/*
 * Carries three text values for one banner entry: an image URL, a URL to forward to, and a title.
 * All three start as null and are set and read with no checking.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class HallBannerBean implements Serializable {
    private String imgUrl;
    private String forwardUrl;
    private String title;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getForwardUrl() { return forwardUrl; }
    public void setForwardUrl(String forwardUrl) { this.forwardUrl = forwardUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
