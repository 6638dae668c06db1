/*
 * Serializable bean for one profile record made of seven strings, all null until set. No
 * serialVersionUID is declared, so changing the fields changes the computed one and breaks older
 * serialized copies.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class AgriculturalDoctorBean implements Serializable {
    private String userId;
    private String name;
    private String headImg;
    private String major;
    private String address;
    /**
     * Score and turnover stay strings, so any numeric parsing or formatting falls to the code that
     * reads them.
     */
    private String score;
    private String turnover;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getMajor() { return major; }
    public void setMajor(String major) { this.major = major; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getTurnover() { return turnover; }
    public void setTurnover(String turnover) { this.turnover = turnover; }
}
