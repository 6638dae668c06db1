/*
 * Stores one bank card entry as plain properties with accessors and no validation. bankCardNo and
 * mobile are Strings, so leading zeros survive, which an int or long would drop.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    private int bankCardId;
    /**
     * bankId has the same name and type as BankTypeBean.bankId, but nothing here links the two or
     * keeps bankName in step with a chosen BankTypeBean.
     */
    private int bankId;
    private String bankName;
    private String openBank;
    private String bankCardNo;
    private String name;
    private String mobile;

    public int getBankCardId() { return bankCardId; }
    public void setBankCardId(int bankCardId) { this.bankCardId = bankCardId; }
    public int getBankId() { return bankId; }
    public void setBankId(int bankId) { this.bankId = bankId; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getOpenBank() { return openBank; }
    public void setOpenBank(String openBank) { this.openBank = openBank; }
    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
