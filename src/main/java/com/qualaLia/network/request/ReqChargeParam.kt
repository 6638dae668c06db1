/*
 * Holds charge and content strings, both of which start empty.
 */
package com.qualaLia.network.request

class ReqChargeParam() {

    var charge : String = ""

    var content : String =""
}
