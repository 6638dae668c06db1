/*
 * Lets an expert view and change the consultation fee and description. On start it loads the saved
 * values for the stored user id into tvParent and tvContent. A click on rlExpertMoney opens an
 * input dialog, and a valid number from it is written into tvParent. The submit button sends both
 * texts. tvParent is the state shared by the dialog, the loader and updateChargeInfo.
 */
package com.qualaLia.module.mine.activity

import android.widget.EditText
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.dialog.StyledDialog
import com.cyrevan.base.widget.dialog.interfaces.MyDialogListener
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.ActivitySetExpertMoneyBinding
import com.qualaLia.entity.ExpertChargeInfo
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.sp.SPState

class SetExpertMoneyActivity : BaseActivity<ActivitySetExpertMoneyBinding, BaseVM>() {

    override fun getLayoutId(): Int = R.layout.activity_set_expert_money

    override fun getVModel(): Class<BaseVM>? = BaseVM::class.java

    override fun bindViewMode(binding: ActivitySetExpertMoneyBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        //设置价格
        binding.rlExpertMoney.setOnClickListener {
            val styledDialog = StyledDialog.buildNormalInput(
                "设置费用",
                "请输入咨询费用",
                null,
                "",
                null,
                object : MyDialogListener() {
                    override fun onInputValid(
                        input1: CharSequence?,
                        input2: CharSequence?,
                        editText1: EditText?,
                        editText2: EditText?
                    ): Boolean {
                        try {
                            if (isEmpty(input1)) {
                                showToast("请输入咨询费用")
                                return false;
                            }
                            // toFloatOrNull gives null for text such as "12a", so the elvis branch
                            // shows a toast, and the return inside let leaves onInputValid with
                            // false.
                            val charge = input1.toString().toFloatOrNull() ?: let {
                                showToast("请输入数字类型")
                                return false
                            }

                            // Written as !(charge > 0) so that NaN, which toFloatOrNull accepts
                            // for "NaN", is rejected along with "0" and "-5", while "12.5" passes.
                            if (!(charge > 0)) {
                                showToast("费用必须大于0")
                                return false
                            }
                        } catch (e: Exception) {
                            showToast("请输入数字类型")
                            return false
                        }

                        return true
                    }

                    override fun onFirst() {
                    }

                    override fun onSecond() {
                    }

                    override fun onGetInput(input1: CharSequence?, input2: CharSequence?) {
                        // Stores the raw input, not the parsed float, so "012" stays "012" and is
                        // sent as typed.
                        binding.tvParent.text = input1.toString()
                    }
                })
            // The safe-call chain stops at the first null result, so later settings are skipped if
            // an earlier call returns null.
            styledDialog?.setBtnText("确认", "取消")
                ?.setActivity(this)?.isInput2HideAsPassword = false
            styledDialog?.setCancelable(true, true)
            styledDialog?.show()
        }
        //提交
        binding.tvSubmit.setOnClickListener {
            updateChargeInfo()
        }

        requestExpertChargeInfo()
    }

    /**
     * Requires a fee and content, then posts both as strings. Every response path dismisses the
     * progress dialog, and only success finishes the screen.
     */
    fun updateChargeInfo() {
        val chargeStr = binding.tvParent.text.toString()
        if (isEmpty(chargeStr)) {
            showToast("请设置咨询费用")
            return
        }
        val contentStr = binding.tvContent.text.toString()
        if (isEmpty(contentStr)) {
            showToast("请输入咨询内容")
            return
        }

        showProgressDialog("正在提交信息...")
        LanHanApi().updateExpertChargeInfo(chargeStr, contentStr, object :
            BaseResponseHandler<BaseResponse<Any?>>() {
            override fun success(data: Any?) {
                dismissDialog()
                showToast("设置成功")
                finish()
            }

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

    /**
     * Fields are filled only when the payload is an ExpertChargeInfo and that value is non-empty,
     * so a missing value keeps the current text. A failed load finishes the activity.
     */
    fun requestExpertChargeInfo() {
        LanHanApi().getExpertChargeInfo(
            SPState.getInstance().uid,
            object : BaseResponseHandler<BaseResponse<ExpertChargeInfo>>() {
                override fun success(data: Any?) {
                    if (data is ExpertChargeInfo) {
                        if (isNotEmpty(data.charge)) {
                            binding.tvParent.text = data.charge.toString()
                        }
                        if (isNotEmpty(data.content)) {
                            binding.tvContent.setText(data.content.toString())
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }

            })
    }
}
