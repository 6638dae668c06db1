/*
 * Wraps one task id; taskId is nullable, but init always assigns the non-null argument.
 */
package com.qualaLia.network.request

class ReqTaskInfoParam constructor(taskId: String) {
    var taskId: String? = null

    init {
        this.taskId = taskId;
    }
}
