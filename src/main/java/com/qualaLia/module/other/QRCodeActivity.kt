/*
 * Runs a camera scanner for all barcode types. On a successful scan it vibrates, posts the decoded
 * text as a QREvent and closes. A gallery picker lets the user decode a chosen image instead. The
 * camera starts in onStart and stops in onStop, and the view is released in onDestroy, so scanning
 * resumes after returning from the picker. A dim-light hint is added to or removed from the scan
 * box tip as brightness changes.
 */
package com.qualaLia.module.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.EBUtils
import com.qualaLia.R
import com.qualaLia.component.qrcode.core.BarcodeType
import com.qualaLia.component.qrcode.core.QRCodeView
import com.qualaLia.databinding.ActivityQrcodeBinding
import com.qualaLia.event.QREvent

class QRCodeActivity : BaseActivity<ActivityQrcodeBinding, BaseVM>() {

    // 闪光灯是否打开
    var isOpenFlash = false

    override fun initView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.zbarview.setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeSuccess(result: String?) {
                Log.e("devuser", "扫描结果为：" + result)
                vibrate()
                // A null result is posted as an empty string, so subscribers always receive
                // non-null text.
                EBUtils.post(QREvent(result ?: ""))
                finish()
            }

            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
                val tipText = binding.zbarview.scanBoxView.tipText
                val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
                if (isDark) {
                    // The contains check stops the hint from being appended again when several
                    // dark readings arrive in a row.
                    if (!tipText.contains(ambientBrightnessTip)) {
                        binding.zbarview.scanBoxView.tipText = tipText + ambientBrightnessTip
                    }
                } else {
                    if (tipText.contains(ambientBrightnessTip)) {
                        // Everything from the hint onward is cut off. For example, "Scan" followed
                        // by the hint becomes "Scan", and any text after the hint is lost too.
                        val tip = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                        binding.zbarview.scanBoxView.tipText = tip
                    }
                }
            }

            override fun onScanQRCodeOpenCameraError() {
                showToast("打开照相机错误")
            }
        })

        //调用扫描方式
        binding.zbarview.changeToScanQRCodeStyle()
        binding.zbarview.setType(BarcodeType.ALL, null)//设置所有类型的扫描，包括一维和二维
        binding.zbarview.startSpotAndShowRect()
        binding.tvRight.setOnClickListener {
            startGallery()
        }
        binding.ivFlash.setOnClickListener {
            // Each tap flips between open and close, keeping isOpenFlash in step with the calls
            // made.
            if (!isOpenFlash) {
                isOpenFlash = true
                binding.zbarview.openFlashlight()
            } else {
                isOpenFlash = false
                binding.zbarview.closeFlashlight()
            }
        }
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds as feedback that a code was read.
        vibrator.vibrate(200)
    }

    override fun onStart() {
        super.onStart()
        binding.zbarview.startCamera()
        isOpenFlash = false
        // The flag is cleared on every restart, so the next flash tap always takes the open
        // branch.
        binding.zbarview.startSpotAndShowRect()
    }

    fun startGallery() {
        // Limits the picker to one photo, with no camera directory and nothing preselected.
        val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(null)
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build()
        // Request code 11 must match the check in onActivityResult, or the chosen photo is never
        // decoded.
        startActivityForResult(photoPickerIntent, 11)
    }

    override fun onStop() {
        // This pairs with startCamera in onStart, so the camera is held only between start and
        // stop.
        binding.zbarview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.zbarview.onDestroy()
        super.onDestroy()
    }

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: ActivityQrcodeBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs before the result check, so the scan box reappears even when the picker was
        // cancelled.
        binding.zbarview.showScanRect()
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // Index 0 is the only entry because the picker allows at most one photo.
            val picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data)[0]
            //解析二维码
            binding.zbarview.decodeQRCode(picturePath)
        }
    }

    override fun getLayoutId() = R.layout.activity_qrcode

}
