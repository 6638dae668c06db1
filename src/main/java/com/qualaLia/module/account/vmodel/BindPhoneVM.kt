/*
 * View model for a phone-binding screen whose two click listeners read and write the observable
 * fields bound to the layout. getCode checks the phone number, asks the server to send a code, and
 * on success raises isSendCode so bound views react. submit runs checkBind and sends the phone,
 * the code, the "id" extra from the hosting activity's intent, and the invite code. A UserBean
 * reply stores the user, posts LoginSuccessEvent and closes the activity.
 */
package com.qualaLia.module.account.vmodel

import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import com.ZalvoLix.util.LMobileInfo
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.EBUtils
import com.garrefen.network.LanHanApi
import com.qualaLia.entity.UserBean
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.ServiceLogicUtils

class BindPhoneVM: BaseVM() {

    var phone: ObservableField<String> = ObservableField("")

    var code: ObservableField<String> = ObservableField("")

    var inviteCode: ObservableField<String> = ObservableField("")

    /**
     * Becomes true after the first successful code request. Later requests re-notify it rather
     * than change it.
     */
    var isSendCode: ObservableField<Boolean> = ObservableField(false)

    var submit: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (checkBind()) {
                showProgressDialog("正在登录...")
                val wechatCode = activity?.intent?.extras?.getString("id")
                // The !! relies on checkBind having rejected empty or null values. A missing
                // intent extra or invite code is sent as an empty string.
                LanHanApi().requestThirdBindPhone(phone.get()!!, code.get()!!, wechatCode
                    ?: "", inviteCode.get() ?: "", object : BaseResponseHandler<BaseResponse<UserBean>>() {
                    override fun success(data: Any?) {
                        dismissDialog()
                        // Only a UserBean counts as logged in. Any other payload shows a toast and
                        // leaves the screen open.
                        if (data is UserBean) {
                            ServiceLogicUtils.setUserInfo(activity, data)
                            EBUtils.post(LoginSuccessEvent())
                            finishActivity()
                        } else {
                            showToast("获取用户信息失败")
                        }
                    }

                    // This handler has no onFinish override, so each outcome dismisses the dialog
                    // itself.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        dismissDialog()
                        showToast(errorMsg)
                    }
                })
            }
        }
    }

    fun checkBind(): Boolean {
        if (TextUtils.isEmpty(phone.get())) {
            showToast("请输入手机号码")
            return false
        }
        // Unlike getCode, this check does not first require exactly 11 characters.
        if (!LMobileInfo.isMobileNO(phone.get())) {
            showToast("手机号码输入错误")
            return false
        }
        if (TextUtils.isEmpty(code.get())) {
            showToast("请输入验证码")
            return false
        }
        return true
    }

    var getCode: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {

            if (TextUtils.isEmpty(phone.get())) {
                showToast("请输入手机号码")
                return
            }

            // Length is tested before format, so a 10-digit entry gets the "correct number" toast
            // and not the format-error one.
            if (phone.get()?.length != 11) {
                showToast("请输入正确的手机号码")
                return
            } else if (!LMobileInfo.isMobileNO(phone.get())) {
                showToast("手机号码输入错误")
                return
            }

            showProgressDialog("")
            LanHanApi().requestBindPhoneCode(phone.get()!!, object: BaseResponseHandler<BaseResponse<Any>>(){
                override fun success(data: Any?) {
                    showToast("验证码发送成功")
                    // ObservableField.set ignores an equal value, so a second successful send
                    // would notify nobody without notifyChange.
                    if (isSendCode.get() == true) isSendCode.notifyChange() else isSendCode.set(true)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }

                // The dialog is dismissed here rather than in success or onFailure.
                override fun onFinish() {
                    dismissDialog()
                }
            })
        }
    }

}
