/*
 * Wraps a single name string with a plain getter and setter.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class CityNameBean implements Serializable {
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
