/*
 * Holds an optional phone number, set once when the object is built.
 */
package com.qualaLia.module.zoneorder.response

class BindCardSuccess(phone:String?){
    var phone:String?=null
    init {
        this.phone=phone
    }
}
