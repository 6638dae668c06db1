/*
 * Wraps a single path string in a nested DataBean under data. getData().getPath() throws
 * NullPointerException when data was never set.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class SaveImage implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String path;

        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }
    }
}
