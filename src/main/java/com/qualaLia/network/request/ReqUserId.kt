/*
 * Holds one mutable userId, empty until the caller assigns it.
 */
package com.qualaLia.network.request

class ReqUserId {
    var userId: String = ""

}
