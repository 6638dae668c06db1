/*
 * Wraps one uid string, copied from the constructor argument in init.
 */
package com.qualaLia.network.request

class ReqUserState constructor(uid: String){

    var uid: String = ""

    init {
        this.uid = uid;
    }

}
