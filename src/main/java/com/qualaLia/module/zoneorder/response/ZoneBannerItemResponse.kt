/*
 * Nullable id, title, image and link of one banner; ZoneBannerHolder uses img.
 */
package com.qualaLia.module.zoneorder.response

class ZoneBannerItemResponse {
    var id: String? = null
    var title: String? = null
    var img: String? = null
    var url: String? = null
}
