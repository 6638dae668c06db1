/*
 * Paging query with public fields: pageSize starts at 10 and lastSequence at 0.
 */
package com.qualaLia.network.request

class ReqMyWorkerTaskModel {
    @JvmField var categoryId: Int = 0
    @JvmField var type: Int = 0
    @JvmField var status: Int = 0
    @JvmField var pageSize: Int = 10
    @JvmField var lastSequence: Long = 0
}
