/*
 * Carries token, type and social id; init overwrites each default, so the default type 1 never
 * survives construction.
 */
package com.qualaLia.network.request

class ReqWxLoginParam constructor(token: String, type: Int, socialId: String) {

    var token: String = ""

    var type: Int = 1

    var socialId: String = ""

    init {
        this.token = token;
        this.type = type;
        this.socialId = socialId;
    }

}
