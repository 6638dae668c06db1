/*
 * Describes one listed commodity: id, name, image, price, unit, location text from address up to
 * country, counters and a type code. price is a double and number and type are ints. distance,
 * score and commentCnt are strings, so the bean never does arithmetic on them. The class only
 * stores values and performs no checks.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class RecommendCommoditysBean implements Serializable {
    private String id;
    private String name;
    private String displayImg;
    /**
     * A double, so sums can drift. For example, 0.1 + 0.2 gives 0.30000000000000004, so round
     * before display or comparison.
     */
    private double price;
    private String unit;
    /**
     * Text, unlike the numeric price, so it needs parsing before any comparison by size.
     */
    private String distance;
    private int number;
    private String score;
    private String address;
    private String cityName;
    private String commentCnt;
    private String countryName;
    private String provinceName;
    private String detailAddress;
    /**
     * A primitive int code that defaults to 0 when the source gives none. No meaning for
     * particular values is fixed here.
     */
    private int type;
    /**
     * A long that defaults to 0. This class does not use it for ordering.
     */
    private long sequence;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCommentCnt() { return commentCnt; }
    public void setCommentCnt(String commentCnt) { this.commentCnt = commentCnt; }
    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
