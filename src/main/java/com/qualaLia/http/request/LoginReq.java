/*
 * Login request: the constructor places the login name and the password, unchanged, into Param,
 * the only exposed field, so the body is those two strings; a null stays null.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class LoginReq extends CommonRequest implements Serializable {

    // loginName: 登陆名
    // pwd：密码

    @Expose
    public Param param;

    public LoginReq(String loginName, String pwd) {
        param = new Param(loginName, pwd);
    }

    class Param implements Serializable {
        public Param(String loginName, String pwd) {
            this.loginName = loginName;
            this.pwd = pwd;
        }

        @Expose
        public String loginName;
        @Expose
        public String pwd;
    }
}
