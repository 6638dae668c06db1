/*
 * Payment request: the order id, amount and payment type are copied into Param, which Gson writes
 * as the body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class PayReq extends CommonRequest implements Serializable{

//    orderId:订单id
//    totalFee:支付金额，元
//    type:支付类型 1-余额 2-微信 3-支付宝)
    @Expose
    public Param param;
    /**
     * totalFee is a float stored as passed, with no rounding to cents, and type is not checked
     * against any set of values.
     */
    public PayReq(String orderId, float totalFee, int type) {
        param = new Param(orderId, totalFee, type);
    }

    class Param implements Serializable {
        public Param(String orderId, float totalFee, int type) {
            this.orderId = orderId;
            this.totalFee = totalFee;
            this.type = type;
        }

        @Expose
        public String orderId;
        @Expose
        public float totalFee;
        @Expose
        public int type;
    }
}
