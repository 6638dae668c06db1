/*
 * Response type whose nested data object holds an int isCollection and the strings content, title
 * and date. Only isCollection and content have a getter and a setter. isCollection is also a
 * public field, so callers can reach it directly.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

import java.io.Serializable;

public class QueryNewsDetailResp extends CommonResponse {
    @Expose
    public DataBean data;

    public static class DataBean implements Serializable {
        public int isCollection;
        private String content;
        private String title;
        private String date;

        public int getIsCollection() { return isCollection; }
        public void setIsCollection(int isCollection) { this.isCollection = isCollection; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
