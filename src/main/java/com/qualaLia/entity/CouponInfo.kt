/*
 * Serializable coupon record holding a status, a code and a QR code string.
 */
package com.qualaLia.entity

import java.io.Serializable

class CouponInfo : Serializable {
    var status: Int = 0
    var code: String = ""
    var qrCode: String = ""
}
