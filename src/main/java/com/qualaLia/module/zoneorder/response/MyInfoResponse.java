/*
 * Getter-and-setter holder for a member's real name, phone, card number, type and end time. type
 * and endTime are boxed, so they stay null rather than 0 while unset, and callers must check
 * before unboxing.
 */
package com.qualaLia.module.zoneorder.response;

/** Voice-card member info; endTime is in seconds. */
public class MyInfoResponse {
    private String realName;
    private String tel;
    private String cardno;
    private Integer type;
    private Long endTime;

    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getCardno() { return cardno; }
    public void setCardno(String cardno) { this.cardno = cardno; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Long getEndTime() { return endTime; }
    public void setEndTime(Long endTime) { this.endTime = endTime; }
}
