/*
 * Wraps one access token in a nested Param object, so Gson writes it as param.accessToken
 * alongside whatever CommonRequest contributes.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class AccessTokenReq  extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public AccessTokenReq (String accessToken){
        param = new Param(accessToken);
    }

    class Param implements Serializable{
        @Expose
        public String accessToken;

        public Param (String accessToken){
            this.accessToken = accessToken;
        }
    }
}
