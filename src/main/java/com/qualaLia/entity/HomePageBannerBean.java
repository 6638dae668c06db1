/*
 * Carries one banner entry: an int type plus a title, image URL and forward URL, all stored as
 * given with no checks.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class HomePageBannerBean implements Serializable {
    /**
     * Defaults to 0 until set, and nothing here limits which values are allowed, so an unset type
     * cannot be told apart from a real 0.
     */
    private int type;
    private String title;
    private String imgUrl;
    private String forwardUrl;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getForwardUrl() { return forwardUrl; }
    public void setForwardUrl(String forwardUrl) { this.forwardUrl = forwardUrl; }
}
