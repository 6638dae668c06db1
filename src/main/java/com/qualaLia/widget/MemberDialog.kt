/*
 * Shows a centred, full-screen dialog that describes one membership tier and turns a tap on its
 * action view into a member-order request. The tier arrives as a serialized MemberInfo under the
 * "info" key, which only newInstance puts into the arguments, and onCreateView reads it back from
 * there. Without it, the texts stay as the layout has them and the order is sent with empty
 * values. A successful order is passed on as an EBUtils event and closes the dialog, while a
 * failure only shows a toast. show is overridden to reset two DialogFragment flags by reflection
 * and then add the fragment with a commit that tolerates state loss.
 */
package com.qualaLia.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.toast.ToastUtils
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.entity.MemberInfo
import com.qualaLia.entity.MemberOrderBean
import com.qualaLia.event.CreateMemberOrderEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqMemberOrderParam
import io.rong.imkit.widget.BaseDialogFragment
import java.lang.reflect.Field

class MemberDialog : BaseDialogFragment() {

    var memberType: String = ""
    var memberDesc: String = ""
    var money: String = ""

    var mMainView: View? = null
    var tv_membertype: TextView? = null
    var tv_desc: TextView? = null
    var tv_money: TextView? = null
    var tv_go: TextView? = null

    /**
     * Set only from the "info" argument in onCreateView, and stays null when that entry is missing
     * or is not a MemberInfo.
     */
    var memberInfo: MemberInfo? = null

    companion object {
        fun newInstance(info: MemberInfo): MemberDialog {
            val dialog = MemberDialog()
            val bundle = Bundle().apply {
                putSerializable("info", info)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is inflated once and kept, so a later onCreateView on the same instance
        // reuses it, while the child lookups below run every time.
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.dialog_member, container, false)
        }
        tv_membertype = mMainView?.findViewById(R.id.tv_memebertype)
        tv_desc = mMainView?.findViewById(R.id.tv_content)
        tv_money = mMainView?.findViewById(R.id.tv_money)
        tv_go = mMainView?.findViewById(R.id.tv_go)
        arguments?.let {
            val serializable = it.getSerializable("info")
            if(serializable is MemberInfo){
                memberInfo = serializable
                memberInfo?.let {
                    tv_membertype?.text = it.name
                    tv_desc?.text = it.content
                    tv_money?.text = "需要充值金额:${it.charge}元"
                    // money mirrors the displayed charge: a charge of "30" shows 需要充值金额:30元 and
                    // sets money to "30".
                    money = it.charge
                }
            }
        }
        tv_go?.setOnClickListener {
            val param = ReqMemberOrderParam()
            // amount and realAmount both carry the tier's charge, and a missing MemberInfo sends
            // empty strings rather than null.
            param.amount = memberInfo?.charge?:""
            param.memberId = memberInfo?.memberId?:""
            param.realAmount = memberInfo?.charge?:""

            LanHanApi().createMemberOrder(param, object: BaseResponseHandler<BaseResponse<MemberOrderBean>>(){
                override fun success(result: Any?) {
                    // Only a MemberOrderBean result posts the event and closes the dialog; any
                    // other result leaves it open with no message.
                    if (result is MemberOrderBean) {
                        EBUtils.post(CreateMemberOrderEvent().apply {
                            bean = result
                        })
                        dismiss()
                    }
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
        }
        // A tap on the root view closes the dialog, but the order view has its own click listener,
        // so taps on it do not reach this one.
        mMainView?.setOnClickListener {
            dismiss()
        }
        return mMainView
    }

    //在这里修改dialog的样式
    override fun onStart() {
        super.onStart()
        //去掉dialog的边框
        val window = dialog.window
        // A fully transparent ColorDrawable replaces the default window background.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // The attributes object is edited and then reassigned, which is what makes the window
        // apply the new gravity and size.
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.FILL_PARENT//设置dialog宽度为屏幕的宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT//设置dialog高度为屏幕的高度
        window.attributes = lp
        //设置点击外围解散
        isCancelable = true
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        // Reflection sets DialogFragment's private mDismissed and mShownByMe to false before
        // adding. If the class or either field cannot be found, the exception is printed and the
        // add still goes ahead.
        try {
            val clz = Class.forName("android.support.v4.app.DialogFragment")
            val obj = this
            var field: Field? = clz.getDeclaredField("mDismissed")
            field!!.isAccessible = true
            field.set(obj, false)
            field = clz.getDeclaredField("mShownByMe")
            field!!.isAccessible = true
            field!!.set(obj, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ft = manager?.beginTransaction()
        ft?.add(this, tag)
        // commitAllowingStateLoss does not throw when the host has already saved its state, as a
        // plain commit would. In that case, though, the added dialog is not part of the saved
        // state.
        ft?.commitAllowingStateLoss()
    }
}
