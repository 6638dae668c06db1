/*
 * Task record that keeps its text, price and times as strings and its position as two Doubles.
 */
package com.qualaLia.network.request

class WorkerTaskByPositionModel {
    var taskId: String = ""
    var name: String = ""
    var price: String = ""
    var content: String = ""
    var address: String = ""
    var fromAddress: String = ""
    var startTime: String = ""
    /**
     * The Java accessors become getIsApply and setIsApply instead of Kotlin's default isApply and
     * setApply.
     */
    @get:JvmName("getIsApply") @set:JvmName("setIsApply")
    var isApply: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
