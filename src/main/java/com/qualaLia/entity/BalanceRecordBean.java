/*
 * Carries one balance entry: a double amount, an int type code, a remark and two long values,
 * recordDate and sequence, all plain fields with matching accessors. Nothing here ties the sign of
 * amount to type; both are stored exactly as set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class BalanceRecordBean implements Serializable {
    private double amount;
    private int type;
    private String remark;
    private long recordDate;
    private long sequence;

    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public long getRecordDate() { return recordDate; }
    public void setRecordDate(long recordDate) { this.recordDate = recordDate; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
