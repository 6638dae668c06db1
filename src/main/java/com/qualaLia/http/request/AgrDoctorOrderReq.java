/*
 * Holds an order addressed to an expert user. It carries the expert id, an amount, a real amount
 * and a content text, all as strings inside param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class AgrDoctorOrderReq extends CommonRequest implements Serializable {

    @Expose
    public AgrDoctorOrderReq.Param param;

    public AgrDoctorOrderReq(String expertUserId, String amount, String realAmount, String content){
        param = new AgrDoctorOrderReq.Param(expertUserId,amount,realAmount,content);
    }

    class Param implements Serializable{
        @Expose
        public String expertUserId;
        /**
         * Both amounts are strings, so the caller chooses the formatting, such as "12.50". Nothing
         * here parses or checks them.
         */
        @Expose
        public String amount;
        @Expose
        public String realAmount;
        @Expose
        public String content;

        public Param(String expertUserId, String amount, String realAmount, String content){
            this.expertUserId = expertUserId;
            this.amount = amount;
            this.realAmount = realAmount;
            this.content = content;
        }
    }
}
