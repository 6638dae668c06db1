/*
 * Serializable bean with a user id, a float charge and a content string; the strings are null and
 * the charge is 0 until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class AgrDoctorPayBean implements Serializable {
    private String userId;
    /**
     * As a float, a charge such as 0.1 is held only approximately.
     */
    private float charge;
    private String content;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public float getCharge() { return charge; }
    public void setCharge(float charge) { this.charge = charge; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
