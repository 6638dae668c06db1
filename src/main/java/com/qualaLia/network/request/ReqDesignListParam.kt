/*
 * Combines type, lastSequence and pageSize with the province, city, county and keyWord strings.
 */
package com.qualaLia.network.request

class ReqDesignListParam{
    var type = 0

    var lastSequence = 0L

    var pageSize = 0

    var province : String = ""
    var city : String=""
    var county : String =""

    var keyWord : String = ""
}
