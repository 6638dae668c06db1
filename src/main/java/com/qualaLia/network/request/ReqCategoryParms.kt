/*
 * Carries only a marketId, which is empty by default.
 */
package com.qualaLia.network.request

class ReqCategoryParms{
    var marketId = ""
}
