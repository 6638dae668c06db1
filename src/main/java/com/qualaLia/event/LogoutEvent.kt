package com.qualaLia.event

/**
 * 注销事件
 */

class LogoutEvent {


}
