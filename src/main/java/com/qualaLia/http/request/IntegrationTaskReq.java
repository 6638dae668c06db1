/*
 * Wraps a single int rewardIndex in Param as the request body; because it is a primitive, it is
 * sent even when it is 0.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class IntegrationTaskReq extends CommonRequest implements Serializable {


    @Expose
    public Param param;

    public IntegrationTaskReq(int rewardIndex) {
        param = new Param(rewardIndex);
    }

    class Param implements Serializable {
        public Param(int rewardIndex) {
            this.rewardIndex = rewardIndex;
        }

        @Expose
        public int rewardIndex;
    }
}
