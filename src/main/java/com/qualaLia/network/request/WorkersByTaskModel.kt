/*
 * Order record with contact strings, a Double amount, Int type and status codes, a status text and
 * a position.
 */
package com.qualaLia.network.request

class WorkersByTaskModel {
    var orderId: String = ""
    var name: String = ""
    var phone: String = ""
    var amount: Double = 0.0
    var orderType: Int = 0
    var orderStatus: Int = 0
    var orderStatusDesc: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
