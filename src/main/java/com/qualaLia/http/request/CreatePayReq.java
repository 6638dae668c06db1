/*
 * Wraps only a title string in a nested param object; no other field is sent.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class CreatePayReq extends CommonRequest implements Serializable {

    @Expose
    public CreatePayReq.Param param;

    public CreatePayReq (String title){
        param = new CreatePayReq.Param(title);
    }

    class Param implements Serializable{

        @Expose
        public String title;

        public Param(String title){
            this.title = title;
        }
    }
}
