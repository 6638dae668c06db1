/*
 * Holds lastRecordDate as a constructor property, defaulting to 0 when omitted.
 */
package com.qualaLia.network.request

class ReqWelfareListParams(
    var lastRecordDate :Long = 0L
    ) {

}
