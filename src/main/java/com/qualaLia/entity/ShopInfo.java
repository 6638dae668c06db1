/*
 * Serializable holder for a single string identifier, stored and returned as set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class ShopInfo implements Serializable {
    private String _id;

    public String get_id() { return _id; }
    public void set_id(String _id) { this._id = _id; }
}
