/*
 * Builds the body for binding a bank card. It holds a bank id, the opening bank, the card number,
 * the holder's name and a mobile number, nested in param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class BindBankCardReq extends CommonRequest implements Serializable {

    @Expose
    public BindBankCardReq.Param param;

    public BindBankCardReq (int bankId, String openBank, String bankCardNo, String name, String mobile){
        param = new BindBankCardReq.Param(bankId,openBank,bankCardNo,name,mobile);
    }

    class Param implements Serializable{
        @Expose
        public int bankId;
        /**
         * bankId is an int, but the card number and mobile are strings, so leading zeros in those
         * values survive serialization.
         */
        @Expose
        public String openBank;
        @Expose
        public String bankCardNo;
        @Expose
        public String name;
        @Expose
        public String mobile;

        public Param (int bankId, String openBank, String bankCardNo, String name, String mobile){
            this.bankId = bankId;
            this.openBank = openBank;
            this.bankCardNo = bankCardNo;
            this.name = name;
            this.mobile = mobile;
        }
    }
}
