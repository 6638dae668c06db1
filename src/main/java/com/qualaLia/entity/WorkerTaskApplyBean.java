/*
 * Serializable pair of an id string and a double realAmount. It has the same shape as
 * VideoOrderSaveBean, but the two types are not interchangeable.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class WorkerTaskApplyBean implements Serializable {
    private String id;
    private double realAmount;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public double getRealAmount() { return realAmount; }
    public void setRealAmount(double realAmount) { this.realAmount = realAmount; }
}
