/*
 * A booking record that Gson fills from each element of the BOOKING_LIST data array. Every field
 * is a nullable string, and the class is Serializable for Java serialization.
 */
package com.qualaLia.module.zoneorder.response

import java.io.Serializable

class BookingListResponse : Serializable {
    var id: String? = null
    var orderno: String? = null
    var title: String? = null
    var itemid: String? = null
    var cateid: String? = null
    var address: String? = null
    var qrcode: String? = null
    var states: String? = null
    var bookday: String? = null
    var booktimestr: String? = null
    var edittime: String? = null
    var imgUrl: String? = null
    var prmk: String? = null
}
