/*
 * Wraps a single type string, copied from the constructor argument in init.
 */
package com.qualaLia.network.request

class ReqTypeParam constructor(type: String) {

    var type: String = ""

    init {
        this.type = type;
    }

}
