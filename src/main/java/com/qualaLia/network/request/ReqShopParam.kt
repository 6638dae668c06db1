/*
 * Mutable parameter object carrying category, region names, keyword, market id, coordinates, a
 * page size and a lastSequence value. The three constructors differ only in how many fields they
 * set, and the no-argument one keeps every default, such as pageSize 10 and lastSequence 0.
 */
package com.qualaLia.network.request

class ReqShopParam {
    var categoryId: String = ""

    var province: String = ""

    var city: String = ""

    var country: String = ""

    var keyWord: String = ""

    var pageSize: Int = 10

    var lastSequence: Long = 0

    var marketId: String = ""

    var town: String ="";

    /**
     * Coordinates are kept as strings here, unlike the Double fields in ReqSaveShopParam.
     */
    var longitude: String = ""

    var latitude: String = ""

    constructor() {}
    /**
     * Leaves town, longitude and latitude at their empty-string defaults.
     */
    constructor(categoryId: String, province: String, city: String, country: String, keyWord: String, pageSize: Int, lastSequence: Long, marketId: String) {
        this.marketId = marketId
        this.categoryId = categoryId
        this.province = province
        this.city = city
        this.country = country
        this.keyWord = keyWord
        this.pageSize = pageSize
        this.lastSequence = lastSequence
    }

    /**
     * Sets every field: the eight-argument constructor's assignments plus town and both
     * coordinates.
     */
    constructor(categoryId: String, province: String, city: String, country: String, keyWord: String, pageSize: Int, lastSequence: Long, marketId: String,town: String,longitude: String,latitude: String) {
        this.categoryId = categoryId
        this.province = province
        this.city = city
        this.country = country
        this.keyWord = keyWord
        this.pageSize = pageSize
        this.lastSequence = lastSequence
        this.marketId = marketId
        this.town = town
        this.longitude = longitude
        this.latitude = latitude
    }
}
