/*
 * Drives an expert certification form. On start it loads the list of expert types, and only when
 * that succeeds it loads the user's saved certification record into the view model's observable
 * fields and request params, then starts one location lookup. View model observables push image
 * URIs into the three image views and start a 60-second countdown on the code button. Address
 * picks arrive through event bus subscribers. The edit toggle keeps this activity's isEdit and the
 * view model's in step. Activity and permission results go to the view model's image picker.
 */
package com.qualaLia.module.auth.activity

import android.content.Intent
import android.databinding.Observable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.iInterface.EventBusInterface
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.ActivityDbExpertAuthBinding
import com.qualaLia.entity.ExpertType
import com.qualaLia.entity.GetExpertCertificateInfoBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectMapAddrEvent
import com.qualaLia.module.auth.vmodel.ExpertAuthVM
import com.qualaLia.module.other.SelectMapAddrActivity
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.service.LocationService
import com.qualaLia.utils.ImageUtils
import com.qualaLia.widget.selectaddr.BottomSelectAddrDialog
import com.qualaLia.widget.spinner.SelectTextView
import com.qualaLia.widget.spinner.SpinnerData
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpertAuthActivity : BaseActivity<ActivityDbExpertAuthBinding, ExpertAuthVM>(), EventBusInterface {

    /**
     * Mirrors vmodel.isEdit. It decides whether a location fix overwrites the detail address text
     * in startLocation. It starts false and is changed only by the edit toggle and by
     * requestExpertInfo.
     */
    var isEdit: Boolean = false

    override fun initView() {
        super.initView()
        // The region dialog can be opened only while rlSelectAddr is enabled. requestExpertInfo
        // disables it when a saved record exists, and the edit toggle re-enables it.
        binding.rlSelectAddr.setOnClickListener {
            BottomSelectAddrDialog
                    .newInstance()
                    .show(supportFragmentManager, "selectaddr")
        }

        // Only a change to true starts the countdown. Setting isSendCode back to false does not
        // cancel a running timer.
        vmodel?.isSendCode?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (vmodel?.isSendCode?.get()!!) {
                    time.start()
                }
            }
        })

        // These URI observables are separate from idCardFrontImg and its siblings, which hold the
        // server image paths set in requestExpertInfo. A change here repoints the matching
        // ImageView at the new URI string.
        vmodel?.idCardFrontImgUri?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.ivFront.setImageURI(Uri.parse(vmodel?.idCardFrontImgUri?.get()))
            }
        })

        vmodel?.idCardBackImgUri?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.ivBack.setImageURI(Uri.parse(vmodel?.idCardBackImgUri?.get()))
            }
        })

        vmodel?.certificateImgUri?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.ivLicence.setImageURI(Uri.parse(vmodel?.certificateImgUri?.get()))
            }
        })

        // Only ExpertType items update params.expertType. Any other SpinnerData is ignored.
        binding.tvCerType.setOnItemClickListener(object : SelectTextView.SelectOnItemClickListener {
            override fun onItemClick(pos: Int, data: SpinnerData?) {
                if (data is ExpertType) {
                    vmodel?.params?.expertType = data.typeNumber
                }
            }

            override fun showError() {}

        })


        // Hands the current lat/log to the map picker. Both are 0.0 until a location fix or map
        // event arrives, and the picker's result comes back through receiveMapAddr.
        binding.rlSelectDetailAddr.setOnClickListener {
            startActivity(Intent(this@ExpertAuthActivity, SelectMapAddrActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putDouble("lat", lat)
                    putDouble("log", log)
                })
            })
        }

        // Both branches keep isEdit, the region row's enabled state and vmodel.isEdit equal, so
        // flipping one without the others would let the view model and dialog access disagree.
        // Only the label text differs.
        binding.tvEdit?.setOnClickListener {
            if (!isEdit) {
                isEdit = true
                binding.rlSelectAddr.isEnabled = isEdit
                vmodel.isEdit.set(isEdit)
                binding.tvEdit.text = "取消"
            } else {
                isEdit = false
                binding.rlSelectAddr.isEnabled = isEdit
                vmodel.isEdit.set(isEdit)
                binding.tvEdit.text = "编辑"
            }
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.tvTitle.text = "专家认证"

        // The checkbox state is copied into vmodel.isChecked on every change.
        binding.cbAuth.setOnCheckedChangeListener { compoundButton, isChecked ->
            vmodel.isChecked.set(isChecked)
        }

        // requestExpertType chains into requestExpertInfo, whose onFinish calls startLocation.
        // initStartAddr can also reach startLocation through a permission grant, so the null check
        // in startLocation keeps this to one service.
        requestExpertType()
        initStartAddr()
    }

    /**
     * 60000 ms with 1000 ms ticks gives a countdown of about 60 steps. It is started by the
     * isSendCode callback and cancelled in onDestroy.
     */
    internal var time: TimeCount = TimeCount(60000, 1000)
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : android.os.CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            if (binding.tvCode != null) {
                binding.tvCode.text = "获取验证码"
                binding.tvCode.isClickable = true
            }
        }

        // With 59400 ms left, integer division gives 59400 / 1000 = 59, so the label reads "59s".
        // The view stays unclickable until onFinish restores its text and clickability.
        override fun onTick(millisUntilFinished: Long) {
            if (binding.tvCode != null) {
                binding.tvCode.isClickable = false
                binding.tvCode.text = (millisUntilFinished / 1000).toString() + "s"
            }
        }
    }

    /**
     * Cancels the timer and stops location first, so neither keeps calling back into this
     * activity's views once it is destroyed.
     */
    override fun onDestroy() {
        time.cancel()
        locationService?.stop()
        super.onDestroy()
    }

    /**
     * A failed type request closes the screen. A successful response with null data does nothing
     * more, so no record is loaded, and location then starts only through the permission grant.
     */
    fun requestExpertType() {
        LanHanApi().getAllExpertType(object : BaseResponseHandler<BaseResponse<ArrayList<ExpertType>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    binding.tvCerType.setData(data as ArrayList<ExpertType>)
                    requestExpertInfo()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        })
    }

    fun requestExpertInfo() {
        // The dialog is dismissed in each of emptyData, success and onFailure.
        showProgressDialog("正在加载信息...")
        LanHanApi().reuqestExpertAuthInfo(object : BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>() {
            // With no saved record, the form opens editable and the edit toggle is hidden.
            // rlSelectAddr keeps its current enabled state.
            override fun emptyData(msg: String?) {
                dismissDialog()
                vmodel?.isEdit?.set(true)
                binding.tvEdit.visibility = View.GONE
            }

            override fun success(data: Any?) {
                dismissDialog()
                if (data is GetExpertCertificateInfoBean) {
                    // Status 0 or 1 locks the form with no toggle. Any other status also starts
                    // locked, but shows the toggle, plus the remark row when remark is non-empty.
                    if (data.status == 0 || data.status == 1) {
                        vmodel?.isEdit?.set(false)
                        isEdit = false
                        binding.tvEdit.visibility = View.GONE
                        binding.rlSelectAddr.isEnabled = false
                    } else {
                        isEdit = false
                        vmodel?.isEdit?.set(false)
                        binding.tvEdit.visibility = View.VISIBLE
                        binding.rlSelectAddr.isEnabled = false
                        if (TextUtils.isEmpty(data.remark)) {
                            binding.linearRemark.visibility = View.GONE
                        } else {
                            binding.linearRemark.visibility = View.VISIBLE
                            binding.tvRemark.text = data.remark
                        }
                    }
                    // Display fields receive the raw, possibly null, values. The params fields
                    // below use ?: "" so they hold empty strings instead of null.
                    vmodel?.name?.set(data.name)
                    vmodel?.id?.set(data.id)
                    vmodel?.mobile?.set(data.mobile)
                    vmodel?.status?.set(data.status)
                    vmodel?.major?.set(data.major)
                    vmodel?.address?.set(data.address)
                    vmodel?.idCard?.set(data.idCard)
                    vmodel?.selectAddr?.set(data.provinceName + data.cityName + data.countyName)
                    ImageUtils.loadImage(data.idCardFrontImg, binding.ivFront)
                    ImageUtils.loadImage(data.idCardBackImg, binding.ivBack)
                    ImageUtils.loadImage(data.certificateImg, binding.ivLicence)
                    vmodel?.params?.id = data.id ?: ""
                    vmodel?.params?.county = data.county ?: ""
                    vmodel?.params?.city = data.city ?: ""
                    vmodel?.params?.province = data.province ?: ""
                    vmodel?.params?.certificateImg = data.certificateImg ?: ""
                    vmodel?.params?.idCardFrontImg = data.idCardFrontImg ?: ""
                    vmodel?.params?.idCardBackImg = data.idCardBackImg ?: ""
                    vmodel?.idCardFrontImg?.set(data.idCardFrontImg ?: "")
                    vmodel?.idCardBackImg?.set(data.idCardBackImg ?: "")
                    vmodel?.certificateImg?.set(data.certificateImg ?: "")
                    vmodel?.params?.idCard = data.idCard ?: ""
                    vmodel?.params?.name = data.name ?: ""
                    vmodel?.params?.address = data.address ?: ""
                    vmodel?.params?.major = data.major ?: ""
                    vmodel?.params?.mobile = data.mobile ?: ""
                    vmodel?.params?.expertType = data.expertType ?: ""
                    binding.tvCerType.setText(data.expertTypeName)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
                dismissDialog()
                finish()
            }

            // Runs after the record request ends in any outcome, so location lookup starts even
            // when the record failed to load.
            override fun onFinish() {
                startLocation()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_expert_auth
    }

    override fun getVModel(): Class<ExpertAuthVM> {
        return ExpertAuthVM::class.java
    }

    override fun bindViewMode(binding: ActivityDbExpertAuthBinding?, model: ExpertAuthVM?) {
        binding?.vmodel = model
    }

    /**
     * Region selections are passed straight to the view model through binding.vmodel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        binding.vmodel?.receiveSelectAddrEvent(event)
    }

    /**
     * Whichever arrives last wins: a map pick from receiveMapAddr or a location fix from
     * startLocation.
     */
    var lat: Double = 0.0
    var log: Double = 0.0
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMapAddr(event: SelectMapAddrEvent) {
        binding.tvDetailAddr.setText(event.detailAddr)
        lat = event.lat
        log = event.log
    }

    /**
     * Asks for both coarse and fine location. A denial only shows a toast and leaves lat/log
     * unchanged.
     */
    fun initStartAddr() {
        AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted {
                    startLocation()
                }.onDenied {
                    showToast("获取定位失败")
                }.start()
    }

    var locationService: LocationService? = null
    /**
     * The early return keeps repeated calls, from the permission grant and from
     * requestExpertInfo's onFinish, to a single service instance.
     */
    fun startLocation() {
        if (locationService != null) return
        locationService = (application as AppAplication).locationService
        locationService = LocationService(applicationContext)
        // Handles a single fix. It stores latitude and longitude, fills the detail address only
        // while editing, then unregisters itself and clears mOption. A null location shows a toast
        // and leaves the listener registered.
        locationService?.registerListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null) {
                    if (isEdit) {
                        binding.tvDetailAddr.setText(location.address?.address)
                    }
                    Log.e("devuser","auth addr:${location.address?.address}")
                    lat = location.latitude
                    log = location.longitude
                    locationService?.unregisterListener(this)
                    locationService?.mOption = null
                } else {
                    showToast("获取定位失败")
                }
            }
        })
        // The default client option is applied before start() is called.
        locationService?.setLocationOption(locationService?.getDefaultLocationClientOption())
        locationService?.start()
    }

    /**
     * Lets the view model's image picker receive camera or gallery results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        vmodel?.imagePicker?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the image picker can react to its own permission requests.
        vmodel?.imagePicker?.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    companion object {
        const val RC_CHOOSE_FRONT = 1
        const val RC_PHOTO_PREVIEW = 2
    }

}
