/*
 * Login request whose pwd setter stores the result of MD5.computeOnce, so the password given to
 * the constructor is transformed when init assigns it.
 */
package com.qualaLia.network.request

import com.cyrevan.utils.MD5

class ReqLoginParam(loginName: String, pwd: String) {
    var loginName: String = ""
        set(value) {
            field = value
        }
    var pwd: String = ""
        set(value) {
            field = MD5.computeOnce(value)
        }

    init {
        this.loginName = loginName
        this.pwd = pwd
    }
}
