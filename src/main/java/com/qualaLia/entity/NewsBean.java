/*
 * Carries one news item: an id, title and date as text, an int look count, a list of image strings
 * and a long source sequence.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {
    private String id;
    private String title;
    private String date;
    private int lookCnt;
    /**
     * Null until set. getImages returns this same list, so changing it through the getter changes
     * the bean.
     */
    private List<String> images;
    private long sourceSequence;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getLookCnt() { return lookCnt; }
    public void setLookCnt(int lookCnt) { this.lookCnt = lookCnt; }
    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }
    public long getSourceSequence() { return sourceSequence; }
    public void setSourceSequence(long sourceSequence) { this.sourceSequence = sourceSequence; }
}
