/*
 * Holds one worker task's fields, each defaulting to empty or zero.
 */
package com.qualaLia.network.request

class MyWorkerTaskModel {
    var taskId: String = ""
    var name: String = ""
    var content: String = ""
    var address: String = ""
    var fromAddress: String = ""
    var startTime: String = ""
    var status: Int = 0
    var statusDesc: String = ""
    /**
     * Java sees getIsApply and setIsApply instead of Kotlin's default isApply and setApply.
     */
    @get:JvmName("getIsApply") @set:JvmName("setIsApply")
    var isApply: Int = 0
    var sequence: Long = 0
}
