/*
 * Carries a single type field, which defaults to the string "1".
 */
package com.qualaLia.network.request

class ReqBannerParams {

    var type : String = "1"
}
