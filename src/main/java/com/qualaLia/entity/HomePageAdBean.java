/*
 * Carries one ad entry as two text values, an image URL and a URL to forward to, both null until
 * set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class HomePageAdBean implements Serializable {
    private String imgUrl;
    private String forwardUrl;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getForwardUrl() { return forwardUrl; }
    public void setForwardUrl(String forwardUrl) { this.forwardUrl = forwardUrl; }
}
