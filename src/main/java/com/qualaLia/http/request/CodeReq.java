/*
 * Carries a mobile number and an int type in a nested param object. The mobile stays a String, so
 * a leading zero or plus sign is sent exactly as given.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class CodeReq extends CommonRequest implements Serializable {

    @Expose
    public CodeReq.Param param;

    public CodeReq (String mobile, int type){
        param = new CodeReq.Param(mobile,type);
    }

    class Param implements Serializable{
        @Expose
        public String mobile;
        @Expose
        public int type;

        public Param (String mobile, int type){
            this.mobile = mobile;
            this.type = type;
        }
    }
}
