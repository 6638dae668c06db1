/*
 * Pairs a phone number with a type string. The companion object keeps named type values that
 * callers can pass as type, such as TYPE_LOGIN.
 */
package com.qualaLia.network.request

class ReqCodeParam(phone: String, type: String) {

    var phone: String = phone

    var type: String = type

    companion object{

        val TYPE_LOGIN ="login"

        val TYPE_REGISTER ="ijk123ijk"

        val TYPE_RESET_PWD ="951plk951"

        val TYPE_RESET_FIN_PWD ="951plk951"


        //重置手机号
        val TYPE_RESET_PHONE = "2"


        //用户认证
        val TYPE_CERTIFICATION ="cer654cer"


    }
}
