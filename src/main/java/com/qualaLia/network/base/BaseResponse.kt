/*
 * Holds a reply's data and a Base with code and msg; code can be compared with the two status
 * constants.
 */
package com.qualaLia.network.base

class BaseResponse<T> {
    var data                    :T?=null

    var base                    :Base=Base()

    companion object {
        val STATUS_OK     = "000000"
        val STATUS_NO_DATA = "000003"
    }

    class Base {
        var code: String = ""
        var msg: String = ""
    }
}
