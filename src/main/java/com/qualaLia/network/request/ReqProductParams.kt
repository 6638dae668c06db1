/*
 * Serializable filter for paged product queries. It holds region fields down to town, a keyword, a
 * market, hot and discount flags, and paging by lastSequence, with pageSize 20 by default. Each
 * constructor sets a different subset of fields and leaves the rest at their initializer values.
 */
package com.qualaLia.network.request

import java.io.Serializable

class ReqProductParams : Serializable {
    var orderType :Int = 0
    var categoryId: String = "0"
    var lastSequence: Long = 0
    var pageSize: Int = 20
    var province: String = ""
    var city: String = ""
    var county: String = ""
    var keyWord: String = ""
    var marketId: String = ""

    var isHot: String = "0"
    var isDiscount: String = "0"
    var town:String = ""
    var title :String = ""
    var longitude = ""
    var latitude = ""
    var marketType :String = "0"

    /**
     * Sets categoryId to an empty string, overriding its "0" initializer. The other assignments
     * repeat their defaults.
     */
    constructor() : super() {
        categoryId = ""
        lastSequence = 0
        province = ""
        city = ""
        county = ""
        keyWord = ""
    }

    /**
     * The area argument is stored as county and hot as isHot. pageSize, town, title and marketType
     * are set by no other constructor.
     */
    constructor(categoryId: String, lastTime: Long, lastSequence: Long, pageSize: Int, province: String, city: String, area: String, town: String, title: String, hot: String, marketType: String) : super() {
        this.categoryId = categoryId
        this.lastSequence = lastSequence
        this.pageSize = pageSize
        this.province = province
        this.city = city
        this.county = area
        this.town = town
        this.title = title
        this.keyWord = keyWord
        this.marketId = marketId
        isHot = hot
        isDiscount = isDiscount
        this.marketType = marketType
    }


    constructor(categoryId: String, lastSequence: Long, province: String, city: String, county: String, keyWord: String, marketId: String) : super() {
        this.categoryId = categoryId
        this.lastSequence = lastSequence
        this.province = province
        this.city = city
        this.county = county
        this.keyWord = keyWord
        this.marketId = marketId
    }

    /**
     * Takes the same arguments as the seven-argument constructor plus the hot and discount flags.
     * pageSize stays at 20.
     */
    constructor(categoryId: String, lastSequence: Long, province: String, city: String, county: String, keyWord: String, marketId: String, isHot: String, isDiscount: String) {
        this.categoryId = categoryId
        this.lastSequence = lastSequence
        this.province = province
        this.city = city
        this.county = county
        this.keyWord = keyWord
        this.marketId = marketId
        this.isHot = isHot
        this.isDiscount = isDiscount
    }
}
