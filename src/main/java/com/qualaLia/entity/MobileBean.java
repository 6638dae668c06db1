/*
 * Holds a single mobile number as text. It is null until set and is stored without any format
 * check.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class MobileBean implements Serializable {
    private String mobile;

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
