/*
 * Request holder of a nullable keyword, empty by default, and a Long lastSequence starting at 0.
 */
package com.qualaLia.network.request

class ReqWorkTaskList {
    var keyWord: String? = ""
    var lastSequence: Long = 0
}
