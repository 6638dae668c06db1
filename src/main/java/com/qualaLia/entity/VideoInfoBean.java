/*
 * Serializable description of a video course: author, name, content, cover image string, lesson
 * count, price, view count, purchase and free flags, a score and an id. Fields are stored as set,
 * with no cross-checks such as requiring a zero price when the video is free.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {
    private String author;
    private int lessonNum;
    private String name;
    private double price;
    /**
     * viewCount is a long so large counts fit, while lessonNum stays an int.
     */
    private long viewCount;
    private String content;
    private String imgUrl;
    /**
     * isBuy and isFree are int codes, not booleans.
     */
    private int isBuy;
    private int isFree;
    /**
     * score is a string, not a number, so sorting or averaging it needs parsing first.
     */
    private String score;
    private String videoId;

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public int getLessonNum() { return lessonNum; }
    public void setLessonNum(int lessonNum) { this.lessonNum = lessonNum; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public long getViewCount() { return viewCount; }
    public void setViewCount(long viewCount) { this.viewCount = viewCount; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public int getIsBuy() { return isBuy; }
    public void setIsBuy(int isBuy) { this.isBuy = isBuy; }
    public int getIsFree() { return isFree; }
    public void setIsFree(int isFree) { this.isFree = isFree; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
}
