/*
 * Holds the action, channelId, maxDate and minDate values set at construction.
 */
package com.qualaLia.network.request

class NewsReqParam(action: Int, channelId: String, maxDate: Long, minDate: Long) {

    var action = action
    var channelId = channelId
    var maxDate = maxDate
    var minDate = minDate
}
