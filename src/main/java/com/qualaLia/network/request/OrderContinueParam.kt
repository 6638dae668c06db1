/*
 * Nullable userId and parentOrderSn, both starting as empty strings.
 */
package com.qualaLia.network.request

class OrderContinueParam {
    var userId: String? = ""
    var parentOrderSn: String? = ""
}
