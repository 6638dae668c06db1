/*
 * Toggles whether the product is collected. It shows a progress dialog, then calls collectProduct
 * with the activity's current collectStatus and the product id. On success it swaps the collection
 * icon and flips collectStatus; on failure it shows the error message.
 */
package com.qualaLia.module.product

import android.view.View
import com.ZalvoLix.widget.T
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

internal class RequestDetailCollectClick (private val callback:RequestDetailCallback,private val data:Any): View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.showProgressDialog("正在加载...")
        LanHanApi().collectProduct(callback.activity.collectStatus,(data as ProductDetailModel)!!.id,object:BaseResponseHandler<BaseResponse<Any>>()
        {
            override fun success(data: Any) {
                // The icon is chosen from the status before it flips: status 0 shows
                // icon_collection, and any other value shows ic_collection_do.
                callback.activity.binding.imgCollection.setImageResource(
                    if (callback.activity.collectStatus == 0) {
                        R.mipmap.icon_collection
                    } else {
                        R.mipmap.ic_collection_do
                    }
                )
                // Any status other than 0 becomes 0, so after each success the status holds 0 or
                // 1.
                if (callback.activity.collectStatus == 0) {
                    callback.activity.collectStatus = 1
                } else {
                    callback.activity.collectStatus = 0
                }
            }
            override fun onFailure(statusCode: Int, errorMsg: String) {
                T.ss(errorMsg)
            }
            // The progress dialog opened before the request is dismissed here.
            override fun onFinish() {
                callback.activity.dismissDialog()
            }
        })
    }
}
