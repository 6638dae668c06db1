/*
 * Holds one market category with a numeric id, name, image URL and sort number.
 */
package com.qualaLia.entity

/**
 * 菜市场类目
 */
class MarketCategoryBean {
    var categoryId = 0
    var name = ""
    var imgUrl = ""
    var sortNum = 0
}
