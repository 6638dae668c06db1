/*
 * Mutable request body for a shop's details: coordinates, region names, address, category,
 * description, images, close status and opening and closing times. Every field starts empty, zero
 * or false, so callers fill only what they set.
 */
package com.qualaLia.network.request

import com.google.gson.annotations.SerializedName
import com.qualaLia.entity.UploadImageBean

class ReqSaveShopParam {

    /**
     * latitude : 0
     * longitude : 0
     * shopCloseStatus : true
     */
    var latitude: Double = 0.0

    var longitude: Double = 0.0

    /**
     * Gson writes this field under the key shopCloseStatus rather than under the property's own
     * name.
     */
    @SerializedName("shopCloseStatus")
    var isShopCloseStatus: Boolean = false

    var name: String = ""

    var categoryId: String = ""

    var content: String = ""

    var province: String = ""

    var city: String = ""

    var county: String = ""

    var address: String = ""

    var images: ArrayList<UploadImageBean> = arrayListOf()

    var town: String = ""
    //开业时间
    var openingTime: String = ""

    //歇业时间
    var closingHour: String = ""



}
