/*
 * Carries one category entry as text: its id, name and image URL. Unlike GoosdTypeBean.DataBean,
 * the category id here is a String, so it reads null until set and is never parsed.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class HallCatetoryBean implements Serializable {
    private String categoryId;
    private String name;
    private String imgUrl;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
