/*
 * A page of ZoneInfo rows plus paging counters, all nullable.
 */
package com.qualaLia.module.zoneorder.response

class SearchZoomResponse {
    var page: Int? = null
    var pageTotal: Int? = null
    var rows: List<ZoneInfo>? = null
}
