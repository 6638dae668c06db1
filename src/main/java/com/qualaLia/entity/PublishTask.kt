/*
 * Carries the fields of a task to publish, with latitude and longitude starting at 0.0.
 */
package com.qualaLia.entity

class PublishTask {
    var taskId: String = ""
    var name: String = ""
    var categoryId: String = ""
    var startTime: String = ""
    var price: String = ""
    var content: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var province: String = ""
    var city: String = ""
    var county: String = ""
    var address: String = ""
    /**
     * type is a val fixed at 1 and cannot be reassigned, while peopleNumber also starts at 1 but
     * can change.
     */
    val type: Int = 1
    var peopleNumber: Int = 1
}
