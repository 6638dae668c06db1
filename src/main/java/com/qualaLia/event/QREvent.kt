/*
 * Keeps the constructor's string in a mutable result property, which init assigns.
 */
package com.qualaLia.event

/**
 * 扫码内容
 */

class QREvent(result: String) {

    var result = ""

    init {
        this.result = result
    }

}
