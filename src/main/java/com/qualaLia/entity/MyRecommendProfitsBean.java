/*
 * Carries one referral profit entry: a user name, time and profit as text, plus a long sequence.
 * Because profit is a String, a caller that sums entries must parse each value and handle nulls.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class MyRecommendProfitsBean implements Serializable {
    private String userName;
    private String time;
    private String profit;
    private long sequence;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getProfit() { return profit; }
    public void setProfit(String profit) { this.profit = profit; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
