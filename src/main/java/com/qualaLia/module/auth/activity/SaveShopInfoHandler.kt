/*
 * Handles the saveShopInfo response that UploadImageResponseHandler starts after a photo upload.
 * On success it closes the dialog, shows a toast, posts AddShopEvent and finishes the handler's
 * activity. On failure it shows the error and closes the dialog.
 */
package com.qualaLia.module.auth.activity

import com.cyrevan.base.utils.EBUtils
import com.qualaLia.event.AddShopEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class SaveShopInfoHandler(private val handler: UploadImageResponseHandler) : BaseResponseHandler<BaseResponse<Any>>() {
    override fun success(data: Any?) {
        handler.activity.dismissDialog()
        handler.activity.showToast("提交申请成功")
        EBUtils.post(AddShopEvent())
        handler.activity.finish()
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        handler.activity.showToast(errorMsg)
        handler.activity.dismissDialog()
    }
}
