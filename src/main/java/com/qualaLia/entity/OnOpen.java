/*
 * Holds one int flag; isOn() returns that raw int, not a boolean, so callers compare it
 * themselves.
 */
package com.qualaLia.entity;

public class OnOpen {
    private int isOn;

    public int isOn() {
        return isOn;
    }

    public void setOn(int on) {
        isOn = on;
    }
}
