/*
 * Describes one market: identity, images, contact mobile, content text and its shops; both lists
 * start empty, not null.
 */
package com.qualaLia.entity

import java.util.ArrayList

class FoodMarketDetail {
    var foodMarketId = ""
    var name = ""
    var displayImgs = ArrayList<String>()
    var backgroundImg = ""
    var content = ""
    var mobile = ""
    var contentText = ""
    var shopList = ArrayList<ShopDetailBean>()
}
