/*
 * Serializable entry for one lesson with a name, a url string and an int isFree code. Values are
 * stored as set, without checks.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class VideoLessonsBean implements Serializable {
    private String name;
    private String url;
    private int isFree;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getIsFree() { return isFree; }
    public void setIsFree(int isFree) { this.isFree = isFree; }
}
