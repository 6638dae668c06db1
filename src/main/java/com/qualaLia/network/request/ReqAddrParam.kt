/*
 * Holds an areaType and a code, both set through the constructor.
 */
package com.qualaLia.network.request

class ReqAddrParam(areaType:Int,code:String) {

    var code : String = code

    var areaType : Int = areaType
}
