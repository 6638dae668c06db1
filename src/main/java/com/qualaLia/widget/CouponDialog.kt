/*
 * Shows a coupon in a full-screen dialog with its used or unused status and its QR image, and lets
 * the user save that image to the gallery or start a member order. Callers build it through
 * newInstance, which stores the CouponInfo under "info"; onCreateView reads it back, binds the
 * views and wires the buttons. To save, the dialog draws the QR ImageView into a bitmap and asks
 * for storage permission before writing the file and closing. The order button sends memberInfo's
 * charge and id to the order API, and on success posts a CreateMemberOrderEvent and dismisses.
 */
package com.qualaLia.widget

import android.graphics.Bitmap
import android.graphics.Canvas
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
import android.widget.ImageView
import android.widget.TextView

import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.toast.ToastUtils
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.entity.CouponInfo
import com.qualaLia.entity.MemberInfo
import com.qualaLia.entity.MemberOrderBean
import com.qualaLia.event.CreateMemberOrderEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqMemberOrderParam
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.LanHanUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

import io.rong.imkit.widget.BaseDialogFragment

class CouponDialog : BaseDialogFragment() {
    /**
     * Inflated only once and kept, so a later onCreateView returns the same view tree and only
     * finds the children and attaches the listeners again.
     */
    var mMainView: View? = null
    var tv_status: TextView? = null
    var tv_save: TextView? = null
    var tv_cancel: TextView? = null
    var tv_go: TextView? = null
    var iv_qrcode: ImageView? = null
    /**
     * Supplies the amount and member id that the order button sends; when it is null, both are
     * sent as empty strings.
     */
    var memberInfo: MemberInfo? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.dialog_coupon, container, false)
        }

        tv_status = mMainView?.findViewById(R.id.tv_status)
        tv_save = mMainView?.findViewById(R.id.tv_save)
        tv_cancel = mMainView?.findViewById(R.id.tv_cancel)
        tv_go = mMainView?.findViewById(R.id.tv_go)
        iv_qrcode = mMainView?.findViewById(R.id.iv_qrcode)

        // If the arguments are missing or hold anything other than a CouponInfo, the status text
        // and QR image stay as the layout defines them.
        arguments?.let {
            val infoTmp = it.getSerializable("info")
            if (infoTmp is CouponInfo) {
                // Status 0 shows the unused label; every other value, including unknown codes,
                // shows the used label.
                if (infoTmp.status == 0) {
                    tv_status?.text = "未使用"
                } else {
                    tv_status?.text = "已使用"
                }

                LanHanUtils.loadImg(infoTmp.qrCode, iv_qrcode)
            }
        }

        // Shared by all clicks of the save button, so a bitmap captured on an earlier click stays
        // and is saved again when a later capture is skipped.
        var bmp: Bitmap? = null


        tv_save?.setOnClickListener {
            val qr = iv_qrcode
            // Requires a drawable and a laid-out size, because createBitmap throws on a zero width
            // or height.
            if (qr?.drawable != null && qr.width > 0 && qr.height > 0) {
                bmp = Bitmap.createBitmap(qr.width, qr.height, Bitmap.Config.ARGB_8888)
                // Draws the ImageView itself, so the bitmap matches the view's on-screen size and
                // scaling rather than the loaded image's own resolution.
                qr.draw(Canvas(bmp!!))
            }
            if (bmp == null) {
                ToastUtils.showToast("二维码保存失败,请重新查看优惠券信息")
                return@setOnClickListener
            }

            // The current time in milliseconds becomes the file name, so each save gets a distinct
            // name unless two saves fall in the same millisecond.
            saveCouponImage(bmp, System.currentTimeMillis().toString())
        }

        tv_cancel?.setOnClickListener {
            this@CouponDialog.dismissAllowingStateLoss()
        }

        tv_go?.setOnClickListener {
            val param = ReqMemberOrderParam()
            // Amount and realAmount both take the same charge value.
            param.amount = memberInfo?.charge ?: ""
            param.memberId = memberInfo?.memberId ?: ""
            param.realAmount = memberInfo?.charge ?: ""
            LanHanApi().createMemberOrder(param, object : BaseResponseHandler<BaseResponse<MemberOrderBean>>() {
                override fun success(data: Any?) {
                    // Any other data type is ignored, and the dialog stays open with no message.
                    if (data is MemberOrderBean) {
                        val event = CreateMemberOrderEvent()
                        event.bean = data
                        EBUtils.post(event)
                        dismiss()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
        }

        // Because the window fills the screen, a tap on any part of the root that no child handles
        // closes the dialog.
        mMainView?.setOnClickListener { v ->
            dismiss()
        }
        return mMainView
    }


    /**
     * Does nothing when the fragment has no context; if permission is denied, the dialog stays
     * open and shows a toast.
     */
    fun saveCouponImage(bmp: Bitmap?, fileName: String) {
        context?.let {
            AndPermission.with(it)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        ImageUtils.saveBmp2Gallery(context, bmp, fileName)
                        this@CouponDialog.dismissAllowingStateLoss()
                    }
                    .onDenied {
                        ToastUtils.showToast("请打开文件读写权限")
                    }
                    .start()
        }
    }




    override fun onStart() {
        super.onStart()
        var win = dialog.window!!
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        var lp = win.attributes
        // Both dimensions are MATCH_PARENT, so the transparent window covers the whole display.
        lp.gravity = Gravity.CENTER
        //宽度持平
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度持平
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        win.attributes = lp

        isCancelable = true
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        // Clears the private mDismissed and mShownByMe flags of the support DialogFragment by
        // reflection, because this override never calls the base show; if a field lookup fails,
        // the stack trace is printed and the add still runs.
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

        // commitAllowingStateLoss lets the add go through after the host has saved its state,
        // where a plain commit would throw; with a null manager, nothing is shown.
        var ft = manager?.beginTransaction()
        ft?.add(this, tag)
        ft?.commitAllowingStateLoss()
    }

    companion object {
        /**
         * The "info" key must match the one onCreateView reads.
         */
        fun newInstance(info: CouponInfo): CouponDialog {
            val dialog = CouponDialog()
            val bundle = Bundle()
            bundle.putSerializable("info", info)
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
