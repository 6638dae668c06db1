package com.qualaLia.entity

/**
 * 经纬度信息
 */
class LatParam {
    /**
     * Coordinates are stored as text and start empty rather than as zero.
     */
    var latitude = "" //纬度
    var longitude = "" //经度

    var province = "" //省
    var city = "" //市
    var county = "" //县
    var town = "" //镇
    var marketType = "" //菜市场类型
}
