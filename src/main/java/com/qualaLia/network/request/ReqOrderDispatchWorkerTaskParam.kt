/*
 * Describes a worker task dispatched for an order. init copies all six constructor arguments,
 * including the times and the price held as strings, into the matching properties.
 */
package com.qualaLia.network.request

class ReqOrderDispatchWorkerTaskParam(orderId: String, taskName: String, taskContent: String, startTime: String, endTime: String, price: String) {
    var orderId: String = ""
    var taskName: String = ""
    var taskContent: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var price: String = ""

    init {
        this.orderId = orderId
        this.taskName = taskName
        this.taskContent = taskContent
        this.startTime = startTime
        this.endTime = endTime
        this.price = price
    }
}
