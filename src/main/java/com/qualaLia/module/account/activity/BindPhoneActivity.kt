/*
 * Shows the phone-binding screen, gives it a title, and runs a 60-second countdown on the get-code
 * button whenever the view model's isSendCode flag turns true. On each one-second tick the button
 * is made unclickable and shows the seconds left. When the countdown finishes, the button's label
 * and clickability are restored. The timer is cancelled when the activity is destroyed.
 */
package com.qualaLia.module.account.activity

import android.databinding.Observable
import android.os.CountDownTimer

import com.cyrevan.base.base.BaseActivity
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbBindPhoneBinding
import com.qualaLia.module.account.vmodel.BindPhoneVM

/**
 * 绑定手机号
 */
class BindPhoneActivity : BaseActivity<ActivityDbBindPhoneBinding, BindPhoneVM>() {

    /**
     * The countdown lasts sixty seconds and ticks once per second. It is created with the
     * activity, so this single timer instance serves every send-code press.
     */
    internal var time: TimeCount = TimeCount(1000 * 60, 1000)

    override fun initView() {
        super.initView()
        vmodel?.isSendCode?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only a change to true starts the countdown; a change to false leaves any running
                // countdown alone.
                if (vmodel?.isSendCode?.get()!!) {
                    time.start()
                }
            }
        })
        //设置标题
        val model = TitleModel()
        model.title.set("绑定手机号")
        binding.titleBar.setTitleModel(model)
    }

    override fun getVModel(): Class<BindPhoneVM> {
        return BindPhoneVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_bind_phone
    }

    override fun bindViewMode(binding: ActivityDbBindPhoneBinding?, model: BindPhoneVM?) {
        binding?.vmodel = model
    }

    override fun onDestroy() {
        // Cancelling before the base teardown stops further onTick and onFinish calls from
        // reaching the binding of a destroyed screen.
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
                // Integer division truncates, so 42,700 ms left shows "42s".
                binding.buttonGetAuthcode.text = (millisUntilFinished / 1000).toString() + "s"
            }
        }
    }
}
