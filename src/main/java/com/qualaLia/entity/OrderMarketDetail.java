/*
 * Wraps a single MarketDetail in a data field, which stays null until setData is called.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class OrderMarketDetail implements Serializable {
    private MarketDetail data;

    public MarketDetail getData() { return data; }
    public void setData(MarketDetail data) { this.data = data; }
}
