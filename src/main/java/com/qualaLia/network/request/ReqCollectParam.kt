/*
 * Carries an objectId with integer type and status fields, defaulting to empty and zero.
 */
package com.qualaLia.network.request

class ReqCollectParam {

    var objectId : String = ""
    var type  = 0
    var status = 0
}
