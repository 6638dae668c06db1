/*
 * Adds category fields to SpinnerData and overrides SpinnerData's getStrName to supply this bean's
 * label text.
 */
package com.qualaLia.entity;

import com.qualaLia.widget.spinner.SpinnerData;

public class CategoryBean extends SpinnerData {
    /**
     * categoryId is a String here, while GoodsDetailsBean holds categoryId as an int.
     */
    private String categoryId;
    private String name;
    private String categoryName;
    private String imgUrl;
    private long sequence;

    /**
     * Returns name, not categoryName, so a bean filled with only categoryName yields null from
     * getStrName.
     */
    @Override
    public String getStrName() { return name; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }
}
