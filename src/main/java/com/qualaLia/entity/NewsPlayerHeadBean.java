/*
 * Wraps a list of entries, each holding a name and an image URL as text. The list and every entry
 * field stay null until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class NewsPlayerHeadBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Implements Serializable so that the outer bean's list can be written along with it.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String imgUrl;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    }
}
