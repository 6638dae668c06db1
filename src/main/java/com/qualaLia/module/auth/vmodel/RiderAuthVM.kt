/*
 * Backs a rider verification form by collecting the work address, market, real name, phone, ID
 * number and two ID-card photos into one request object, then submitting it. Each photo button
 * asks for storage permission, opens an image chooser, turns the picked URI into a File and
 * uploads it, and the returned URL is written into the matching params field. Submission runs
 * checkInfo first, so both uploads must have succeeded before the request is sent. The address
 * text is filled from an address-selection event.
 */
package com.qualaLia.module.auth.vmodel

import android.databinding.ObservableField
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.ZalvoLix.widget.T
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.http.response.GsonResponseHandler
import com.garrefen.network.LanHanApi
import com.qualaLia.component.LHLog
import com.qualaLia.entity.UploadImageResult
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqMerchantParam
import com.qualaLia.utils.PictureUtils
import com.linchaolong.android.imagepicker.ImagePicker
import com.linchaolong.android.imagepicker.cropper.CropImage
import com.linchaolong.android.imagepicker.cropper.CropImageView
import com.yanzhenjie.permission.AndPermission

import java.io.File

class RiderAuthVM : BaseVM() {

    //请求参数
    var params : ReqMerchantParam = ReqMerchantParam()
    //默认是编辑模式
    var isEdit = ObservableField<Boolean>(true)
    //选中的地址
    var selectAddr = ObservableField<String>("")
    var isChecked = ObservableField<Boolean>(false)

    /**
     * The id 1 (front) or 2 (back) passed to startPhoto is carried through to uploadImage, where
     * it picks the params field that receives the URL.
     */
    var getFrontImage = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            startPhoto(1)
        }
    }

    var getBackImage = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            startPhoto(2)
        }
    }

    var submit = object : View.OnClickListener {
        override fun onClick(p0: View?) {

            if (checkInfo()) {

                // The dialog is dismissed in both the success and failure callbacks, so it never
                // stays open after the request ends.
                showProgressDialog("正在提交信息...")
                LanHanApi().riderAuth(params, object : BaseResponseHandler<BaseResponse<Any>>() {
                    override fun success(data: Any?) {
                        showToast("信息提交成功")
                        dismissDialog()
                        finishActivity()
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        dismissDialog()
                        showToast(errorMsg)
                    }
                })
            }

        }
    }

    /**
     * Checks run in a fixed order and stop at the first empty value, so only one prompt appears
     * per tap; the address is checked through selectAddr rather than a field of params.
     */
    fun checkInfo(): Boolean {

        if (TextUtils.isEmpty(selectAddr.get())) {
            T.ss("请选择工作城市")
            return false
        }

        if (TextUtils.isEmpty(params.marketId)) {
            T.ss("请选择农贸市场")
            return false
        }

        if (TextUtils.isEmpty(params.name)) {
            T.ss("请输入真实姓名")
            return false
        }

        if (TextUtils.isEmpty(params.mobile)) {
            T.ss("请输入手机号")
            return false
        }

        if (TextUtils.isEmpty(params.idCard)) {
            T.ss("请输入身份证号")
            return false
        }

        // The two image fields are set only by uploadImage's success callback, so a failed upload,
        // or one that returned no URL, leaves them empty and blocks submission here.
        if (TextUtils.isEmpty(params.idCardFrontImg)) {
            T.ss("请上传身份证正面照")
            return false
        }

        if (TextUtils.isEmpty(params.idCardBackImg)) {
            T.ss("请上传身份证反面照")
            return false
        }

        return true
    }

    fun startPhoto(id: Int) {

        // With no context nothing happens and no message is shown.
        mContext?.let {
            AndPermission.with(it)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted { data ->

                    when (id) {
                        1 -> imagePicker.setTitle("身份证正面选取")
                        2 -> imagePicker.setTitle("身份证反面选取")
                    }
                    // Cropping is turned off and onCropImage is empty, so uploads start only from
                    // onPickImage.
                    imagePicker.setCropImage(false)

                    LHLog.d("devtag", "startChooser:")
                    imagePicker.startChooser(activity, object : ImagePicker.Callback() {
                        //选择图片回调
                        override fun onPickImage(imageUri: Uri) {
                            LHLog.d("devtag", "onPickImage:${imageUri.path}")

                            uploadImage(id, getFile(imageUri))
                        }
                        override fun onCropImage(imageUri: Uri) {

                        }
                        //自定义裁剪配置
                        override fun cropConfig(builder: CropImage.ActivityBuilder) {
                            builder.setMultiTouchEnabled(false)
                                .setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setRequestedSize(960, 540)
                                .setAspectRatio(16, 9)
                        }

                        //用户拒绝授权回调
                        override fun onPermissionDenied(
                            requestCode: Int,
                            permissions: Array<String>,
                            grantResults: IntArray
                        ) {
                            showToast("请打开权限")

                        }
                    })


                }
                .onDenied {
                    showToast("请打开文件读写权限")
                }.start()

        }


    }

    /**
     * One picker instance serves both photo buttons, so startPhoto sets the title again on every
     * call.
     */
    var imagePicker = ImagePicker()

    /**
     * A content URI is copied into the cache directory; otherwise the File is built from the
     * URI's path component.
     */
    fun getFile(uri: Uri): File {
        Log.e("devtag","uri path:" + uri.path)

        return PictureUtils.fileOf(mContext, uri)
    }


    fun uploadImage(id: Int, file: File) {

        // Any id other than 1 or 2 shows no dialog, but onFinish still calls dismissDialog.
        when (id) {
            1 -> showProgressDialog("正在上传身份证正面照...")
            2 -> showProgressDialog("正在上传身份证反面照...")
        }

        LanHanApi().uploadImage("file", file, object :
            GsonResponseHandler<UploadImageResult>() {
            override fun onSuccess(statusCode: Int, response: UploadImageResult?) {
                when (id) {
                    // Only the first returned URL is kept; if the response or its urls is null an
                    // empty string is stored, which checkInfo treats as not uploaded.
                    1 -> params.idCardFrontImg = response?.urls?.get(0) ?: ""
                    2 -> params.idCardBackImg = response?.urls?.get(0) ?: ""
                    3 -> params.certificateImg = response?.urls?.get(0) ?: ""
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
            }

            // Runs after either outcome and closes the progress dialog opened above.
            override fun onFinish() {
                dismissDialog()
            }
        })
    }

    fun receiveSelectAddrEvent(event: SelectAddrFourEvent) {

            // Joins the three names with single spaces, so parts "A", "B" and "C" give "A B C"; a
            // null part appears as the text "null", and checkInfo only tests whether the result is
            // empty.
            selectAddr.set("${event?.provinceName} ${event?.cityName} ${event?.areaName}")

    }

}
