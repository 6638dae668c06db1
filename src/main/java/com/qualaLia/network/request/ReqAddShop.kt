/*
 * Carries a commodityId and a number that defaults to 1.
 */
package com.qualaLia.network.request

class ReqAddShop{
    var commodityId : String = ""
    var number : Int = 1
}
