/*
 * Holds the query for a page of home markets: location fields plus paging by lastSequence and
 * pageSize. type and keyWord keep their defaults unless the caller assigns them after
 * construction.
 */
package com.qualaLia.network.request

import java.io.Serializable

class ReqHomeMarketParams : Serializable {
    var type: String = "0"
    var pageSize: Int = 3
    var province: String = ""
    var city: String = ""
    var longitude: String = ""
    var latitude: String = ""
    var lastSequence: Long = 0
    var keyWord :String = ""

    constructor() : super() {}
    constructor(province: String, city: String, longitude: String, latitude: String) : super() {
        this.province = province
        this.city = city
        this.longitude = longitude
        this.latitude = latitude
    }

    /**
     * Only this constructor sets lastSequence and pageSize; the other two constructors leave them
     * at 0 and 3.
     */
    constructor(province: String, city: String, longitude: String, latitude: String, lastSequence: Long, pageSize: Int) : super() {
        this.province = province
        this.city = city
        this.longitude = longitude
        this.latitude = latitude
        this.lastSequence = lastSequence
        this.pageSize = pageSize
    }
}
