/*
 * Request holder for a latitude and longitude; @JvmField exposes both as plain Java fields.
 */
package com.qualaLia.network.request

class ReqWokerTaskByPositionParam {
    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0
}
