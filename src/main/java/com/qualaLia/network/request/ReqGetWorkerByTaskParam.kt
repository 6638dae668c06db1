/*
 * @JvmField exposes taskId to Java as a public field, which is null until set.
 */
package com.qualaLia.network.request

class ReqGetWorkerByTaskParam {
    @JvmField var taskId: String? = null
}
