/*
 * Runs a withdrawal form. Setup fills a two-entry payout picker and fires two asynchronous
 * requests, one loading the balance into amount and one loading the bound account id into openId.
 * Picking an entry sets mType, which shows the llAlipay row for 0 and hides it for 2. submit
 * checks the method, the account and the typed amount in that order, comparing the amount with the
 * loaded balance, and only then calls takeMoney; on success the screen closes.
 */
package com.qualaLia.module.takemoney

import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityTakemoneyBinding
import com.qualaLia.entity.AccountInfo
import com.qualaLia.entity.PayType
import com.qualaLia.entity.UserRewardInfoBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.JavaUtils
import com.qualaLia.widget.spinner.SelectTextView
import com.qualaLia.widget.spinner.SpinnerData

/**
 * 提现
 */
class TakeMoneyActivity : BaseActivity<ActivityTakemoneyBinding, BaseVM>() {
    /**
     * Balance from requestAssets; it stays 0 until that reply arrives, so submit refuses every
     * positive amount before then.
     */
    var amount: Float = 0f
    /**
     * -1 means no method is picked yet; initPayType only offers 0 and 2.
     */
    var mType: Int = -1
    /**
     * Set by submit right before the request: it takes the typed number for type 0 and openId for
     * type 2.
     */
    var accountId: String = ""
    /**
     * Empty until requestWXAccountInfo succeeds, and reset to empty on empty data or failure,
     * which makes submit refuse type 2.
     */
    var openId: String = ""

    override fun initView() {
        initPayType()
        val titleModel = TitleModel()
        titleModel.title.set("提现")
        binding.titlebar.setTitleModel(titleModel)
        binding.tvSelectpay.setOnItemClickListener(object : SelectTextView.SelectOnItemClickListener {
            override fun onItemClick(pos: Int, data: SpinnerData) {
                if (data is PayType) {
                    mType = data.type
                    if (mType == 0) {
                        binding.llAlipay.visibility = View.VISIBLE
                    } else if (mType == 2) {
                        // This is only a warning; submit is what actually refuses type 2 when
                        // there is no account.
                        if (isEmpty(openId)) {
                            showToast("请绑定微信账号才能提现")
                        }
                        binding.llAlipay.visibility = View.GONE
                    }
                }
            }

            override fun showError() {

            }
        })
        requestAssets()

        binding.tvWithdrawAll.setOnClickListener {
            // Copies the balance as Float text, so 12.5 gives "12.5", and it gives "0.0" before
            // the balance loads.
            binding.etWithdraw.setText(amount.toString())
        }
        binding.tvWithdraw.setOnClickListener {
            submit()
        }

        requestWXAccountInfo()
    }

    //请求微信账号
    fun requestWXAccountInfo() {
        LanHanApi().requestAccount(1, object : BaseResponseHandler<BaseResponse<AccountInfo>>() {
            override fun success(data: Any?) {
                if (data is AccountInfo) {

                    openId = data.id
                }
            }

            override fun emptyData(msg: String?) {

                openId = ""
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                openId = ""
            }
        })
    }

    fun submit() {
        // The checks run in this order, and each failure shows a toast and returns before any
        // request is made.
        if (mType == -1) {
            showToast("请选择提现方式")
            return
        } else if (mType == 0) {
            if (isEmpty(binding.etAlipayNum.text.toString())) {
                showToast("请输入支付宝号")
                return
            } else {
                accountId = binding.etAlipayNum.text.toString()
            }
        } else if (mType == 2) {
            if (isEmpty(openId)) {
                showToast("请绑定微信账号才能提现")
                return
            } else {
                accountId = openId
            }
        }

        if (isEmpty(binding.etWithdraw.text.toString())) {
            showToast("请输入提现金额")
            return
        } else {
            // The toFloat calls below are only reached once JavaUtils.isNumber accepts the text.
            if (!JavaUtils.isNumber(binding.etWithdraw.text.toString())) {
                showToast("请输入合法金额")
                return
            }
            if (binding.etWithdraw.text.toString().toFloat() == 0f) {
                showToast("提现金额大于0")
                return
            }
            // With a balance of 50, typing 50 passes and 50.01 is refused.
            if (binding.etWithdraw.text.toString().toFloat() > amount) {
                showToast("提现金额已超出余额")
                return
            }


            // The amount is sent as the typed text, not as the parsed Float.
            LanHanApi().takeMoney(accountId, binding.etWithdraw.text.toString(), mType, object :
                BaseResponseHandler<BaseResponse<Any>>() {
                override fun success(data: Any?) {
                    showToast("提现成功")
                    finish()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })

        }
    }


    fun updateAmountText() {
        // A balance of 12.5 shows as 12.5元.
        binding.tvAllMoney.text = "${amount}元"
    }

    fun requestAssets() {

        LanHanApi().requestRewardInfo(object : BaseResponseHandler<BaseResponse<UserRewardInfoBean>>() {
            override fun success(data: Any?) {
                if (data is UserRewardInfoBean) {
                    amount = data.balance
                    updateAmountText()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
                // Without a balance there is nothing to check withdrawals against, so the screen
                // closes.
                finish()
            }
        })

    }


    fun initPayType() {
        val aliPay = PayType()
        aliPay.name = "支付宝"
        aliPay.type = 0
        val wechatPay = PayType()
        wechatPay.name = "微信"
        wechatPay.type = 2
        val list = ArrayList<SpinnerData>()
        list.add(aliPay)
        list.add(wechatPay)
        binding.tvSelectpay.data = list
        // Placeholder text shown until an entry is picked.
        binding.tvSelectpay.text = "===请选择提现方式==="
    }

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java
    override fun bindViewMode(binding: ActivityTakemoneyBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int = R.layout.activity_takemoney


}
