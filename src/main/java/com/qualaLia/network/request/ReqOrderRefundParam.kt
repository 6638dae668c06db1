/*
 * Refund request for an order; init copies orderType, orderId and remark from the constructor
 * unchanged.
 */
package com.qualaLia.network.request

class ReqOrderRefundParam(orderType: String, orderId: String, remark: String) {
    var orderType: String = ""
    var orderId: String = ""
    var remark: String = ""

    init {
        this.orderType = orderType
        this.orderId = orderId
        this.remark = remark
    }
}
