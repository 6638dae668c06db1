/*
 * Query filters plus paging, with page size 10 and lastSequence 0 by default.
 */
package com.qualaLia.network.request

class ReqVideoListParam {
    var categoryParentId: String? = ""
    var categoryId: Int? = 0
    var isFree: Int = 0
    var sort: Int = 0
    var keyWord: String = ""
    var pageSize: Int = 10
    var lastSequence: Long = 0
}
