/*
 * Holds a picked region as names and codes for province, city, area and town, plus a detail
 * address, a last code and an integer type.
 */
package com.qualaLia.event

class SelectAddrFourEvent {

    var provinceName: String = ""
    var provinceCode: String = ""
    var cityName: String = ""
    var type = 0
    var cityCode: String = ""
    var areaCode: String = ""
    var areaName: String = ""
    var townName: String = ""
    var townCode: String = ""
    /**
     * Built once at construction from the empty names. Setting the names later, including the town
     * fields, does not change this value.
     */
    var detailAddr: String = "${provinceName} ${cityName} ${areaName}"
    var lastCode: String = ""

    override fun toString(): String {
        // Uses the SelectAddrEvent label and leaves out townName and townCode.
        return "SelectAddrEvent(provinceName='$provinceName', provinceCode='$provinceCode', cityName='$cityName', type=$type, cityCode='$cityCode', areaCode='$areaCode', areaName='$areaName', detailAddr='$detailAddr', lastCode='$lastCode')"
    }

    companion object {
        val HALLTYPE: Int = 101
    }

}
