/*
 * Mutable holder of three request fields, each starting at a zero or empty default.
 */
package com.qualaLia.http.request

class ReqCommentParam {

    var type: Int = 0

    var objectId: String = ""

    var lastSequence: Long = 0
}
