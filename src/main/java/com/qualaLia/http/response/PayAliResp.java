package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

import java.io.Serializable;

/**
 * Response type whose nested data object carries one orderString, read with getOrderString.
 */
public class PayAliResp extends CommonResponse {
    @Expose
    public DataBean data;

    /**
     * Serializable nested payload, so it can be passed whole in an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String orderString;

        public String getOrderString() { return orderString; }
        public void setOrderString(String orderString) { this.orderString = orderString; }
    }
}
