/*
 * Request holder of one nullable uid, which starts as an empty string.
 */
package com.qualaLia.network.request

class UserInfoParam {
    var uid: String? = ""
}
