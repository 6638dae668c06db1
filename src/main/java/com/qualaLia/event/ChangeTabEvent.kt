package com.qualaLia.event

/**
 * 切换首页的的tab事件
 */

class ChangeTabEvent (val tabIndex : Int)
