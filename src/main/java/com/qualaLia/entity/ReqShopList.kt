/*
 * Holds shop list query fields, with pageSize defaulting to 10 and lastSequence to 0L.
 */
package com.qualaLia.entity

class ReqShopList {
    var keyWord:String = ""
    var categoryId:String = ""
    var lastSequence:Long = 0L
    var pageSize:Int = 10
    var userId:String = ""
}
