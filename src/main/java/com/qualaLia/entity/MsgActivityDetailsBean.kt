/*
 * Holds the full details of one activity message, including its content.
 */
package com.qualaLia.entity

class MsgActivityDetailsBean {
    var id = ""
    var shopName = ""
    var author = ""
    var content = ""
    var createTime = ""
}
