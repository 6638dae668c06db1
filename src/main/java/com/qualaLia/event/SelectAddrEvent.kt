/*
 * Holds a picked region as names and codes for province, city and area, plus a detail address, a
 * last code and an integer type.
 */
package com.qualaLia.event

class SelectAddrEvent {

    var provinceName: String = ""
    var provinceCode: String = ""
    var cityName: String = ""
    var type = 0
    var cityCode: String = ""
    var areaCode: String = ""
    var areaName: String = ""
    /**
     * Built once at construction, while all three names are still empty. Setting the names later
     * does not change this value.
     */
    var detailAddr: String = "${provinceName} ${cityName} ${areaName}"
    var lastCode: String = ""

    override fun toString(): String {
        return "SelectAddrEvent(provinceName='$provinceName', provinceCode='$provinceCode', cityName='$cityName', type=$type, cityCode='$cityCode', areaCode='$areaCode', areaName='$areaName', detailAddr='$detailAddr', lastCode='$lastCode')"
    }

    companion object {
        /**
         * A type value, separate from the default type of 0.
         */
        val HALLTYPE: Int = 101
    }

}
