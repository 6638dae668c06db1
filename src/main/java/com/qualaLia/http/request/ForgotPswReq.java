/*
 * Reset-password request: the constructor wraps the user name, mobile number, verification code
 * and new password into one Param, the only exposed field, so these four values make up the
 * serialized body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class ForgotPswReq extends CommonRequest implements Serializable{

//    username:用户名
//    mobile:用户手机号
//    code:验证码
//    password:新密码

    @Expose
    public Param param;
    public ForgotPswReq(String username, String mobile, String code, String password) {
        param = new Param(username, mobile, code, password);
    }

    class Param implements Serializable {
        /**
         * This constructor requires all four values, and unlike FindPwdReq there is no variant
         * that omits the user name or the new password.
         */
        public Param(String username, String mobile, String code, String password) {
            this.username = username;
            this.mobile = mobile;
            this.code = code;
            this.password = password;
        }

        @Expose
        public String username;
        @Expose
        public String mobile;
        @Expose
        public String code;
        @Expose
        public String password;
    }
}
