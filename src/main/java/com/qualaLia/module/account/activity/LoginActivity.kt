/*
 * Handles WeChat third-party login. A WxEvent arriving on the main thread either reports failure,
 * by closing the dialog and showing its message, or passes its token and openid to wxLogin. A
 * successful server reply registers the user's id with the cloud push service. It then either
 * opens the third-party phone-binding screen or stores the user, posts LoginSuccessEvent and
 * closes. This screen also finishes whenever any LoginSuccessEvent reaches it.
 */
package com.qualaLia.module.account.activity

import android.util.Log

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.EBUtils
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbLoginBinding
import com.qualaLia.entity.UserBean
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.event.WxEvent
import com.qualaLia.module.account.vmodel.LoginVM
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.ServiceLogicUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录
 */
class LoginActivity : BaseActivity<ActivityDbLoginBinding, LoginVM>(), EventBusInterface {

    override fun initView() {
        super.initView()
        //设置标题
        val model = TitleModel()
        model.title.set(getString(R.string.app_name))
        binding.titlebar.setTitleModel(model)
    }

    override fun getVModel(): Class<LoginVM> {
        return LoginVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_login
    }

    override fun bindViewMode(binding: ActivityDbLoginBinding?, model: LoginVM?) {
        binding?.vmodel = model
    }

    /**
     * 微信登录后的第三方登录
     */
    fun wxLogin(token: String, openId: String) {
        // The reply arrives through the handler. dismissDialog runs on both the success and
        // failure paths, so any dialog shown for the request is closed either way.
        LanHanApi().wxLogin(token, openId, object : BaseResponseHandler<BaseResponse<UserBean>>() {
            override fun success(data: Any?) {
                dismissDialog()
                // A success payload that is not a UserBean is ignored beyond closing the dialog.
                if (data is UserBean) {
                    //绑定推送
                    bindPush(data.userId)
                    // Only a value of 0 sends the user to bind a phone, passing openId along. In
                    // that branch the user info is not saved here and this screen stays open; any
                    // other value counts as already bound.
                    if (data.isBindPhone == 0)//未绑定手机号
                        JumpUtils.startThirdBindPhone(this@LoginActivity, openId)
                    else {
                        //保存用户信息
                        ServiceLogicUtils.setUserInfo(this@LoginActivity, data)
                        //发送登录成功事件
                        EBUtils.post(LoginSuccessEvent())
                        finish()
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                super.onFailure(statusCode, errorMsg)
                dismissDialog()
                showToast(errorMsg)
            }

        })
    }

    /**
     * 绑定推送
     */
    fun bindPush(userId: String) {
        // The bind call is nested inside the unbind success callback, so the two steps always run
        // in that order.
        val pushService = PushServiceFactory.getCloudPushService()
        // 先解绑旧账号，成功后再绑定当前账号
        pushService.unbindAccount(object : CommonCallback {
            override fun onSuccess(s: String?) {
                pushService.bindAccount(userId, object : CommonCallback {
                    override fun onSuccess(s: String) {
                        Log.e("CloudPushService", "绑定成功, s:$s")
                    }

                    override fun onFailed(s: String, s1: String) {
                        Log.e("CloudPushService", "绑定失败，s:$s, s1:$s1")
                    }
                })
            }

            // If unbinding fails, the new userId is never bound, and the failure is only logged.
            override fun onFailed(s: String?, s1: String?) {
                Log.e("CloudPushService", "解绑失败，s:$s, s1:$s1")
            }
        })
    }

    /**
     * Delivered on the main thread because the handler touches the dialog, toasts and the network
     * call's callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatEvent(event: WxEvent) {
        if (event.isSuccess) {
            Log.e("LoginDebug", "code received")
            wxLogin(event.token, event.openid)
        } else {
            dismissDialog()
            showToast(event.msg)
        }
    }

    /**
     * Fires for every LoginSuccessEvent posted, including the one wxLogin posts, so this screen
     * closes whenever a login succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessEvent) {
        finish()
    }
}
