/*
 * Mutable holder for one market's listing; text fields default to empty strings and sequence to
 * zero.
 */
package com.qualaLia.entity

class MarketBean {
    var sequence: Long = 0
    var foodMarketId = ""
    var displayImg = ""
    var detailAddress = ""
    var name = ""
    var saleVolume = ""
    var adminId = ""

    var contactor = ""
    var mobile = ""
    var distance = ""//距离
}
