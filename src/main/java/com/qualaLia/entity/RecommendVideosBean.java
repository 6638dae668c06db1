/*
 * Describes one recommended video: an id, a name, an image URL string, a string price and
 * viewCount, an int isFree flag and a long sequence. The class holds values only.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class RecommendVideosBean implements Serializable {
    private String videoId;
    private String name;
    private String imgUrl;
    /**
     * A String here, so it must be parsed before any price arithmetic.
     */
    private String price;
    private String viewCount;
    /**
     * An int, not a boolean, so any integer can be stored. The getter is getIsFree, not isFree.
     */
    private int isFree;
    private long sequence;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getViewCount() { return viewCount; }
    public void setViewCount(String viewCount) { this.viewCount = viewCount; }
    public int getIsFree() { return isFree; }
    public void setIsFree(int isFree) { this.isFree = isFree; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
