/*
 * Sends a single user id, nested as param.userId, as the body of a lookup by that id.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class AgriculturalDoctorInfoReq extends CommonRequest implements Serializable {

    @Expose
    public AgriculturalDoctorInfoReq.Param param;

    public AgriculturalDoctorInfoReq(String userId){
        param = new Param(userId);
    }

    class Param implements Serializable{
        @Expose
        public String userId;

        public Param(String userId){
            this.userId = userId;
        }
    }
}
