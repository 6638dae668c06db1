/*
 * Requests another user's profile by wrapping the given uid in Param, whose single exposed field
 * is the whole body; a null uid stays null.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class GetUserInfoReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public GetUserInfoReq(String uid) {
        param = new Param(uid);
    }

    class Param implements Serializable {
        public Param(String uid) {
            this.uid = uid;
        }

        @Expose
        public String uid; //用户id(非当前加载人id)
    }
}
