/*
 * Holds the feedback text bound from the screen and, when the click listener fires, sends it
 * through LanHanApi, showing a toast and closing the activity on success or showing the server
 * message on failure.
 */
package com.qualaLia.module.other.vmodel

import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View

import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.dialog.DialogUtils
import com.garrefen.network.LanHanApi
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.ToastUtils

class FeedBackVModel : BaseVM(){
    var content=ObservableField<String>("")
    var feedback=object :View.OnClickListener{
        override fun onClick(view: View?) {
            // TextUtils.isEmpty is true for null as well as "", so the !! in the request below is
            // only reached with non-null text.
            if (TextUtils.isEmpty(content.get())){
                showToast("请填写反馈内容")
                return
            }
            LanHanApi().saveSuggestioninfo(content.get()!!,object :BaseResponseHandler<BaseResponse<Any>>(){
                override fun success(data: Any) {
                    ToastUtils.SingleToastUtil(mContext, "反馈成功")
                    DialogUtils.dismissProgressDialog()
                    finishActivity()
                }

                // On failure the activity stays open and the typed content is kept, so the same
                // text can be sent again.
                override fun onFailure(statusCode: Int, errorMsg: String) {
                    DialogUtils.dismissProgressDialog()
                    ToastUtils.SingleToastUtil(mContext, errorMsg)
                }
            })
        }

    }
}
