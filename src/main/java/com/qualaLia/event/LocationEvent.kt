/*
 * Holds a position: latitude and logitude as strings, province, city and county codes, and a
 * detail address. It also holds a type tag chosen from the four integer constants in the
 * companion.
 */
package com.qualaLia.event

class LocationEvent {

    var latitude: String = ""
    var logitude: String = ""

    var cityCode: String = ""       //区划代码
    var provinceCode: String = ""   //省代码
    var areaCode: String = ""       //县区代码

    var detailAddr = ""
    /**
     * Starts at COMMONTYPE (0). The other tags are 1, 2 and 3.
     */
    var type = COMMONTYPE          //0代表通用

    companion object {
        val COMMONTYPE: Int = 0            //代表通用活动
       val NEWFRAMMARKETACTIVITY_TYPE: Int = 1            //代表新的农贸市场活动
        val NEWAGRICULTURALSUPERMARKETACTIVITY_TYPE: Int = 2            //代表新的农业超市活动
        val commonLYDJProductListActivity: Int = 3            //农优店的商品列表页
    }
}
