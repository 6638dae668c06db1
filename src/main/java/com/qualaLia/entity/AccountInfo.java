/*
 * Serializable holder for a single id string, which is null until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
