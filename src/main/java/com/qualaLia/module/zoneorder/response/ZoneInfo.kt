/*
 * One zone's nullable fields, as listed in SearchZoomResponse.rows; only id is numeric.
 */
package com.qualaLia.module.zoneorder.response

class ZoneInfo {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var keywords: String? = null
    var img: String? = null
    var isspecial: String? = null
    var rmk1: String? = null
    var rmk2: String? = null
}
