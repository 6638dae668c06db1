/*
 * Pairs an int bankId with a bankName, stored and returned unchanged through plain accessors;
 * unset, bankId reads 0 and bankName reads null.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class BankTypeBean implements Serializable {
    private int bankId;
    private String bankName;

    public int getBankId() { return bankId; }
    public void setBankId(int bankId) { this.bankId = bankId; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
}
