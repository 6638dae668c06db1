/*
 * Mutable record whose fields all default to empty or zero, so it is built without arguments and
 * filled afterwards.
 */
package com.qualaLia.entity

class CollectModel {
    var name: String = ""
    var sequence: Long = 0

    var commodityId = ""   //商品Id
    var shopUserId = ""         //摊主Id

    var displayImg = ""   //商品主图
    var price = ""         //商品价格

    var address = ""         //摊位地址

    var major = ""         //主营
    var objectId = ""
    var unit = ""
    var headImg = ""
}
