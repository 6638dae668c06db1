/*
 * Serializable pair of an id string and a float amount; as a float the amount holds decimals only
 * approximately, and it is 0 until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class AgrDoctorOrderBean implements Serializable {
    private float amount;
    private String id;

    public float getAmount() { return amount; }
    public void setAmount(float amount) { this.amount = amount; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
