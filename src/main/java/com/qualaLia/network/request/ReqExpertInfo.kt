/*
 * Holds one userId string supplied to the constructor.
 */
package com.qualaLia.network.request

class ReqExpertInfo(userId: String){

    /*
    * 用户id
    * */
    var userId : String = userId
}
