/*
 * Holds a success flag, which starts false, and code, msg, token and openid strings, which start
 * empty.
 */
package com.qualaLia.event

/**
 * 微信回调事件
 */

class WxEvent {
    var isSuccess = false
    var code = ""
    var msg = ""
    var token = ""
    var openid = ""
}
