/*
 * Holds the same kind of news item as NewsBean, with the same id, title, date, lookCnt and images
 * fields. Its long counter, though, is named seqence. Under JavaBeans naming the property comes
 * from the accessors, so this property is seqence rather than sequence or sourceSequence.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class NewsEntity implements Serializable {
    private String id;
    private String title;
    private String date;
    private int lookCnt;
    private List<String> images;
    private long seqence;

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
    public long getSeqence() { return seqence; }
    public void setSeqence(long seqence) { this.seqence = seqence; }
}
