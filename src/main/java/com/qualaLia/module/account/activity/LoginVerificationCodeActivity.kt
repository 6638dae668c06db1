/*
 * Runs the verification-code login screen. It titles itself with the app name and starts a
 * 60-second countdown on the get-code button whenever the view model's isSendCode flag becomes
 * true. It finishes when a LoginSuccessEvent arrives. During the countdown the button is
 * unclickable and shows the whole seconds left, and onFinish restores its label and clickability.
 */
package com.qualaLia.module.account.activity

import android.databinding.Observable
import android.os.CountDownTimer

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.iInterface.EventBusInterface
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbLoginVerificationCodeBinding
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.module.account.vmodel.LoginVerificationCodeVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码登录
 */
class LoginVerificationCodeActivity : BaseActivity<ActivityDbLoginVerificationCodeBinding, LoginVerificationCodeVM>(), EventBusInterface {

    /**
     * The countdown lasts sixty seconds with one-second ticks, and the same instance is reused for
     * every send-code press.
     */
    internal var time: TimeCount = TimeCount(1000 * 60, 1000)

    override fun initView() {
        super.initView()
        vmodel?.isSendCode?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only a change to true starts the countdown; a change to false is ignored.
                if (vmodel?.isSendCode?.get()!!) {
                    time.start()
                }
            }
        })
        //设置标题
        val model = TitleModel()
        model.title.set(getString(R.string.app_name))
        binding.titlebar.setTitleModel(model)
    }

    override fun getVModel(): Class<LoginVerificationCodeVM> {
        return LoginVerificationCodeVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_login_verification_code
    }

    override fun bindViewMode(binding: ActivityDbLoginVerificationCodeBinding?, model: LoginVerificationCodeVM?) {
        binding?.vmodel = model
    }

    /**
     * Closes this screen once any login succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        // Cancelling first keeps pending ticks from updating the button after the screen is gone.
        time.cancel()
        super.onDestroy()
    }

    /*定义一个倒计时的内部类*/
    internal inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            //重新给Button设置文字
            if (binding.buttonGetAuthcode != null) {
                binding.buttonGetAuthcode.text = "获取验证码"
                binding.buttonGetAuthcode.isClickable = true
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (binding.buttonGetAuthcode != null) {
                binding.buttonGetAuthcode.isClickable = false
                // Integer division truncates, so 9,900 ms left shows "9s".
                binding.buttonGetAuthcode.text = (millisUntilFinished / 1000).toString() + "s"
            }
        }
    }
}
