/*
 * Holds a user's charge and service content, all strings defaulting to empty.
 */
package com.qualaLia.entity

class ExpertChargeInfo{
    var userId:String = ""
    /**费用*/
    var charge:String = ""
    /**服务内容*/
    var content:String = ""
}
