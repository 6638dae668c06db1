/*
 * Holds a list of entries, each pairing an int category id with a name. The outer bean only wraps
 * the list and checks nothing, so the list and each name stay null until set.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class GoosdTypeBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private int categoryId;
        private String name;

        public int getCategoryId() { return categoryId; }
        public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
