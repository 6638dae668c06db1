/*
 * Carries one followed item: an object id, name, display image and price as text, plus a long
 * sequence.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class MyConcernBean implements Serializable {
    private String objectId;
    private String name;
    private String displayImg;
    private String price;
    /**
     * A long that defaults to 0 until set. The class does not override equals or use this value
     * for ordering.
     */
    private long sequence;

    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
