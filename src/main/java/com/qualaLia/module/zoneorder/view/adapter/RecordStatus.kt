/*
 * String codes for booking states, compared with BookingListResponse.states in ZoneRecordAdapter.
 */
package com.qualaLia.module.zoneorder.view.adapter

object RecordStatus {
    const val STATUS_BOOKING = "0"//预定
    const val STATUS_PASS = "1"// 审核通过
    const val STATUS_NOT_PASS = "2"// 审核不通过
    const val STATUS_CANCEL = "3"// 已取消
    const val STATUS_SUCCESS = "4"// 预定成功
}
