package com.qualaLia.module.zoneorder.response

import com.google.gson.JsonElement

/** Envelope of the scenic-zone server; data is parsed again by request type. */
class BaseScenicResponse {
    var code: Int? = null
    var msg: String? = null
    var data: JsonElement? = null
}
