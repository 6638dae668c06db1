/*
 * Holds the order's ids and modes with a nullable CommodityBean list. Each bean carries a count, a
 * remark and a GoodSpec list.
 */
package com.qualaLia.network.request

import com.qualaLia.entity.GoodSpec

class OrderCreateParam {
    var userId: String? = ""
    var addressId: String? = ""
    var payModel: Int = 0
    var pickMode: Int = 0
    var orderFrom: String = ""
    var commodities: List<CommodityBean>? = null

    class CommodityBean {
        var commodityId: String? = ""
        var productCount: String? = ""
        var remark: String? = ""
        var commoditySubs: List<GoodSpec>? = null
    }
}
