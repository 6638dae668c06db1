/*
 * Backs an expert certification form. Observable fields hold the user's entries, and click
 * listeners send a verification code, pick and upload three images, and submit the form. Each
 * image goes through startPhoto, which asks for storage permission and opens the chooser, and then
 * through uploadImage, which stores the returned URL in the matching image field. The address
 * event writes region codes straight into params, and checkInfo copies the other fields into that
 * same params object just before submit sends it. Uploads and the address choice must therefore
 * finish before submit can pass.
 */
package com.qualaLia.module.auth.vmodel

import android.databinding.ObservableField
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ZalvoLix.util.LMobileInfo
import com.ZalvoLix.widget.T
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.http.response.GsonResponseHandler
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.component.LHLog
import com.qualaLia.entity.UploadImageResult
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqExpertAuthParam
import com.qualaLia.utils.ToastUtils
import com.qualaLia.utils.PictureUtils
import com.linchaolong.android.imagepicker.ImagePicker
import com.linchaolong.android.imagepicker.cropper.CropImage
import com.linchaolong.android.imagepicker.cropper.CropImageView
import com.yanzhenjie.permission.AndPermission
import java.io.File

class ExpertAuthVM : BaseVM() {

    var name = ObservableField("")

    var id = ObservableField("")

    var mobile = ObservableField("")

    var status = ObservableField(-1)

    var isSendCode = ObservableField(false)

    var major = ObservableField("")

    var selectAddr = ObservableField("")

    var address = ObservableField("")

    var idCard = ObservableField("")

    // 身份证正面照
    var idCardFrontImg = ObservableField("")

    // 身份证反面照
    var idCardBackImg = ObservableField("")

    // 营业执照
    var certificateImg = ObservableField("")

    /**
     * onPickImage sets this to the local path of the picked image. idCardFrontImg only receives
     * the server URL once the upload succeeds, and checkInfo looks only at the URL fields.
     */
    var idCardFrontImgUri = ObservableField("")

    var idCardBackImgUri = ObservableField("")

    var certificateImgUri = ObservableField("")

    var expertType = ObservableField("")

    var code = ObservableField("")

    /**
     * receiveSelectAddrEvent fills these together with params.province, city and county, so they
     * always hold the same codes.
     */
    var provinceCode: String = ""

    var cityCode: String = ""

    var areaCode: String = ""

    // 是否允许编辑
    var isEdit = ObservableField(true)

    var isChecked = ObservableField(false)

    /**
     * This one request object is shared: receiveSelectAddrEvent writes region codes into it,
     * checkInfo writes the rest, and submit sends it.
     */
    var params = ReqExpertAuthParam()

    var agreement = View.OnClickListener {
        JumpUtils.startExpertAgreement(mContext)
    }

    /**
     * Validates the phone number locally before asking the server to send a code. Every failure
     * shows a toast and sends no request.
     */
    var getCode = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            if (TextUtils.isEmpty(mobile.get())) {
                T.ss("请输入手机号码")
                return
            }
            // The length check runs before isMobileNO, so a number that is not 11 characters gets
            // its own message.
            if (mobile.get()?.length != 11) {
                T.ss("请输入正确的手机号码")
                return
            }
            if (!LMobileInfo.isMobileNO(mobile.get())) {
                T.ss("手机号码输入错误")
                return
            }

            val lanHanApi = LanHanApi()
            val response = object : BaseResponseHandler<BaseResponse<Any>>() {
                override fun success(data: Any?) {
                    showToast("验证码发送成")
                    // ObservableField.set does not notify observers when the value is unchanged. A
                    // second successful send therefore calls notifyChange, so observers still
                    // react when the flag is already true.
                    if (isSendCode.get() == true) isSendCode.notifyChange() else isSendCode.set(true)
                }
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }
            // The empty check above means get() is not null here.
            lanHanApi.requestAuthCode(mobile.get()!!, response)
        }
    }

    /**
     * Type codes 1 (ID front), 2 (ID back) and 3 (licence) select the title, the path field and
     * the URL field in startPhoto and uploadImage.
     */
    var getFrontImage = View.OnClickListener {
        startPhoto(1)
    }

    var getBackImage = View.OnClickListener {
        startPhoto(2)
    }

    var getLicenceImage = View.OnClickListener {
        startPhoto(3)
    }

    var submit = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Nothing is sent unless checkInfo returns true; that call also fills params with the
            // current form values.
            if(checkInfo()) {
                showProgressDialog("正在提交信息...")
                val response = object : BaseResponseHandler<BaseResponse<Any>>() {
                    override fun success(data: Any?) {
                        showToast("信息提交成功")
                        dismissDialog()
                        finishActivity()
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        dismissDialog()
                        showToast(errorMsg)
                    }
                }
                LanHanApi().authExpert(params, response)
            }
        }
    }

    /**
     * Checks each field in a fixed order and returns false at the first failure, after showing a
     * toast. Values are written into params as each check passes, so a failed run leaves the
     * earlier fields already written.
     */
    fun checkInfo(): Boolean {
        if(TextUtils.isEmpty(mobile.get())) {
            T.ss("请输入手机号码")
            return false
        }
        if(!LMobileInfo.isMobileNO(mobile.get())) {
            T.ss("手机号码输入错误")
            return false
        }
        params.mobile = mobile.get()!!
        if(TextUtils.isEmpty(name.get())) {
            T.ss("请输入真实姓名")
            return false
        }
        params.name = name.get()!!
        if(TextUtils.isEmpty(idCard.get())) {
            T.ss("请输入身份证号")
            return false
        }
        // This reads params.expertType directly rather than the expertType field.
        if(TextUtils.isEmpty(params.expertType)) {
            T.ss("请选择专家类型")
            return false
        }
        params.idCard = idCard.get()!!
        if(TextUtils.isEmpty(code.get())) {
            T.ss("请输入验证码")
            return false
        }
        params.validCode = code.get()!!
        // Only receiveSelectAddrEvent sets selectAddr, and that same call fills the region codes
        // in params. A non-empty value therefore means the codes have been written.
        if(TextUtils.isEmpty(selectAddr.get())) {
            T.ss("请选择地址")
            return false
        }
        if(TextUtils.isEmpty(address.get())) {
            T.ss("请填写详细地址")
            return false
        }
        params.address = address.get()!!
        if(TextUtils.isEmpty(major.get())) {
            T.ss("请输入擅长领域")
            return false
        }
        params.major = major.get()!!
        if(TextUtils.isEmpty(idCardFrontImg.get())) {
            T.ss("请上传身份证正面照")
            return false
        }
        params.idCardFrontImg = idCardFrontImg.get()!!
        if(TextUtils.isEmpty(idCardBackImg.get())) {
            T.ss("请上传身份证反面照")
            return false
        }
        params.idCardBackImg = idCardBackImg.get()!!
        if(TextUtils.isEmpty(certificateImg.get())) {
            T.ss("请上传营业执照")
            return false
        }
        // A null isChecked counts as unchecked.
        if (!(isChecked.get() ?: false)) {
            T.ss("请选择认证协议")
            return false
        }
        params.certificateImg = certificateImg.get()!!
        return true
    }

    fun startPhoto(type: Int) {
        // With no context, nothing happens and no permission prompt is shown.
        mContext?.let {
            AndPermission.with(it)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted {
                        if (type == 1) {
                            imagePicker.setTitle("身份证正面选取")
                        } else if (type == 2) {
                            imagePicker.setTitle("身份证反面选取")
                        } else if (type == 3) {
                            imagePicker.setTitle("营业执照选取")
                        }
                        // Cropping is off, so the picked image goes straight to onPickImage and
                        // onCropImage is not reached.
                        imagePicker.setCropImage(false)
                        LHLog.d("gacmy", "startChooser:")
                        imagePicker.startChooser(activity, object : ImagePicker.Callback() {
                            override fun onPickImage(imageUri: Uri) {
                                LHLog.d("gacmy", "onPickImage:" + imageUri.path)
                                if (type == 1) {
                                    idCardFrontImgUri.set(imageUri.path)
                                } else if(type == 2) {
                                    idCardBackImgUri.set(imageUri.path)
                                } else if(type == 3) {
                                    certificateImgUri.set(imageUri.path)
                                }
                                // The upload starts as soon as the image is picked. The path set
                                // above is kept even if the upload later fails.
                                uploadImage(type, getFile(imageUri))
                            }
                            override fun cropConfig(builder: CropImage.ActivityBuilder) {
                                // The requested 960×540 size matches the 16:9 aspect ratio (960/16
                                // = 540/9 = 60).
                                builder.setMultiTouchEnabled(false)
                                        .setGuidelines(CropImageView.Guidelines.OFF)
                                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                                        .setRequestedSize(960, 540)
                                        .setAspectRatio(16, 9)

                            }
                            override fun onCropImage(imageUri: Uri) {
                            }
                            override fun onPermissionDenied(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
                                showToast("请打开权限")
                            }
                        })
                    }.onDenied({
                        ToastUtils.SingleToastUtil(mContext,"请打文件读写权限")
                    }).start()

        }
    }

    /**
     * PictureUtils turns the content or file URI into a File that can be uploaded.
     */
    fun getFile(uri: Uri): File {
        Log.e("gacmy", "uri path:" + uri.path)
        return PictureUtils.fileOf(mContext, uri)
    }

    /**
     * Any type other than 1 or 2 shows the licence message, but only types 1 to 3 store a URL on
     * success.
     */
    fun uploadImage(type: Int, file: File) {
        if (type == 1) {
            showProgressDialog("正在上传身份证正面照...")
        } else if(type == 2) {
            showProgressDialog("正在上传身份证反面照...")
        } else {
            showProgressDialog("正在上传营业执照...")
        }
        val response = object : GsonResponseHandler<UploadImageResult>() {
            override fun onSuccess(statusCode: Int, response: UploadImageResult?) {
                if (type == 1) {
                    // Stores the first URL from the result. A null response or null urls sets
                    // null, which checkInfo then rejects as empty.
                    idCardFrontImg.set(response?.urls?.get(0))
                } else if(type == 2) {
                    idCardBackImg.set(response?.urls?.get(0))
                } else if(type == 3) {
                    certificateImg.set(response?.urls?.get(0))
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                showToast(errorMsg)
            }

            // The progress dialog is dismissed here rather than in onSuccess or onFailure.
            override fun onFinish() {
                dismissDialog()
            }
        }
        // The image is sent under the form field name "file".
        LanHanApi().uploadImage("file", file, response)
    }

    /**
     * A single picker is reused for all three image types; startPhoto overwrites its title on
     * every call.
     */
    var imagePicker = ImagePicker()

    fun receiveSelectAddrEvent(event: SelectAddrEvent) {
        // For example, names "P", "C" and "A" give "P C A". The codes go to both the fields and
        // params, and params uses "county" for the area code.
        selectAddr.set(event.provinceName + " " + event.cityName + " " + event.areaName)
        provinceCode = event.provinceCode
        cityCode = event.cityCode
        areaCode = event.areaCode
        params.province = event.provinceCode
        params.city = event.cityCode
        params.county = event.areaCode
    }

}
