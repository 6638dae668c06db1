package com.qualaLia.event

/**
 * 添加商品事件
 */

class AddShopEvent {

}
