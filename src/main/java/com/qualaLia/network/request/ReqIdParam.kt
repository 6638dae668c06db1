/*
 * Copies the single constructor argument into noticeId, id and userId alike.
 */
package com.qualaLia.network.request

class ReqIdParam(noticeId: String) {
    public var noticeId: String = ""
    var id = noticeId
    var userId = noticeId

    init {
        this.noticeId = noticeId
    }
}
