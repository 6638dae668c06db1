/*
 * Banner request whose body is a Param holding only the given type string, which the constructor
 * sets and nothing else.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class HomePageBannerReq extends CommonRequest implements Serializable {
    @Expose
    public Param param;

    public HomePageBannerReq(String type) {
        param = new Param(type);
    }

    class Param implements Serializable {
        @Expose
        public String type;

        public Param(String type) {
            this.type = type;
        }
    }
}
