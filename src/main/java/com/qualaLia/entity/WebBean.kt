/*
 * Holds title, content and protocolText strings, each empty until set.
 */
package com.qualaLia.entity

class WebBean {
    var title: String = ""
    var content: String = ""
    var protocolText: String = ""
}
