/*
 * Holds lastRecordDate, which is 0 when the constructor gets no argument.
 */
package com.qualaLia.network.request

class ReqCollectNewsParams(lastRecordDate: Long =0L) {

    var lastRecordDate  = lastRecordDate
}
