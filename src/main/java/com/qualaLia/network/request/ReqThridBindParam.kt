/*
 * Carries phone, validation code, social id, invite code and type. The init block copies each
 * constructor argument over the field defaults, so the default type 1 is always replaced.
 */
package com.qualaLia.network.request

class ReqThridBindParam constructor(phone: String, validCode: String, socialId: String,inviteCode: String, type: Int) {

    var phone: String = ""

    var validCode: String = ""

    var socialId: String = ""

    var inviteCode: String = ""

    var type: Int = 1

    init {
        this.phone = phone;
        this.validCode = validCode;
        this.socialId = socialId;
        this.inviteCode = inviteCode;
        this.type = type;
    }

}
