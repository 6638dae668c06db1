/*
 * Drives a rider certification form: on start it wires the address and market pickers, asks for
 * location permission and loads the rider's existing certificate record into the view model's
 * params. A status of 1 or 2 locks the form, and any other status leaves it editable. EventBus
 * receivers then update the shown address, the market and the coordinates from picker and map
 * events, writing codes into vmodel.params and, for the four-level address, into the activity's
 * own parms as well. A LocationService supplies a single fix and is stopped in onDestroy. Activity
 * and permission results are passed on to the view model's imagePicker.
 */
package com.qualaLia.module.auth.activity

import android.Manifest
import android.content.Intent
import android.databinding.Observable
import android.util.Log

import com.cyrevan.base.BR
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.iInterface.EventBusInterface
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.ActivityDbRiderAuthBinding
import com.qualaLia.entity.RiderStatusBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.event.SelectMapAddrEvent
import com.qualaLia.event.SelectMarketEvent
import com.qualaLia.module.auth.vmodel.RiderAuthVM
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqSaveShopParam
import com.qualaLia.service.LocationService
import com.qualaLia.utils.ImageUtils
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RiderAuthActivity : BaseActivity<ActivityDbRiderAuthBinding, RiderAuthVM>(), EventBusInterface {

    /**
     * Only receiveSelectAddr(SelectAddrFourEvent) writes here; its town value is then read back
     * into vmodel.params.town.
     */
    var parms: ReqSaveShopParam = ReqSaveShopParam()
    /**
     * lat and log hold whichever coordinates arrived last, from a map event or a location fix, and
     * both paths copy them into vmodel.params.
     */
    var lat: Double = 0.0
    var log: Double =0.0
    var locationService: LocationService? = null

    /**
     * Locking is done through vmodel.isEdit; this field is only set, to true, in requestInfo's
     * editable branch.
     */
    var isEdit :Boolean = true


    override fun initView() {

        // The chosen address comes back through one of the EventBus receivers below, not as a
        // return value.
        binding.rlSelectAddr.setOnClickListener { JumpUtils.startSelectFourAddr(this, SelectAddrEvent.HALLTYPE) }
        binding.btnBack?.setOnClickListener { finish() }
        binding.tvTitle.text ="骑手认证"

        // Reloads the matching thumbnail whenever idCardFrontImg or idCardBackImg is reported as
        // changed on params; every other property id is ignored.
        vmodel?.params?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    BR.idCardFrontImg ->
                        ImageUtils.loadImage(vmodel?.params?.idCardFrontImg,binding.ivFront)
                    BR.idCardBackImg ->
                        ImageUtils.loadImage(vmodel?.params?.idCardBackImg,binding.ivBack)
                    else -> {
                    }
                }
            }
        })
        /**
         * 地址初始化（包含根据权限定位）
         */
        initStartAddr()

        binding.rlMarket.setOnClickListener { JumpUtils.startSelectMarketActivity(this) }

        // Runs after the property callback is registered, so the image reload is already in place
        // when the record is loaded.
        requestInfo()
    }

    fun requestInfo(){
        showProgressDialog("正在加载信息...")
        // success fills the form, emptyData means there is no record and leaves the form editable,
        // and onFailure shows the error and closes the screen.
        LanHanApi().requestRiderCertificateInfo(object : BaseResponseHandler<BaseResponse<RiderStatusBean>>(){
            override fun success(data: Any) {
                dismissDialog()
                // data is typed Any, so a payload of any other type only dismisses the dialog and
                // leaves the form unchanged.
                if (data is RiderStatusBean) {

                    // Under review (1) or approved (2) locks the form and the address and market
                    // pickers. Any other status (rejected) leaves them editable for a resubmission.
                    if (data.status == 1 || data.status == 2) {
                        vmodel?.isEdit?.set(false)
                        binding.rlSelectAddr.setEnabled(false)
                        binding.rlMarket.setEnabled(false)
                    } else {
                        isEdit =true
                        vmodel?.isEdit?.set(true)
                        binding.rlSelectAddr.setEnabled(true)
                        binding.rlMarket.setEnabled(true)
                    }



                    ImageUtils.loadImage(data.idCardFrontImg, binding.ivFront)
                    ImageUtils.loadImage(data.idCardBackImg, binding.ivBack)
                    // Each field that comes back null is stored as an empty string, so these
                    // params never receive null from this path.
                    vmodel?.params?.id =data.id ?:""
                    vmodel?.params?.county =data.county ?:""
                    vmodel?.params?.city =data.city ?:""
                    vmodel?.params?.province =data.province ?:""
                    vmodel?.params?.certificateImg =data.certificateImg ?:""
                    vmodel?.params?.idCardFrontImg =data.idCardFrontImg ?:""
                    vmodel?.params?.idCardBackImg =data.idCardBackImg ?:""

                    vmodel?.params?.town =data.town ?:""

                        // Names are joined with no separator, so province "A", city "B", a null
                        // county and town "C" display as "ABC"; params keep the codes, not these
                        // names.
                        binding.tvSelectAddr.setText("${data.provinceName ?: ""}${data.cityName ?: ""}${data.countyName
                                ?: ""}${data.townName ?: ""}")
                        binding.tvSelectMarket.setText("${data.marketName ?: ""}")

                        vmodel?.params?.idCard =data.idCard ?:""
                        vmodel?.params?.name =data.name ?:""
                        vmodel?.params?.address =data.address ?:""
                        vmodel?.params?.mobile =data.mobile ?:""

                }
            }

            override fun  emptyData(msg:String){
                dismissDialog()
                vmodel?.isEdit?.set(true)
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                showToast(errorMsg)
                dismissDialog()
                // The activity closes after any load failure, so the form is never shown without
                // the record.
                finish()
            }

            override fun onFinish() {

            }
        })



    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_rider_auth
    }

    override fun getVModel(): Class<RiderAuthVM> {
        return RiderAuthVM::class.java
    }

    override fun bindViewMode(binding: ActivityDbRiderAuthBinding?, model: RiderAuthVM?) {
        binding?.vmodel = model
    }

    /**
     * A map pick overwrites any earlier location fix, and a later fix would overwrite this in
     * turn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMapAddr(event: SelectMapAddrEvent) {
        this.lat = event.lat
        this.log = event.log
        Log.e("alpha_dev", "event: SelectMapAddrEven lat=" +lat)
        Log.e("alpha_dev", "event: SelectMapAddrEven log=" +log)
        vmodel.params.latitude = lat
        vmodel.params.longitude = log
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("beta_dev", "receiveSelectAddr")
        // A missing name adds nothing to the label, because each one falls back to an empty
        // string.
        binding.tvSelectAddr.setText("${event.provinceName ?: ""}${event.cityName ?: ""}${event.areaName ?: ""}${event.townName ?: ""}")
        Log.e("alpha_dev", "event: SelectAddrFourEven event.townName=" +event.townName)
        // parms takes the raw codes, which may be null, while vmodel.params gets an empty-string
        // fallback; the town reaches vmodel through parms.town.
        parms.province = event.provinceCode
        parms.city = event.cityCode
        parms.county = event.areaCode
        parms.town = event.townCode?:""
        vmodel?.params?.province = event.provinceCode?:""
        vmodel?.params?.city = event.cityCode?:""
        vmodel?.params?.county = event.areaCode?:""
        vmodel?.params?.town = parms.town?:""
        // The whole event is also handed to the view model after its params have been updated.
        binding.vmodel?.receiveSelectAddrEvent(event)
        Log.e("alpha_dev", "event: SelectAddrFourEven parms.town=" +parms.town)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectMarket(event: SelectMarketEvent) {
        binding.tvSelectMarket.setText(event.params.name)
        vmodel.params.marketId = event.params.foodMarketId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        binding.tvSelectAddr.setText("${event.provinceName}${event.cityName}${event.areaName}")
        vmodel.params.province = event.provinceCode
        vmodel.params.city = event.cityCode
        vmodel.params.county = event.areaCode
    }


    /**
     *  地址初始化（包含根据权限定位）
     */
    fun initStartAddr() {
        // If access is denied, only a toast is shown, so the coordinates stay at 0.0 unless a map
        // event supplies them.
        AndPermission.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).onGranted { permissions ->
            /**
             * 动态权限获取成功
             */
            startLocation()
        }.onDenied { permissions ->
            showToast("获取定位失败")
        }.start()
    }

    fun startLocation() {
        locationService = (application as AppAplication).locationService
        // The service from the application is replaced at once by a new instance, and that new
        // instance is the one onDestroy stops.
        locationService = LocationService(applicationContext)
        locationService?.registerListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // The first non-null fix is stored, then the listener unregisters itself and
                // clears mOption, so later fixes are ignored. A null fix keeps the listener
                // registered, so a later fix can still be used.
                if (location != null) {
                    Log.e("beta_dev", "auth addr:${location?.address?.address}")
                    lat = location.latitude
                    log = location.longitude
                    vmodel.params.latitude = lat
                    vmodel.params.longitude = log

                    Log.e("alpha_dev", "onReceiveLocation vmodel.params.latitude=" +vmodel.params.latitude )
                    Log.e("alpha_dev", "onReceiveLocation vmodel.params.longitude =" +vmodel.params.longitude )
                    locationService?.unregisterListener(this)
                    locationService?.mOption = null
                } else {
                    showToast("获取定位失败")
                }
            }
        })
        // The option has to be set before start so that the client runs with the default settings.
        locationService?.setLocationOption(locationService?.getDefaultLocationClientOption())
        locationService?.start()
    }

    override fun onDestroy() {
        locationService?.stop()
        super.onDestroy()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go on to the view model's imagePicker after the base class has handled them; the
        // same order is used for permission results below.
        vmodel?.imagePicker?.onActivityResult(this, requestCode, resultCode, data)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        vmodel?.imagePicker?.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

}
