/*
 * A view model for logging in with a phone number and an SMS code, driven by two click listeners
 * bound to the view. getCode validates the phone field and asks the server for a code, then sets
 * or re-notifies isSendCode so the view can react. doLogin gates on checkLogin, then sends the
 * phone and code. On a UserBean result it registers the user id with both push services, saves the
 * user and posts a LoginSuccessEvent. All three inputs are ObservableFields so bound views see
 * changes.
 */
package com.qualaLia.module.account.vmodel

import android.databinding.ObservableField
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.ZalvoLix.util.LMobileInfo
import com.cyrevan.base.base.BaseVM
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.cyrevan.base.utils.EBUtils
import com.garrefen.network.LanHanApi
import com.qualaLia.entity.UserBean
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.ServiceLogicUtils

class LoginVerificationCodeVM : BaseVM() {

    /**
     * 短信验证码
     */
    var verificationcode = ObservableField<String>("")

    /**
     * 手机号
     */
    var phone = ObservableField<String>("")

    /**
     * 是否发送验证码成功
     */
    var isSendCode = ObservableField<Boolean>(false)

    /**
     * 获取验证码
     */
    var getCode = object : View.OnClickListener {
        // The checks run in order: empty, exactly 11 characters, then isMobileNO. The first
        // failure shows its toast and returns before any request, so a 10-digit number stops at
        // the length check.
        override fun onClick(view: View?) {
            if (TextUtils.isEmpty(phone.get())) {
                showToast("请输入手机号码")
                return
            }
            if (phone.get()?.length != 11) {
                showToast("请输入正确的手机号码")
                return
            }
            if (!LMobileInfo.isMobileNO(phone.get())) {
                showToast("手机号码输入错误")
                return
            }
            // The dialog is closed in onFinish, so it goes away whether the request succeeds or
            // fails.
            showProgressDialog("")
            LanHanApi().requestLoginCode(phone.get()!!, object : BaseResponseHandler<BaseResponse<Any>>() {
                override fun success(data: Any?) {
                    showToast("验证码发送成功")
                    // This is set only on success and is never reset to false, so a repeat
                    // request notifies the same true value again to restart the countdown.
                    if (isSendCode.get() == true) isSendCode.notifyChange() else isSendCode.set(true)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }

                override fun onFinish() {
                    dismissDialog()
                }
            })
        }
    }

    /**
     * 点击登录
     */
    var doLogin = object : View.OnClickListener {
        override fun onClick(view: View?) {
            if (checkLogin()) {
                showProgressDialog("正在登录，请稍后...")
                // The !! on both fields hold because checkLogin has just rejected null or empty
                // values through TextUtils.isEmpty.
                LanHanApi().loginVerificationCode(phone.get()!!, "", "1", verificationcode.get()!!, object : BaseResponseHandler<BaseResponse<UserBean>>() {
                    override fun success(bean: Any?) {
                        dismissDialog()
                        // Only a UserBean payload leads to push binding, the alias, saving the
                        // user and the event. Any other payload is dropped with no message, after
                        // the dialog is already closed.
                        if (bean is UserBean) {
                            bindPush(bean.userId)
                            // The alias result passed to gotResult is ignored, so a failed alias
                            // leaves no trace.
                            JPushInterface.setAlias(getActivity(), bean.userId, object : TagAliasCallback {
                                override fun gotResult(i: Int, s: String?, set: Set<String>?) {
                                }
                            })
                            ServiceLogicUtils.setUserInfo(getActivity(), bean)
                            EBUtils.post(LoginSuccessEvent())
                        }
                    }

                    // This is the path for a response that has no data. It shows the server's
                    // message and closes the dialog, the same as onFailure.
                    override fun emptyData(msg: String?) {
                        showToast(msg)
                        dismissDialog()
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        dismissDialog()
                        showToast(errorMsg)
                    }
                })
            }
        }
    }

    /**
     * 验证登录逻辑
     */
    fun checkLogin(): Boolean {
        if (TextUtils.isEmpty(phone.get())) {
            showToast("账号不能为空")
            return false
        }
        if (!LMobileInfo.isMobileNO(phone.get())) {
            showToast("手机号码输入错误")
            return false
        }
        if (TextUtils.isEmpty(verificationcode.get())) {
            showToast("验证码不能为空")
            return false
        }
        return true
    }

    /**
     * bindAccount runs only inside the unbind onSuccess, so binding waits until any previous
     * account is released. If the unbind fails, only a log line is written and userId stays
     * unbound.
     */
    fun bindPush(userId: String) {
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.unbindAccount(object : CommonCallback {
            override fun onSuccess(p0: String?) {
                pushService.bindAccount(userId, object : CommonCallback {
                    override fun onSuccess(s: String) {
                        Log.e("CloudPushService", "绑定成功, s:$s")
                    }

                    override fun onFailed(s: String, s1: String) {
                        Log.e("CloudPushService", "绑定失败，s:$s, s1:$s1")
                    }
                })
            }

            override fun onFailed(s: String?, s1: String?) {
                Log.e("CloudPushService", "解绑失败，s:$s, s1:$s1")
            }
        })
    }

}
