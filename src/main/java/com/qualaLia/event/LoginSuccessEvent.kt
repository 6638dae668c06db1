package com.qualaLia.event

/**
 * 登录成功事件
 */

class LoginSuccessEvent {

}
