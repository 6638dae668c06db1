/*
 * Carries one shop entry: shop and user ids, names, an image, address, mobile, and the display
 * figures distance, score and viewCount. Those three are strings, shown as given; they must be
 * parsed before any arithmetic or numeric sort. Only sequence is numeric.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class RecomdBusinessBean implements Serializable {
    private String shopId;
    private String userId;
    private String name;
    private String nickName;
    private String displayImg;
    private String detailAddress;
    /**
     * Held as a String, so plain string ordering puts "10" before "9". Parse to a number before
     * ordering by distance.
     */
    private String distance;
    private String mobile;
    private String score;
    private String viewCount;
    /**
     * The only numeric field. As a primitive long it reads 0 when never set.
     */
    private long sequence;

    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getViewCount() { return viewCount; }
    public void setViewCount(String viewCount) { this.viewCount = viewCount; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
