/*
 * Response type whose nested data object carries a string id and a float realAmount, each with a
 * getter and a setter.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

import java.io.Serializable;

public class GenOrderResp extends CommonResponse {
    @Expose
    public DataBean data;

    /**
     * Serializable nested payload, so it can travel in an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        private float realAmount;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public float getRealAmount() { return realAmount; }
        public void setRealAmount(float realAmount) { this.realAmount = realAmount; }
    }
}
