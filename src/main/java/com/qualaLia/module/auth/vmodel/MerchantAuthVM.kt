/*
 * Collects a merchant's authentication details into one ReqMerchantParam and sends them to the
 * server, acting as the view model behind a form whose fields are bound to the ObservableFields
 * and click listeners here. The code button asks the API for a code for the entered mobile number.
 * The three photo buttons go through startPhoto with ids 1, 2 and 3. Each asks for storage
 * permission, opens the picker, turns the picked URI into a File and uploads it, and uploadImage
 * writes the first returned URL back into the params field for that same id. An address selection
 * event fills the display text and the region codes. Submit succeeds only after every upload and
 * the address have landed, because checkInfo rejects any empty field.
 */
package com.qualaLia.module.auth.vmodel

import android.databinding.ObservableField
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.yanzhenjie.permission.AndPermission
import java.io.File
import com.ZalvoLix.widget.T

class MerchantAuthVM : BaseVM() {

    /**
     * Shared by every handler here: the form, the uploads and the address event all write into it,
     * and submit sends it as it stands.
     */
    var params = ReqMerchantParam()

    var isEdit = ObservableField<Boolean>(true)

    var isSendCode = ObservableField<Boolean>(false)

    var selectAddr = ObservableField<String>("")

    var isMarket = ObservableField<Boolean>(false)

    var agreement = View.OnClickListener {
        JumpUtils.startMerchatAgreement(mContext)
    }

    var isChecked = ObservableField<Boolean>(false)

    /**
     * Guards run before any request, so "1380013800" (10 digits) is rejected locally; after both
     * guards pass, the `!!` on mobile cannot meet null.
     */
    var getCode = View.OnClickListener {
        if (TextUtils.isEmpty(params.mobile)) {
            T.ss("请输入手机号码")
            return@OnClickListener
        }
        if (params.mobile?.length != 11) {
            T.ss("请输入正确的手机号码")
            return@OnClickListener
        }
        LanHanApi().requestAuthCode(params.mobile!!, object : BaseResponseHandler<BaseResponse<Any>>() {
            override fun success(data: Any?) {
                showToast("验证码发送成")
                // ObservableField.set only notifies when the value changes, so a second successful
                // send while already true forces a change notification to let bound views react
                // again.
                if (isSendCode.get() == true) isSendCode.notifyChange() else isSendCode.set(true)
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                showToast(errorMsg)
            }

        })
    }

    var getFrontImage = View.OnClickListener {
        startPhoto(1)
    }
    var getBackImage = View.OnClickListener {
        startPhoto(2)
    }
    var getLicenceImage = View.OnClickListener {
        startPhoto(3)
    }

    /**
     * The dialog is dismissed on both outcomes, but the screen is closed only on success, so the
     * user can correct the form after a failure.
     */
    var submit = View.OnClickListener {
        if (checkInfo()) {
            showProgressDialog("正在提交信息...")
            Log.e("MerchantSubmit","params.town="+params.town)
            LanHanApi().shopAuth(params, object : BaseResponseHandler<BaseResponse<Any>>() {
                override fun success(data: Any?) {
                    showToast("信息提交成功")
                    dismissDialog()
                    finishActivity()
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                    dismissDialog()
                    showToast(errorMsg)
                }

            })
        }
    }

    /**
     * Checks run in a fixed order and stop at the first empty field, so only one message shows per
     * attempt.
     */
    fun checkInfo(): Boolean {
        Log.e("MerchantAuth","mobile:"+params.mobile)
        if (TextUtils.isEmpty(params.name)) {
            T.ss("请输入真实姓名")
            return false
        }
        if (TextUtils.isEmpty(params.idCard)) {
            T.ss("请输入身份证号")
            return false
        }

        if(TextUtils.isEmpty(params.categoryp)){
            T.ss("请选择一级分类")
            return false
        }

        // The market id is required only when isMarket is exactly true; a null value counts as not
        // a market.
        if(isMarket.get() == true){
            if (TextUtils.isEmpty(params.marketId)) {
                T.ss("请选择农贸市场")
                return false
            }
        }

        if (TextUtils.isEmpty(params.mobile)) {
            T.ss("请输入手机号码")
            return false
        }
        if (TextUtils.isEmpty(params.validCode)) {
            T.ss("请输入验证码")
            return false
        }
        // This checks the display string, which only receiveSelectAddrEvent fills, rather than the
        // region codes.
        if (TextUtils.isEmpty(selectAddr.get())) {
            T.ss("请选择地址")
            return false
        }
        if (TextUtils.isEmpty(params.address)) {
            T.ss("请填写详细地址")
            return false
        }
        if (TextUtils.isEmpty(params.idCardFrontImg)) {
            T.ss("请上传身份证正面照")
            return false
        }
        if (TextUtils.isEmpty(params.idCardBackImg)) {
            T.ss("请上传身份证反面照")
            return false
        }
        if (TextUtils.isEmpty(params.certificateImg)) {
            T.ss("请上传营业执照")
            return false
        }

        // Anything other than true, including null, means the agreement was not accepted.
        if(isChecked.get() != true){
            T.ss("请选择认证协议")
            return false
        }
        return true
    }

    /**
     * The id chooses the picker title here and the target field in uploadImage, so both places
     * must agree on 1, 2 and 3. With a null context nothing happens and no message is shown.
     */
    fun startPhoto(id: Int) {
        if (mContext != null) {

            AndPermission.with(mContext!!)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(object : com.yanzhenjie.permission.Action<MutableList<String>> {
                        override fun onAction(data: MutableList<String>?) {
                            if (id == 1) {
                                imagePicker.setTitle("身份证正面选取")    //选择图片界面标题 Configuration select picture title tips
                            } else if (id == 2) {
                                imagePicker.setTitle("身份证反面选取")    //选择图片界面标题 Configuration select picture title tips
                            } else if (id == 3) {
                                imagePicker.setTitle("营业执照选取")    //选择图片界面标题 Configuration select picture title tips
                            }
                            imagePicker.setCropImage(false)
                            LHLog.d("MerchantAuth", "startChooser:")
                            // imagePicker is declared after the listeners, but this code runs only
                            // when a button is tapped, by which point the field initializer has
                            // run.
                            imagePicker.startChooser(getActivity(), object : ImagePicker.Callback() {
                                //选择图片回调 Customize the Listener you need, the main is the selection of pictures after the return

                                override fun onPickImage(imageUri: Uri) {
                                    LHLog.d("MerchantAuth", "onPickImage:" + imageUri.path)
                                    // The id captured from startPhoto travels with the file, so
                                    // the upload result lands in the field for the button that was
                                    // tapped.
                                    val file = getFile(imageUri)
                                    uploadImage(id, file)
                                }

                                override fun onCropImage(imageUri: Uri) {

                                }

                                override fun cropConfig(builder: CropImage.ActivityBuilder) {
                                    // 960 by 540 is exactly 16:9, so the requested size matches
                                    // the aspect ratio.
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
                            })
                        }
                    })
                    .onDenied(object : com.yanzhenjie.permission.Action<MutableList<String>> {
                        override fun onAction(data: MutableList<String>?) {
                            showToast("请打开文件读写权限")
                        }

                    })
                    .start()
        }
    }

    /**
     * A content URI is copied into a cache file through the content resolver; any other URI is
     * built straight from its path.
     */
    fun getFile(uri: Uri): File {
        Log.e("MerchantAuth", "uri path:" + uri.path)
        return PictureUtils.fileOf(mContext, uri)
    }

    /**
     * Ids 1 and 2 get their own progress text; every other id shows the licence text.
     */
    fun uploadImage(id: Int, file: File) {
        if (id == 1) {
            showProgressDialog("正在上传身份证正面照...")
        } else if (id == 2) {
            showProgressDialog("正在上传身份证反面照...")
        } else {
            showProgressDialog("正在上传营业执照...")
        }

        LanHanApi().uploadImage("file", file, object : GsonResponseHandler<UploadImageResult>() {
            override fun onSuccess(statusCode: Int, response: UploadImageResult?) {
                if (id == 1) {
                    // A null response or null url list stores "", which checkInfo then treats as
                    // not uploaded.
                    params.idCardFrontImg = response?.urls?.get(0) ?: ""
                } else if (id == 2) {
                    params.idCardBackImg = response?.urls?.get(0) ?: ""
                } else if (id == 3) {
                    // An id outside 1 to 3 stores nothing, even though the upload ran.
                    params.certificateImg = response?.urls?.get(0) ?: ""
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                showToast(errorMsg)
            }

            // The progress dialog is closed here once for both success and failure, so neither
            // branch dismisses it.
            override fun onFinish() {
                dismissDialog()
            }
        })
    }

    /**
     * For example, provinceName "A", cityName "B" and areaName "C" display as "A B C". The codes
     * go to province, city and county, and town is left as it was.
     */
    fun receiveSelectAddrEvent(event: SelectAddrEvent) {
        selectAddr.set(event.provinceName + " " + event.cityName + " " + event.areaName)
        params.province = event.provinceCode
        params.city = event.cityCode
        params.county = event.areaCode
    }

    var imagePicker = ImagePicker()

}
