/*
 * Holds a type, a Long lastSequence and a pageSize, all zero by default.
 */
package com.qualaLia.network.request

class ReqCollectList {
    var type = 0

    var lastSequence = 0L

    var pageSize = 0
}
