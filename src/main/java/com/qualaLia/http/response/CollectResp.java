/*
 * Response type whose nested data object carries a single int status, read through getStatus and
 * written through setStatus.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

import java.io.Serializable;

public class CollectResp extends CommonResponse {
    @Expose
    public DataBean data;

    /**
     * Serializable, so the nested payload can be put in an Intent extra.
     */
    public static class DataBean implements Serializable {
        private int status;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
