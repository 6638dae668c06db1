/*
 * Search request built from keyWord only; limit starts at 10 and lastSequence at 0.
 */
package com.qualaLia.network.request

class ReqQAParam(keyWord: String) {
    var keyWord: String = ""
    var limit: Int = 10
    var lastSequence: Long = 0
    var type: String = ""

    init {
        this.keyWord = keyWord
    }
}
