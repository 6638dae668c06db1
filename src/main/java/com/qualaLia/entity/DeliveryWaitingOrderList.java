/*
 * Wraps a list of DeliveryOrder in one data field, which is null until setData is called.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryWaitingOrderList implements Serializable {
    private List<DeliveryOrder> data;

    public List<DeliveryOrder> getData() { return data; }
    public void setData(List<DeliveryOrder> data) { this.data = data; }
}
