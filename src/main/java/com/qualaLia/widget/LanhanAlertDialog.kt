/*
 * Shows a centred alert with one message and cancel and OK buttons. newInstance wraps the message
 * in an UpdateParam stored under "info". onCreateView reads the message's content and force flag,
 * binds the buttons and returns the cached view. Each button runs the listener the caller set, or
 * dismisses the dialog if none is set. onStart sizes the window to three quarters of the screen
 * width and makes the dialog non-cancelable, and show commits its own transaction allowing state
 * loss.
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
import android.widget.Button
import android.widget.TextView

import com.qualaLia.R
import com.qualaLia.entity.UpdateParam

import io.rong.imkit.widget.BaseDialogFragment

/**
 * 全局升级提示
 */
class LanhanAlertDialog : BaseDialogFragment() {
    /**
     * Inflated once and reused across onCreateView calls; the children and listeners are bound
     * again each time.
     */
    var mMainView: View? = null
    var mCancelListener: View.OnClickListener? = null
    var mOkListener: View.OnClickListener? = null
    var tvContent: TextView? = null
    var btnCancel: Button? = null
    var btnOk: Button? = null
    /**
     * When true, taps on the root outside the buttons no longer dismiss the dialog; the buttons
     * still follow their listeners.
     */
    var isForce: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.dialog_lanhan_alert, container, false)
        }

        tvContent = mMainView?.findViewById(R.id.tv_content)
        btnCancel = mMainView?.findViewById(R.id.btn_cancel)
        btnOk = mMainView?.findViewById(R.id.btn_ok)

        arguments?.let {
            val infoTmp = it.getSerializable("info")
            if (infoTmp is UpdateParam) {
                isForce = infoTmp.isForceUpdate
                tvContent?.text = infoTmp.content
            }
        }

        // The listeners are read at click time, so the setters may be called after show; a
        // listener that is set replaces the default dismiss and must close the dialog itself.
        btnCancel?.setOnClickListener {
            if (mCancelListener != null) {
                mCancelListener?.onClick(btnCancel)
            } else {
                dismiss()
            }
        }

        btnOk?.setOnClickListener {
            if (mOkListener != null) {
                mOkListener?.onClick(btnOk)
            } else {
                dismiss()
            }
        }



        mMainView?.setOnClickListener {
            //代表强制更新
            if (!isForce) {
                dismiss()
            }
        }
        return mMainView
    }

    /**
     * 设置取消点击响应事件,点击默认dismiss
     */
    fun setCancelClickListener(listener : View.OnClickListener) {
        mCancelListener = listener
    }

    /**
     * 设置确定点击响应事件, 点击默认dismiss
     */
    fun setOkClickListener(listener: View.OnClickListener) {
        mOkListener = listener


    }

    override fun onStart() {
        super.onStart()
        var win = dialog.window!!
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //使得点击对话框外部不消失对话框
        var dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm);

        var lp = win.attributes
        lp.gravity = Gravity.CENTER
        // On a display 1080 pixels wide, this gives a window 810 pixels wide; the height follows
        // the content.
        lp.width = (dm.widthPixels * 0.75).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp

        // Stops the back key from cancelling the dialog, so only the buttons or a root tap can
        // close it.
        isCancelable = false
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        // Clears the private mDismissed and mShownByMe flags of the support DialogFragment by
        // reflection, because this override never calls the base show; if a lookup fails, the
        // stack trace is printed and the add below still runs.
        try {
            var c = Class.forName("android.support.v4.app.DialogFragment")
            var o = this
            var dismissed = c.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(o, false)
            var showByMe = c.getDeclaredField("mShownByMe")
            showByMe.isAccessible = true
            showByMe.set(o, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // commitAllowingStateLoss lets the add succeed after the host has saved its state; with a
        // null manager, nothing is shown.
        var ft = manager?.beginTransaction()
        ft?.add(this, tag)
        ft?.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(message: String): LanhanAlertDialog {
            val dialog = LanhanAlertDialog()
            val bundle = Bundle()
            // Only content is set, so isForceUpdate keeps UpdateParam's default.
            bundle.putSerializable("info", UpdateParam().apply { content = message })
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
