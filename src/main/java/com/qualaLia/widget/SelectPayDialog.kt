/*
 * Shows a full-screen dialog anchored to the bottom that lists payment methods from a serialized
 * list and lets at most one of them be marked as chosen. newInstance stores that list under "list"
 * and a MemberInfo under "info", and onCreateView loads the list into the inner PayAdapter, whose
 * rows show each method's name, image and check state. Tapping a row rewrites every item's
 * isChecked flag and redraws the list, so the selection is held in the beans themselves rather
 * than in the dialog. Showing works as in MemberDialog: DialogFragment flags are reset through
 * reflection and the fragment is added with a commit that tolerates state loss.
 */
package com.qualaLia.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MemberInfo
import com.qualaLia.entity.PayMehodBean
import com.qualaLia.utils.ImageUtils
import io.rong.imkit.widget.BaseDialogFragment
import java.lang.reflect.Field

class SelectPayDialog : BaseDialogFragment() {

    var rv: RecyclerView? = null
    var tv_submit: TextView? = null

    var mMainView: View? = null

    /**
     * Created together with the fragment, so the adapter keeps its items and their check flags
     * when the view is built again.
     */
    var mAdapter: PayAdapter = PayAdapter()

    companion object {
        fun newInstance(list: ArrayList<PayMehodBean>, info: MemberInfo): SelectPayDialog {
            val dialog = SelectPayDialog()
            val bundle = Bundle().apply {
                putSerializable("list", list)
                putSerializable("info", info)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.dialog_select_pay, container, false)
        }
        rv = mMainView?.findViewById(R.id.rv)
        tv_submit = mMainView?.findViewById(R.id.tv_submit)
        rv?.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Exactly the tapped index ends up checked: with three methods and a tap at
                // position 1, the flags become false, true, false.
                mAdapter.data?.forEachIndexed { index, memberInfo ->
                    memberInfo.isChecked = index == position
                }
                // The whole list is notified because the previously checked row has to be redrawn
                // as well as the tapped one.
                mAdapter.notifyDataSetChanged()
            }

        })
        // A missing "list" entry leaves the adapter empty, and any value that is present is cast
        // to ArrayList<PayMehodBean>.
        arguments?.let {
            val serializable = it.getSerializable("list")
            serializable?.let {
                mAdapter.setNewData(it as ArrayList<PayMehodBean>)
            }
        }
        tv_submit?.setOnClickListener {

        }
        return mMainView
    }

    //在这里修改dialog的样式
    override fun onStart() {
        super.onStart()
        //去掉dialog的边框
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val lp = window.attributes
        // Unlike MemberDialog, this window is anchored to the bottom, although its size flags
        // still ask for the whole screen.
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.FILL_PARENT//设置dialog宽度为屏幕的宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT//设置dialog高度为屏幕的高度
        window.attributes = lp
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        // Reflection resets DialogFragment's mDismissed and mShownByMe to false. If that fails,
        // the exception is printed and the fragment is still added below.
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
        ft?.commitAllowingStateLoss()
    }

    inner class PayAdapter : BaseQuickAdapter<PayMehodBean, BaseViewHolder>(R.layout.item_pay_way) {
        /**
         * Every read here tolerates null: a null item gives a null name and image and an unchecked
         * box.
         */
        override fun convert(helper: BaseViewHolder?, item: PayMehodBean?) {

            helper?.setText(R.id.tv_pay, item?.name)
            ImageUtils.loadImage(item?.image, helper?.getView<ImageView>(R.id.iv_pay))
            // Rows are recycled, so the check state is set on every bind; this way a row never
            // keeps the previous item's tick.
            helper?.getView<CheckBox>(R.id.cb)?.isChecked = item?.isChecked ?: false
        }

    }
}
