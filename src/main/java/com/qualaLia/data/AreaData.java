/*
 * Serializable name-and-code pair with a no-argument constructor and setters; the one-argument
 * constructor leaves the code null.
 */
package com.qualaLia.data;

import java.io.Serializable;

public class AreaData implements Serializable {
    private String name;
    private String code;

    public AreaData() {
    }

    public AreaData(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
