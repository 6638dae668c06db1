/*
 * Holds a shop user id and lastSequence; both constructors leave lastSequence at 0.
 */
package com.qualaLia.network.request

class ReqShopInfoParam  {

    var shopUserId: String = ""

    var lastSequence: Long = 0

    constructor() {}
    constructor(shopUserId: String) {
        this.shopUserId = shopUserId
    }
}
