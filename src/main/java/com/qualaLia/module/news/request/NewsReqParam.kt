/*
 * Holds the action, channel id and two timestamp cursors for a news request, copied from the
 * constructor arguments in init.
 */
package com.qualaLia.module.news.request

class NewsReqParam(action:Int,channelId:String,maxDate:Long,minDate:Long) {

    var action = 1   // 0 加载更多  1首次刷新
    var channelId = ""    // 栏目id
    var maxDate = 0L     // 列表中最新更新时间戳
    var minDate = 0L      // 列表中历史最早更新时间戳

    init {
        this.action = action
        this.channelId = channelId
        this.maxDate = maxDate
        this.minDate = minDate
    }

}
