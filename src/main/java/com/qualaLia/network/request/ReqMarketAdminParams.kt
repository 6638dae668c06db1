/*
 * Serializable request carrying only a marketId, which stays empty until the caller assigns it.
 */
package com.qualaLia.network.request

import java.io.Serializable

class ReqMarketAdminParams : Serializable {
    var marketId: String = ""

    constructor() : super() {}
}
