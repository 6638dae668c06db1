/*
 * Carries a commodityId and a number, both required by the constructor.
 */
package com.qualaLia.network.request

class ReqAddCarParam(commodityId : String,number : Int) {

    var commodityId : String = commodityId
    var number : Int = number
}
