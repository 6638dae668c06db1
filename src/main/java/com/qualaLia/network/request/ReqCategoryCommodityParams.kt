/*
 * Serializable holder of marketId, categoryId, name and keyWord, which default to empty or zero.
 */
package com.qualaLia.network.request

import java.io.Serializable

class ReqCategoryCommodityParams : Serializable{
    var marketId = ""

    var categoryId = 0

    var name = ""

    var keyWord = ""
}
