/*
 * Requests a verification code: the caller passes a phone number and one of the TYPE_ constants,
 * and the constructor wraps both into Param as the body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class GetAuthCodeReq extends CommonRequest implements Serializable {
    private static final long serialVersionUID = 8751280366966166968L;
    /**
     * TYPE_BD and TYPE_RESET_PHONE hold the same value, and TYPE_RESET_FIN_PWD refers to
     * TYPE_RESET_PWD, so each pair produces an identical request.
     */
    public static final String TYPE_BD = "2";
    public static final String TYPE_CARD = "216clm216";//银行卡
    public static final String TYPE_CERTIFICATION = "cer654cer";//实名认证
    public static final String TYPE_REGISTER = "ijk123ijk";  //注册验证码
    public static final String TYPE_RESET_PWD = "951plk951";//重置密码验证码
    public static final String TYPE_RESET_FIN_PWD = TYPE_RESET_PWD;//重置支付密码验证码
    public static final String TYPE_RESET_PHONE = "2";

    @Expose
    public Param param;

    /**
     * type is a plain String, so any value is accepted here, not only the constants above.
     */
    public GetAuthCodeReq(String phone, String type) {
        param = new Param(phone, type);
    }

    class Param implements Serializable {
        private static final long serialVersionUID = 5942110799269981714L;
        @Expose
        public String phone;
        @Expose
        public String type;

        public Param(String phone, String type) {
            this.phone = phone;
            this.type = type;
        }
    }
}
