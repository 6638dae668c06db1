/*
 * Response type whose nested data object holds one pushAddress string, exposed through a getter
 * and a setter.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

import java.io.Serializable;

public class CreatePlayResp extends CommonResponse {
    @Expose
    public DataBean data;

    /**
     * Serializable, so this payload can be passed in an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String pushAddress;

        public String getPushAddress() { return pushAddress; }
        public void setPushAddress(String pushAddress) { this.pushAddress = pushAddress; }
    }
}
