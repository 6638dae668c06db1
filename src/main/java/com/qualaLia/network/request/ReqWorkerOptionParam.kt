/*
 * Carries a task id, status and password; init replaces every field default, including status 1,
 * with the constructor arguments.
 */
package com.qualaLia.network.request

class ReqWorkerOptionParam constructor(taskId: String, status: Int, password: String) {

    var taskId: String = ""

    var status: Int = 1

    var password: String = ""

    init {
        this.taskId = taskId;
        this.status = status;
        this.password = password;
    }

}
