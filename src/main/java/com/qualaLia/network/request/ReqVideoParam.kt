/*
 * Wraps one parentId string, set from the constructor argument in init.
 */
package com.qualaLia.network.request

class ReqVideoParam constructor(parentId: String) {

    var parentId: String = ""

    init {
        this.parentId = parentId;
    }

}
