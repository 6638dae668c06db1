/*
 * Wraps a single orderId, copied from the constructor argument in init.
 */
package com.qualaLia.network.request

class ReqOrderIdParam(orderId: String) {
    var orderId: String = ""

    init {
        this.orderId = orderId
    }
}
