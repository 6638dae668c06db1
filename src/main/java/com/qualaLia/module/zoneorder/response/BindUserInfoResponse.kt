/*
 * Holds a single nullable tel, which stays null until it is set.
 */
package com.qualaLia.module.zoneorder.response

class BindUserInfoResponse {
    var tel: String? = null
}
