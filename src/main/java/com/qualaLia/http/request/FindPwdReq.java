/*
 * Password-recovery request with two shapes: the three-argument constructor sends the phone, the
 * new password and the verification code, while the two-argument one sends only the phone and the
 * code and leaves newPwd unset.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class FindPwdReq extends CommonRequest implements Serializable {

    public FindPwdReq(String phone, String newPwd, String validCode) {
        param = new Param(phone, newPwd, validCode);
    }

    /**
     * Here Param.newPwd stays null, and Gson leaves null fields out unless serializeNulls is
     * enabled, so the body then holds just phone and validCode.
     */
    public FindPwdReq(String phone, String validCode) {
        param = new Param(phone, validCode);
    }

    private static final long serialVersionUID = -6384809626549503328L;
    @Expose
    public Param param;

    class Param implements Serializable {
        private static final long serialVersionUID = -5099855970194191836L;

        public Param(String phone, String newPwd, String validCode) {
            this.phone = phone;
            this.newPwd = newPwd;
            this.validCode = validCode;
        }

        public Param(String phone, String validCode) {
            this.phone = phone;
            this.validCode = validCode;
        }

        @Expose
        public String phone;
        @Expose
        public String validCode;
        @Expose
        public String newPwd;
    }
}
