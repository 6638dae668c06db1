/*
 * Holds a userId and shopUserId pair, both empty strings by default.
 */
package com.qualaLia.entity

class ShopUserId {
    var userId:String = ""
    var shopUserId:String = ""
}
