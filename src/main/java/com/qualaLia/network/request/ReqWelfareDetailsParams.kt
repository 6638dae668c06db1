/*
 * Holds one mutable welfareId, empty until the caller assigns it.
 */
package com.qualaLia.network.request

class ReqWelfareDetailsParams {
    var welfareId :String = ""

}
