/*
 * Receives the photo upload result for ShopAuthActivity and pairs each minUrls entry with the urls
 * entry at the same index into an UploadImageBean appended to parms.images. It then submits parms
 * through saveShopInfo with SaveShopInfoHandler. An empty or null result shows a toast and saves
 * nothing.
 */
package com.qualaLia.module.auth.activity

import com.cyrevan.base.http.response.GsonResponseHandler
import com.garrefen.network.LanHanApi
import com.qualaLia.entity.UploadImageBean
import com.qualaLia.entity.UploadImageResult

class UploadImageResponseHandler(val activity: ShopAuthActivity) : GsonResponseHandler<UploadImageResult>() {
    override fun onSuccess(statusCode: Int, response: UploadImageResult?) {
        activity.dismissDialog()
        if (response != null && activity.isNotEmpty(response.minUrls)) {
            response.minUrls?.forEachIndexed { index, _ ->

                val bean = UploadImageBean()
                bean.image = response.minUrls?.get(index) ?: ""
                // Thumbnail and original are paired by position, so urls needs at least as many
                // entries as minUrls.
                bean.originImage = response.urls.get(index) ?: ""
                activity.parms.images?.add(bean)
            }
            activity.showProgressDialog("正在提交信息...")
            LanHanApi().saveShopInfo(activity.parms, SaveShopInfoHandler(this))
        } else {
            activity.showToast("图片上传失败,请重新提交")
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        activity.dismissDialog()
        activity.showToast(errorMsg)
    }

    override fun onFinish() {
        activity.dismissDialog()
    }
}
