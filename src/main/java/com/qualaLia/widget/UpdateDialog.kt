/*
 * Shows an update prompt as a full-screen dialog. newInstance stores an UpdateParam in the
 * arguments, and onCreateView reads its text and its force flag from them. The update button posts
 * UpdateAppEvent through EBUtils and then dismisses. The close button and taps on the root dismiss
 * only when the update is not forced. onStart makes the window transparent, full-screen and
 * non-cancelable. show adds the fragment with a transaction that allows state loss.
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
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.cyrevan.base.utils.EBUtils
import com.qualaLia.R
import com.qualaLia.entity.UpdateParam
import com.qualaLia.event.UpdateAppEvent

import io.rong.imkit.widget.BaseDialogFragment

import java.lang.reflect.Field

class UpdateDialog  : BaseDialogFragment() {

    var mMainView: View? = null
    var isForce = false

    var tv_content:TextView?  = null
    var iv_close:ImageView? = null
    var tv_update:TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and reused on later calls. The listeners and the force state
        // are applied again each time.
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.dialog_update, container, false)
        }
        iv_close = mMainView?.findViewById(R.id.iv_close)
        tv_content = mMainView?.findViewById(R.id.tv_content)
        tv_update = mMainView?.findViewById(R.id.tv_update)

        val args = arguments
        if (args != null) {
            // The key must match the one used in newInstance. If the key is missing or holds
            // another type, isForce keeps its previous value, which starts as false, and the
            // layout's default text stays.
            val info = args.getSerializable("info")
            if (info is UpdateParam) {
                isForce = info.isForceUpdate
                tv_content?.setText(info.content)
            }
        }

        tv_update?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                EBUtils.post(UpdateAppEvent())
                this@UpdateDialog.dismiss()
            }
        })
        iv_close?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                this@UpdateDialog.dismiss()
            }
        })
        if (isForce) {
            iv_close?.visibility = View.GONE
        } else {
            iv_close?.visibility = View.VISIBLE
        }
        // Children that have their own listeners handle their own taps. Any other tap on the root
        // dismisses the dialog unless the update is forced.
        mMainView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (!isForce) {
                    this@UpdateDialog.dismiss()
                }
            }
        })

        return mMainView
    }

    override fun onStart() {
        super.onStart()
        // Throws if the dialog has no window. By onStart the dialog exists, so getDialog() is
        // expected to return it.
        val window: Window = getDialog().getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val lp: WindowManager.LayoutParams = window.getAttributes()
        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(lp)
        // The back key and outside touches no longer cancel the dialog. Only the click handlers
        // above close it.
        setCancelable(false)
    }



    override fun show(manager: FragmentManager?, tag: String?) {
        // 利用反射改变字段值
        try {
            // Both private DialogFragment flags are set to false by reflection. If either lookup
            // fails, the stack trace is printed and showing still goes ahead.
            val dfClass: Class<*> = Class.forName("android.support.v4.app.DialogFragment")
            val obj: Any? = this
            var field: Field = dfClass.getDeclaredField("mDismissed")
            field.setAccessible(true)
            field.set(obj, false)
            field = dfClass.getDeclaredField("mShownByMe")
            field.setAccessible(true)
            field.set(obj, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager?.beginTransaction()
        // With a null manager nothing is added. commitAllowingStateLoss does not throw if the
        // activity's state has already been saved.
        ft?.add(this, tag)
        ft?.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(info: UpdateParam): UpdateDialog {
            val fragment = UpdateDialog()
            val args = Bundle()
            args.putSerializable("info", info)
            fragment.setArguments(args)
            return fragment
        }
    }
}
