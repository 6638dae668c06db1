/*
 * Login request that adds loginType and validCode. As in ReqLoginParam, pwd passes through
 * MD5.computeOnce in its setter.
 */
package com.qualaLia.network.request

import com.cyrevan.utils.MD5

class ReqLoginVerificationCodeParam(loginName: String, pwd: String, loginType: String, validCode: String) {
    var loginName: String = ""
        set(value) {
            field = value
        }
    var pwd: String = ""
        set(value) {
            field = MD5.computeOnce(value)
        }
    /**
     * init always replaces the default "1" with the constructor argument.
     */
    var loginType: String = "1"
    var validCode: String = ""

    init {
        this.loginName = loginName
        this.pwd = pwd
        this.loginType = loginType
        this.validCode = validCode
    }
}
