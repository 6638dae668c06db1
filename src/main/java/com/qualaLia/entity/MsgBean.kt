/*
 * Serializable notice message; isRead is an integer flag, not a Boolean.
 */
package com.qualaLia.entity

import java.io.Serializable

class MsgBean : Serializable {
    var noticeId = ""//消息id 传这个
    var type = 0
    var title = ""
    var content = ""
    var createTime = ""
    var isRead = 0
}
