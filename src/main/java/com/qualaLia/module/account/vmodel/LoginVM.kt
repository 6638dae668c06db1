/*
 * View model for the login screen, handling password login, the WeChat authorization request, and
 * jumps to the forgot-password, register and verification-code screens. doLogin validates through
 * checkLogin and calls login. On a UserBean it binds the user id to Alibaba cloud push, sets the
 * JPush alias, stores the user and posts LoginSuccessEvent. Unlike BindPhoneVM it does not finish
 * the activity itself. wechatLogin only sends the SendAuth request, and nothing in this class
 * dismisses the dialog it opens.
 */
package com.qualaLia.module.account.vmodel

import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.ZalvoLix.util.LMobileInfo
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.EBUtils
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.entity.UserBean
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.JavaUtils
import com.qualaLia.utils.ServiceLogicUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 *
 * 登录
 *
 */
class LoginVM : BaseVM() {

    var password: ObservableField<String> = ObservableField("")
    var phone: ObservableField<String> = ObservableField("")

    var doLogin: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (checkLogin()) {
                showProgressDialog("正在登录，请稍后...")
                // The !! relies on checkLogin having rejected empty or null input.
                LanHanApi().login(phone.get()!!, password.get()!!, object : BaseResponseHandler<BaseResponse<UserBean>>() {
                    override fun success(bean: Any?) {
                        dismissDialog()
                        // A non-UserBean success only dismisses the dialog, with no toast and no
                        // stored user.
                        if (bean is UserBean) {
                            bindPush(bean.userId)
                            // The alias result is ignored, so a failed alias does not block login.
                            JPushInterface.setAlias(activity, bean.userId, object : TagAliasCallback{
                                override fun gotResult(p0: Int, p1: String?, p2: MutableSet<String>?) {

                                }
                            })
                            ServiceLogicUtils.setUserInfo(activity, bean)
                            EBUtils.post(LoginSuccessEvent())
                        }
                    }

                    // An empty-data reply is treated like a failure: the server message is shown
                    // and the dialog closed.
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
     * Only presence and mobile-number format are checked. Password length is not.
     */
    fun checkLogin(): Boolean {
        if (TextUtils.isEmpty(phone.get())){
            showToast("账号不能为空")
            return false
        }
        if (!LMobileInfo.isMobileNO(phone.get())) {
            showToast("手机号码输入错误")
            return false
        }
        if (TextUtils.isEmpty(password.get())) {
            showToast("密码不能为空")
            return false
        }
        return true
    }

    /**
     * 注册推送
     */
    fun bindPush(userId: String){
        val pushService = PushServiceFactory.getCloudPushService()
        // Binding happens only inside unbind's onSuccess, so a failed unbind means the new user id
        // is never bound. Both failure callbacks are empty, so push errors never reach the user.
        pushService.unbindAccount(object : CommonCallback {
            override fun onSuccess(p0: String?) {
                pushService.bindAccount(userId, object : CommonCallback{
                    override fun onSuccess(s: String) {

                    }

                    override fun onFailed(s: String, s1: String) {

                    }
                })
            }

            override fun onFailed(p0: String?, p1: String?) {

            }
        })
    }

    var startForgetPwd : View.OnClickListener = object :View.OnClickListener{
        override fun onClick(v: View?) {
            JumpUtils.startForgetPwd(activity)
        }
    }

    var startRegister : View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            JumpUtils.startRegister(activity)
        }
    }

    var wxLogin : View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            wechatLogin()
        }
    }

    fun wechatLogin(){
        // This check runs before the dialog opens, so a missing client never leaves a spinner
        // showing.
        if (!JavaUtils.isWeixinAvilible(activity)) {
            showToast("您还未安装微信客户端")
            return
        }
        showProgressDialog("正在登录...")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat echoes the state value back in its auth response, where it can be matched to this
        // request.
        req.state = "diandi_wx_login"
        // If mWxApi is null the request is silently skipped and the progress dialog stays up.
        AppAplication.mWxApi?.sendReq(req)
    }

    var loginVerificationCode : View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            JumpUtils.startLoginVerificationCode(activity)
        }
    }
}
