package com.qualaLia.network.request

/**
 * Device info holder: only deviceType is non-null, and the nullable fields start as empty strings.
 */
class UpdateDeviceInfoParam {
    var userId: String? = ""
    var deviceId: String? = ""
    var mobile: String? = ""
    var deviceType: String = ""
}
