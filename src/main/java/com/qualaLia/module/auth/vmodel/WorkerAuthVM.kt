/*
 * Backs a worker verification form whose views bind to these observable fields and click
 * listeners. Text inputs, the address event and the image uploads all write into one shared params
 * object, which submit sends only after checkInfo passes. An ID image flows from a click, through
 * startPhoto (storage permission, then the image picker), to getFile and uploadImage, whose
 * callback stores the returned URL in params. The SMS code request checks only the mobile number
 * and flags isSendCode when it succeeds.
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
import com.garrefen.router.JumpUtils
import com.qualaLia.component.LHLog
import com.qualaLia.entity.UploadImageResult
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqMerchantParam
import com.qualaLia.utils.PictureUtils
import com.linchaolong.android.imagepicker.ImagePicker
import com.linchaolong.android.imagepicker.cropper.CropImage
import com.linchaolong.android.imagepicker.cropper.CropImageView
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.io.File

class WorkerAuthVM : BaseVM() {
    /**
     * The single request object that the form, the upload callbacks and receiveSelectAddrEvent all
     * fill in; submit sends it as it stands.
     */
    var params = ReqMerchantParam()
    var isEdit = ObservableField(true)
    var isSendCode = ObservableField(false)
    /**
     * Display text only; checkInfo tests this string to decide whether a region was chosen, not
     * the codes stored in params.
     */
    var selectAddr = ObservableField("")
    /**
     * A null value is treated as unchecked in checkInfo.
     */
    var isChecked = ObservableField(false)

    var getCode = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // TextUtils.isEmpty is true for both null and "", so past these two checks mobile is
            // non-null and exactly 11 characters long, which is what the !! below relies on. Only
            // the length is checked: "138 0000 0000" (13 characters) is rejected, while any 11
            // characters pass.
            if (TextUtils.isEmpty(params.mobile)) {
                T.ss("请输入手机号码")
            } else if (params.mobile?.length != 11) {
                T.ss("请输入正确的手机号码")
            } else {
                LanHanApi().requestAuthCode(params.mobile!!, object : BaseResponseHandler<BaseResponse<Any>>() {
                    override fun success(data: Any?) {
                        showToast("验证码发送成")
                        // ObservableField.set does not notify when the new value equals the old
                        // one, so a second successful send calls notifyChange to make observers
                        // react again.
                        if (isSendCode.get() == true) isSendCode.notifyChange() else isSendCode.set(true)
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                })
            }
        }
    }

    var getFrontImage = object : View.OnClickListener {
        override fun onClick(v: View?) {
            startPhoto(1)
        }
    }
    var getBackImage = object : View.OnClickListener {
        override fun onClick(v: View?) {
            startPhoto(2)
        }
    }

    var submit = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Nothing is sent unless every field passes. The dialog is dismissed on both outcomes,
            // and the activity closes only on success.
            if (checkInfo()) {
                showProgressDialog("正在提交信息...")
                LanHanApi().workerAuth(params, object : BaseResponseHandler<BaseResponse<Any>>() {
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

    var agreement = object : View.OnClickListener {
        override fun onClick(v: View?) {
            JumpUtils.startWorkerAgreement(mContext)
        }
    }

    /**
     * Checks run in a fixed order, and only the first failing field shows its message, so the user
     * fixes one field per tap. Returns true only when every check passes, including the agreement
     * box.
     */
    fun checkInfo(): Boolean {
        Log.e("devtag", "mobile:" + params.mobile)
        if (TextUtils.isEmpty(params.name)) {
            T.ss("请输入真实姓名")
        } else if (TextUtils.isEmpty(params.idCard)) {
            T.ss("请输入身份证号")
        } else if (TextUtils.isEmpty(params.workerType)) {
            T.ss("请选择工人类型")
        } else if (TextUtils.isEmpty(params.mobile)) {
            T.ss("请输入手机号码")
        } else if (TextUtils.isEmpty(params.validCode)) {
            T.ss("请输入验证码")
        } else if (TextUtils.isEmpty(selectAddr.get())) {
            T.ss("请选择地址")
        } else if (TextUtils.isEmpty(params.address)) {
            T.ss("请填写详细地址")
        } else if (TextUtils.isEmpty(params.major)) {
            T.ss("请输入擅长领域")
        } else if (TextUtils.isEmpty(params.idCardFrontImg)) {
            T.ss("请上传身份证正面照")
        } else if (TextUtils.isEmpty(params.idCardBackImg)) {
            T.ss("请上传身份证反面照")
        } else if (!(isChecked.get() ?: false)) {
            T.ss("请选择认证协议")
        } else {
            return true
        }
        return false
    }

    /**
     * One picker is shared by both ID sides; its title is reset on each call before the chooser
     * opens.
     */
    var imagePicker = ImagePicker()

    // id: 1 = front of the ID card, 2 = back of the ID card
    fun startPhoto(id: Int) {
        // With a null mContext, nothing happens and no message is shown.
        mContext?.run {
            // Storage permission is requested first; the picker opens only from the granted
            // callback.
            AndPermission.with(this)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(object : Action<MutableList<String>?> {
                        override fun onAction(permissions: MutableList<String>?) {
                            // An id other than 1 or 2 leaves whatever title was set last.
                            if (id == 1)
                                imagePicker.setTitle("身份证正面选取")
                            else if (id == 2)
                                imagePicker.setTitle("身份证反面选取")
                            // With cropping off, onPickImage is the path that uploads the image;
                            // onCropImage does nothing here.
                            imagePicker.setCropImage(false)
                            LHLog.d("devtag", "startChooser:")
                            imagePicker.startChooser(activity, object : ImagePicker.Callback() {

                                override fun onPickImage(imageUri: Uri) {
                                    LHLog.d("devtag", "onPickImage:" + imageUri.path)
                                    // The id travels through to the upload callback, so the URL
                                    // lands in the field for the side that was tapped.
                                    uploadImage(id, getFile(imageUri))
                                }

                                override fun cropConfig(builder: CropImage.ActivityBuilder) {
                                    builder
                                            .setMultiTouchEnabled(false)
                                            .setGuidelines(CropImageView.Guidelines.OFF)
                                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                                            .setRequestedSize(960, 540)
                                            .setAspectRatio(16, 9)
                                }

                                override fun onPermissionDenied(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                                    showToast("请打开权限")
                                }

                                override fun onCropImage(imageUri: Uri) {

                                }
                            })

                        }
                    })
                    .onDenied(object : Action<MutableList<String>?> {
                        override fun onAction(permissions: MutableList<String>?) {
                            showToast("请打开文件读写权限")

                        }
                    })
                    .start()

        }
    }

    /**
     * Turns the picker's URI into a File via PictureUtils.
     */
    fun getFile(uri: Uri): File {
        Log.e("devtag", "uri path:" + uri.path)
        return PictureUtils.fileOf(mContext, uri)
    }

    fun uploadImage(id: Int, file: File) {
        // Any id other than 1 or 2 gets a third progress message, and its upload result is stored
        // nowhere.
        if (id == 1) showProgressDialog("正在上传身份证正面照...") else if (id == 2) showProgressDialog("正在上传身份证反面照...") else showProgressDialog("正在上传营业执照...")
        LanHanApi().uploadImage("file", file, object : GsonResponseHandler<UploadImageResult>() {
            override fun onSuccess(statusCode: Int, response: UploadImageResult?) {
                if (id == 1)
                    // Only the first returned URL is kept. A null response or null url list stores
                    // "", so checkInfo later reports that image as missing.
                    params.idCardFrontImg = response?.urls?.get(0) ?: ""
                else if (id == 2)
                    params.idCardBackImg = response?.urls?.get(0) ?: ""
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
            }

            // Runs after both success and failure, so the progress dialog always closes.
            override fun onFinish() {
                dismissDialog()
            }

        })
    }

    /**
     * Example: province "A", city "B" and area "C" display as "A B C". The three codes go into
     * province, city and county.
     */
    fun receiveSelectAddrEvent(event: SelectAddrEvent) {
        selectAddr.set("${event.provinceName} ${event.cityName} ${event.areaName}")
        params.province = event.provinceCode
        params.city = event.cityCode
        params.county = event.areaCode
    }
}
