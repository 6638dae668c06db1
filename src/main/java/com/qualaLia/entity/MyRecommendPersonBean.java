/*
 * Carries one referred person: a user name, mobile number and creation time as text, plus a long
 * sequence that reads 0 until set. createdTime is kept as a string, so no date parsing or format
 * check happens here.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class MyRecommendPersonBean implements Serializable {
    private String userName;
    private String mobile;
    private String createdTime;
    private long sequence;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
