/*
 * Pairs a detail address string with lat and log doubles, which start empty and zero.
 */
package com.qualaLia.event

class SelectMapAddrEvent {

    var detailAddr: String = ""

    var lat = 0.0
    var log = 0.0

}
