/*
 * Drives the worker certification form. It loads the worker-type list first, and only when that
 * succeeds fetches the saved certification record, copies its fields into vmodel.params and sets
 * read-only or edit mode from the record's status. Region picks, map picks, image changes and a
 * location fix all write into the same vmodel.params, arriving through EventBus handlers,
 * data-binding callbacks and a location listener. Location permission is requested at startup, and
 * the fix is stored in lat/log for the map picker. A 60-second countdown locks the code button
 * once the view model sets isSendCode, and onDestroy cancels that timer and stops location.
 */
package com.qualaLia.module.auth.activity

import android.content.Intent
import android.databinding.Observable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.cyrevan.base.BR
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.iInterface.EventBusInterface
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.ActivityDbWorkerAuthBinding
import com.qualaLia.entity.ExpertType
import com.qualaLia.entity.GetExpertCertificateInfoBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectMapAddrEvent
import com.qualaLia.module.auth.vmodel.WorkerAuthVM
import com.qualaLia.module.other.SelectMapAddrActivity
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.service.LocationService
import com.qualaLia.utils.ImageUtils
import com.qualaLia.widget.selectaddr.BottomSelectAddrDialog
import com.qualaLia.widget.spinner.SelectTextView
import com.qualaLia.widget.spinner.SpinnerData
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkerAuthActivity : BaseActivity<ActivityDbWorkerAuthBinding, WorkerAuthVM>(), EventBusInterface {
    /**
     * Total 60000 ms in 1000 ms ticks. The label is the remaining milliseconds divided by 1000
     * with integer division, so 59400 ms shows 59s. This one instance is reused for every start.
     */
    internal var time = TimeCount(60000, 1000)//构造CountDownTimer对象
    override fun initView() {
        binding.rlSelectAddr.setOnClickListener {
            val addrSelectFragment = BottomSelectAddrDialog.newInstance()
            addrSelectFragment.show(this.supportFragmentManager, "selectaddr")
        }
        binding.btnBack?.setOnClickListener { finish() }
        // Keeps vmodel.isChecked in step with the checkbox; the activity itself never reads it
        // back.
        binding.cbAuth.setOnCheckedChangeListener { buttonView, isChecked -> vmodel.isChecked.set(isChecked) }
        binding.tvTitle.text = "工人认证"
        // Starts the countdown only when isSendCode changes to true; a change back to false does
        // not cancel a running timer.
        vmodel?.isSendCode?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (vmodel?.isSendCode?.get()!!) {
                    time.start()
                }
            }
        })
        // Reloads only the image whose bound property changed, identified by its generated BR id;
        // changes to any other params property are ignored here.
        vmodel?.params?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.idCardFrontImg) {
                    ImageUtils.loadImage(vmodel?.params?.idCardFrontImg, binding.ivFront)
                } else if (propertyId == BR.idCardBackImg) {
                    ImageUtils.loadImage(vmodel?.params?.idCardBackImg, binding.ivBack)
                }
            }
        })
        // Toggles between edit and view mode, always setting the local isEdit, the region row's
        // enabled state and vmodel.isEdit together so the layout and the location listener see the
        // same mode.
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
        // requestInfo is called only from the category success callback, so the saved record is
        // never fetched if the type list fails or comes back null. initStartAddr asks for location
        // permission without waiting for either request.
        requestAllCategory()
        initCategory()
        initStartAddr()
        // Passes the last known lat/log, which stay 0.0 until a location fix or a map pick
        // arrives. The picker is started without a request code, so its choice is handled by
        // receiveMapAddr, not onActivityResult.
        binding.rlSelectDetailAddr.setOnClickListener {
            val intent = Intent(this, SelectMapAddrActivity::class.java)
            intent.putExtra("lat", lat)
            intent.putExtra("log", log)
            startActivity(intent)
        }
    }

    //初始化工种分类
    fun initCategory() {
        // Only ExpertType items are used: their typeNumber becomes params.workerType and any other
        // SpinnerData is ignored. showError reports that no category data is loaded.
        binding.tvParent.setOnItemClickListener(object : SelectTextView.SelectOnItemClickListener {
            override fun showError() {
                showToast("暂无分类数据")
            }

            override fun onItemClick(pos: Int, data: SpinnerData) {
                if (data is ExpertType) {
                    vmodel?.params?.workerType = data.typeNumber
                }
            }
        })
    }

    //请求工种分类数据
    fun requestAllCategory() {
        // Any failure shows the message and closes the screen. A null payload neither fills the
        // list nor loads the saved record.
        LanHanApi().getAllWorkerExpertType(
            object : BaseResponseHandler<BaseResponse<ArrayList<ExpertType>>>() {
                override fun success(data: Any?) {
                    if (null != data) {
                        val list = data as ArrayList<ExpertType>
                        binding.tvParent.setData(list)
                        requestInfo()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }
            })
    }

    fun requestInfo() {
        // The dialog is dismissed in success, emptyData and onFailure; onFinish is overridden to
        // do nothing.
        showProgressDialog("正在加载信息...")
        LanHanApi().requestWorkerAuthInfo(object : BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>() {
            override fun success(data: Any?) {
                dismissDialog()
                if (data is GetExpertCertificateInfoBean) {
                    // A status other than 0 or 1 shows the edit toggle, and shows the remark row
                    // only when the remark is non-empty. Status 0 or 1 hides the toggle. Both
                    // branches start read-only with the region row disabled.
                    if (data.status != 0 && data.status != 1) {
                        vmodel?.isEdit?.set(false)
                        isEdit = false
                        binding.tvEdit.visibility = View.VISIBLE
                        binding.rlSelectAddr.isEnabled = false
                        if (TextUtils.isEmpty(data.remark)) {
                            binding.linearRemark.visibility = View.GONE
                        } else {
                            binding.linearRemark.visibility = View.VISIBLE
                            binding.tvRemark.text = data.remark
                        }
                    } else {
                        vmodel?.isEdit?.set(false)
                        isEdit = false
                        binding.tvEdit.visibility = View.GONE
                        binding.rlSelectAddr.isEnabled = false
                    }
                    ImageUtils.loadImage(data.idCardFrontImg, binding.ivFront)
                    ImageUtils.loadImage(data.idCardBackImg, binding.ivBack)
                    // Null strings are stored as empty strings. workerType is copied as it is.
                    vmodel?.params?.id = data.id ?: ""
                    vmodel?.params?.county = data.county ?: ""
                    vmodel?.params?.city = data.city ?: ""
                    vmodel?.params?.province = data.province ?: ""
                    vmodel?.params?.certificateImg = data.certificateImg ?: ""
                    vmodel?.params?.idCardFrontImg = data.idCardFrontImg ?: ""
                    vmodel?.params?.idCardBackImg = data.idCardBackImg ?: ""
                    vmodel?.params?.major = data.major ?: ""
                    binding.tvSelectAddr.text = data.provinceName + data.cityName + data.countyName
                    vmodel?.params?.workerType = data.workerType
                    binding.tvParent.text = data.workerTypeName
                    vmodel?.params?.idCard = data.idCard ?: ""
                    vmodel?.params?.name = data.name ?: ""
                    vmodel?.params?.address = data.address ?: ""
                    vmodel?.params?.mobile = data.mobile ?: ""
                    binding.etMajor.setText(data.major ?: "")
                }
            }

            // No saved record: the toggle is hidden and the form stays editable, and the local
            // isEdit keeps its initial true.
            override fun emptyData(msg: String?) {
                dismissDialog()
                binding.tvEdit.visibility = View.GONE
                vmodel?.isEdit?.set(true)
            }

            override fun onFinish() {
            }

            // A failed load closes the screen, as a failed category request does.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
                dismissDialog()
                finish()
            }
        })

    }

    override fun getVModel(): Class<WorkerAuthVM> {
        return WorkerAuthVM::class.java
    }

    /**
     * 绑定模型
     */
    override fun bindViewMode(binding: ActivityDbWorkerAuthBinding?, model: WorkerAuthVM?) {
        binding?.vmodel = model
    }

    /**
     * 选择地址事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr2(event: SelectAddrEvent) {
        // Both this handler and receiveSelectAddr subscribe to SelectAddrEvent, so each region
        // pick reaches the view model and also updates the activity's label and params codes.
        binding.vmodel?.receiveSelectAddrEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMapAddr(event: SelectMapAddrEvent) {
        binding.tvDetailAddr.setText(event.detailAddr)
        // Storing the point in lat/log as well makes the next map picker open at the chosen
        // location.
        lat = event.lat
        log = event.log
        vmodel.params.latitude = lat
        vmodel.params.longitude = log
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("worker_auth", "receiveSelectAddr")
        // Display names go into the label, while the province, city and area codes go into params.
        binding.tvSelectAddr.text = event.provinceName + event.cityName + event.areaName
        vmodel.params.province = event.provinceCode
        vmodel.params.city = event.cityCode
        vmodel.params.county = event.areaCode
    }

    fun initStartAddr() {
        val activity = this
        // Requests coarse and fine location together. startLocation runs only when they are
        // granted; on denial only a toast appears and lat/log stay 0.0.
        AndPermission.with(this).permission(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
            .onGranted(object : Action<MutableList<String>> {
                override fun onAction(permissions: MutableList<String>) {
                    activity.startLocation()
                }
            })
            .onDenied(object : Action<MutableList<String>?> {
                override fun onAction(permissions: MutableList<String>?) {
                    activity.showToast("获取定位失败")
                }
            }).start()
    }

    /**
     * Starts true, so a location fix that arrives before requestInfo finishes still fills the
     * detail address; requestInfo sets it false when a record exists.
     */
    var isEdit = true
    var lat = 0.0
        get() = field
        set(value) {
            field = value
        }

    var log = 0.0
        get() = field
        set(value) {
            field = value
        }

    var locationService: LocationService? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * The listener handles only the first non-null fix and then unregisters itself. A null fix
     * shows a toast and leaves the listener registered. The fix fills the detail address and
     * params coordinates only in edit mode, while lat/log are updated in every mode.
     */
    fun startLocation() {
        locationService = (application as AppAplication).locationService
        locationService = LocationService(applicationContext)
        if (null != locationService) {
            locationService!!.registerListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    if (null != location) {
                        if (isEdit) {
                            binding.tvDetailAddr.setText((location.address)?.address)
                            vmodel.params.latitude = location.latitude
                            vmodel.params.longitude = location.longitude
                        }
                        Log.e("worker_auth", "auth addr:" + (location.address)?.address)
                        lat = location.latitude
                        log = location.longitude
                        locationService?.unregisterListener(this)
                        locationService?.mOption = null
                    } else {
                        showToast("获取定位失败")
                    }
                }
            })
        }
        // Options are applied and the client started after the listener is registered.
        locationService?.setLocationOption(locationService?.getDefaultLocationClientOption())
        locationService?.start()// 定位SDK
    }

    override fun onDestroy() {
        // Cancelling the countdown stops its callbacks from touching the binding after destroy;
        // stop() ends location updates.
        time.cancel()
        locationService?.stop()
        super.onDestroy()
    }

    internal inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {//参数依次为总时长,和计时的时间间隔

        override fun onFinish() {//计时完毕时触发
            // Restores the button label and makes it clickable again once all 60 seconds have run
            // out.
            if (binding.tvCode != null) {
                binding.tvCode.text = "获取验证码"
                binding.tvCode.isClickable = true
            }
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            if (binding.tvCode != null) {
                // Each tick keeps the button unclickable while the seconds are shown.
                binding.tvCode.isClickable = false
                binding.tvCode.text = (millisUntilFinished / 1000).toString() + "s"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the view model's image picker, which needs the activity to finish
        // image selection.
        vmodel?.imagePicker?.onActivityResult(this, requestCode, resultCode, data);
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to the same image picker, after the base class has handled
        // them.
        vmodel?.imagePicker?.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_worker_auth
    }
}
