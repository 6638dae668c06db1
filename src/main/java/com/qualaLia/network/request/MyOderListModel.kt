/*
 * Mutable holder of one order's fields, from ids and amounts to delivery, return data and two
 * coordinate pairs. Strings default to empty and numbers to zero, so a fresh instance holds no
 * nulls.
 */
package com.qualaLia.network.request

/** An order of the employer/worker centre; copied field by field into OrderListBean.DataBean. */
class MyOderListModel {
    var orderId: String = ""
    var orderNo: String = ""
    var objectId: String = ""
    var name: String = ""
    var image: String = ""
    var address: String = ""
    var number: Int = 0
    /**
     * Price and the amounts below are strings, not numbers, so arithmetic needs parsing first.
     */
    var price: String = ""
    var unit: String = ""
    var amount: String = ""
    var realAmount: String = ""
    var logisticsType: Int = 0
    var expressCompanyId: String = ""
    var addressId: String = ""
    var trackingNo: String = ""
    var payType: Int = 0
    var payTime: String = ""
    var returnState: Int = 0
    var returnId: String = ""
    var returnAmount: String = ""
    var buyRemark: String = ""
    var sellRemark: String = ""
    var status: Int = 0
    var orderType: Int = 0
    var author: String = ""
    var lessonNum: String = ""
    var createTime: String = ""
    var sequence: Long = 0
    var fromAddress: String = ""
    var fromLatitude: Double = 0.0
    var fromLongitude: Double = 0.0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
