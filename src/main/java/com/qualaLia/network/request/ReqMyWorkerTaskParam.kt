/*
 * Same paging shape as ReqMyWorkerTaskModel plus order and buy types; pageSize starts at 10.
 */
package com.qualaLia.network.request

class ReqMyWorkerTaskParam {
    @JvmField var orderType: Int = 0
    @JvmField var buyType: Int = 0
    @JvmField var status: Int = 0
    @JvmField var pageSize: Int = 10
    @JvmField var lastSequence: Long = 0
    @JvmField var categoryId: Int = 0
}
