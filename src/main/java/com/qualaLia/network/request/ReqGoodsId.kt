/*
 * Carries a commodityId and an integer enterpriseType, which defaults to 0.
 */
package com.qualaLia.network.request

class ReqGoodsId {

    var commodityId = ""

    //商品所属的场景
    var enterpriseType : Int = 0
}
