/*
 * Serializable profile of a user: identity strings, contact and avatar fields, a birthday string,
 * score and balance, invite data, and a set of int flags and counters. It is a plain holder, so
 * each field keeps exactly what a setter gave it, and unset numbers read as 0.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String userId;
    private String userName;
    private String mobile;
    private String headImg;
    /**
     * sex is an int code whose values are not defined in this class.
     */
    private int sex;
    private String birthday;
    private String personalSignature;
    private int score;
    /**
     * balance is held as a float; this class applies no rounding or currency scale.
     */
    private float balance;
    private String inviteCode;
    private String inviteQrcode;
    /**
     * inviCodeStatus, isBindPhone, hasFundPwd and isMember are ints rather than booleans. Callers
     * must compare them against the codes they expect instead of testing them as true or false.
     */
    private int inviCodeStatus;
    private int isBindPhone;
    private int hasFundPwd;
    /**
     * messageNum is a plain counter with no lower bound enforced, so it can be set negative.
     */
    private int messageNum;
    private int isMember;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getPersonalSignature() { return personalSignature; }
    public void setPersonalSignature(String personalSignature) { this.personalSignature = personalSignature; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public float getBalance() { return balance; }
    public void setBalance(float balance) { this.balance = balance; }
    public String getInviteCode() { return inviteCode; }
    public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
    public String getInviteQrcode() { return inviteQrcode; }
    public void setInviteQrcode(String inviteQrcode) { this.inviteQrcode = inviteQrcode; }
    public int getInviCodeStatus() { return inviCodeStatus; }
    public void setInviCodeStatus(int inviCodeStatus) { this.inviCodeStatus = inviCodeStatus; }
    public int getIsBindPhone() { return isBindPhone; }
    public void setIsBindPhone(int isBindPhone) { this.isBindPhone = isBindPhone; }
    public int getHasFundPwd() { return hasFundPwd; }
    public void setHasFundPwd(int hasFundPwd) { this.hasFundPwd = hasFundPwd; }
    public int getMessageNum() { return messageNum; }
    public void setMessageNum(int messageNum) { this.messageNum = messageNum; }
    public int getIsMember() { return isMember; }
    public void setIsMember(int isMember) { this.isMember = isMember; }
}
