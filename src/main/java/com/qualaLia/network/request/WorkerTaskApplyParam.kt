/*
 * Request holder of a taskId that stays null until set; @JvmField exposes it as a Java field.
 */
package com.qualaLia.network.request

class WorkerTaskApplyParam {
    @JvmField var taskId: String? = null
}
