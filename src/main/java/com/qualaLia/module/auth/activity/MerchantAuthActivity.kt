/*
 * Drives a merchant certification form. It loads the parent category list, then the merchant's
 * saved certification record, fills the view model's params and the views from that record, and
 * locks or unlocks editing by the record's status. Picker results for region, map point and market
 * come back as EventBus events on the main thread and are copied into vmodel.params; lat and log
 * are also kept on the activity so the map picker opens at the last known point. One location fix
 * after the permission grant seeds the coordinates and, while isEdit is true, the detail address.
 * Image-picker results are forwarded to the view model.
 */
package com.qualaLia.module.auth.activity

import android.Manifest
import android.content.Intent
import android.databinding.Observable
import android.os.Bundle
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
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.ActivityDbMerchantAuthBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.CategoryPBean
import com.qualaLia.entity.GetExpertCertificateInfoBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.event.SelectMapAddrEvent
import com.qualaLia.event.SelectMarketEvent
import com.qualaLia.module.auth.vmodel.MerchantAuthVM
import com.qualaLia.module.other.SelectMapAddrActivity
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqSaveShopParam
import com.qualaLia.service.LocationService
import com.qualaLia.utils.ImageUtils
import com.qualaLia.widget.spinner.SelectTextView
import com.qualaLia.widget.spinner.SpinnerData
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MerchantAuthActivity : BaseActivity<ActivityDbMerchantAuthBinding, MerchantAuthVM>(), EventBusInterface {
    /**
     * Latitude and longitude from the latest location fix or map pick. Both are 0.0 until either
     * arrives, and they are passed as the "lat" and "log" extras when the map picker opens.
     */
    var lat:Double=0.0
    var log:Double=0.0

    /**
     * Set in startLocation and stopped in onDestroy.
     */
    var locationService: LocationService? = null
    /**
     * Only the four-level region handler writes this, and it then reads town back from it; the
     * values sent on lie in vmodel.params.
     */
    var parms = ReqSaveShopParam()
    /**
     * Mirrors vmodel.isEdit. It starts true, so a location fix that arrives before the saved
     * record loads fills the detail address; requestInfo sets it to false.
     */
    var isEdit = true

    override fun initView() {
        binding.rlSelectAddr.setOnClickListener {
            JumpUtils.startSelectFourAddr(this@MerchantAuthActivity,SelectAddrEvent.HALLTYPE)
        }
        binding.btnBack?.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = "商家认证"


        // Each change of isSendCode that reads true restarts the 60 s countdown. A null value
        // throws at the !!.
        vmodel?.isSendCode?.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (vmodel?.isSendCode?.get()!!){
                    time.start()
                }
            }

        })
        // Reloads the id card front, id card back and licence images when their params change.
        vmodel?.params?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.idCardFrontImg){
                    ImageUtils.loadImage(vmodel?.params?.idCardFrontImg,binding.ivFront)
                }else if (propertyId == BR.idCardBackImg){
                    ImageUtils.loadImage(vmodel?.params?.idCardBackImg,binding.ivBack)
                }else if (propertyId == BR.certificateImg){
                    ImageUtils.loadImage(vmodel?.params?.certificateImg,binding.ivLicence)

                }
            }

        })

        // Toggles between editing and read-only. The region and market rows are enabled only while
        // editing, and the button label switches between its two texts to match.
        binding.tvEdit?.setOnClickListener {
            if (!isEdit) {
                isEdit = true
                binding.rlSelectAddr.isEnabled = isEdit
                binding.rlMarket.isEnabled = isEdit
                vmodel.isEdit.set(isEdit)
                binding.tvEdit.text = "取消"
            } else {
                isEdit = false
                binding.rlSelectAddr.isEnabled = isEdit
                binding.rlMarket.isEnabled = isEdit
                vmodel.isEdit.set(isEdit)
                binding.tvEdit.text = "编辑"

            }
        }

        // requestAllCategory calls requestInfo only on success, so the parent list is in the
        // spinner before the saved record is applied.
        requestAllCategory()
        initStartAddr()
        initCategory()

        // Opens the map picker at the current lat and log; the choice returns as a
        // SelectMapAddrEvent, which receiveMapAddr handles.
        binding.rlSelectDetailAddr.setOnClickListener {
            val intent = Intent(this@MerchantAuthActivity, SelectMapAddrActivity::class.java)
            val bundle = Bundle()
            bundle.putDouble("lat", lat)
            bundle.putDouble("log", log)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    fun initCategory() {

        binding.tvParent.setOnItemClickListener(object : SelectTextView.SelectOnItemClickListener {

            // Picking a parent gives the child spinner that parent's list and clears category,
            // because a child picked earlier belongs to the old parent. isMarket is set true only
            // for parent id "6"; for example, id "3" sets it false.
            override fun onItemClick(pos: Int, result: SpinnerData) {
                if (result != null && result is CategoryPBean) {
                    binding.tvSelectChild.setData(result.categoryV2List)
                    vmodel?.params?.category = ""
                    vmodel?.params?.categoryp = result.id
                    if (result.id.equals("6")){
                        vmodel.isMarket.set(true)
                    }else{
                        vmodel.isMarket.set(false)
                    }
                }
            }

            override fun showError() {
                showToast("暂无分类数据")
            }
        })

        binding.tvSelectChild.setOnItemClickListener(object : SelectTextView.SelectOnItemClickListener {

            // Only the child's categoryId is stored; categoryp was already set by the parent pick.
            override fun onItemClick(pos: Int, result: SpinnerData) {
                if (result != null && result is CategoryBean) {
                    vmodel?.params?.category = result.categoryId
                }
            }

            override fun showError() {
                showToast("请选择一级分类")
            }
        })


        // The checkbox state is copied into vmodel.isChecked.
        binding.cbAuth.setOnCheckedChangeListener { buttonView, isChecked -> vmodel.isChecked.set(isChecked) }

        binding.rlMarket.setOnClickListener {
            JumpUtils.startSelectMarketActivity(this@MerchantAuthActivity)
        }

    }

    /**
     * Loads the parent categories. On success the list fills tvParent and requestInfo runs; a null
     * payload ends the chain without loading the record. On failure the error is toasted and the
     * activity closes.
     */
    fun requestAllCategory() {

        LanHanApi().requestV1Category(object : BaseResponseHandler<BaseResponse<ArrayList<CategoryPBean>>>() {

            override fun success(data: Any?) {
                if (data != null) {
                    binding.tvParent.setData(data as ArrayList<CategoryPBean>)
                    requestInfo()

                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                showToast(errorMsg)
                finish()
            }
        })
    }

    /**
     * Fetches the saved certification record under a progress dialog. Each callback except
     * onFinish dismisses the dialog.
     */
    fun requestInfo() {
        showProgressDialog("正在加载信息...")
        LanHanApi().requestShopAuthInfo(object : BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>() {

            override fun success(data: Any?) {
                dismissDialog()
                if (data is GetExpertCertificateInfoBean) {
                    val result = data

                    // Both branches leave the form read-only. Status 0 or 1 also hides the edit
                    // button, so the form cannot be reopened. Any other status shows the button,
                    // and shows the remark panel only when remark is non-empty.
                    if (result.status == 0 || result.status == 1) {
                        isEdit = false
                        vmodel?.isEdit?.set(false)
                        binding.tvEdit.visibility = View.GONE
                        binding.rlSelectAddr.isEnabled = false
                        binding.rlMarket.isEnabled = false

                    } else {
                        isEdit = false
                        vmodel?.isEdit?.set(false)
                        binding.tvEdit.visibility = View.VISIBLE
                        binding.rlSelectAddr.isEnabled = false
                        binding.rlMarket.isEnabled = false

                        if (TextUtils.isEmpty(result.remark)) {
                            binding.linearRemark.visibility = View.GONE

                        } else {
                            binding.linearRemark.visibility = View.VISIBLE
                            binding.tvRemark.text = result.remark
                        }
                    }
                    // The images are loaded directly here and are also set into params below,
                    // where the params callback may load them again.
                    ImageUtils.loadImage(result.idCardFrontImg,binding.ivFront)
                    ImageUtils.loadImage(result.idCardBackImg,binding.ivBack)
                    ImageUtils.loadImage(result.certificateImg,binding.ivLicence)


                    // Null fields are stored as empty strings.
                    vmodel?.params?.id = result.id ?: ""
                    vmodel?.params?.county = result.county ?: ""
                    vmodel?.params?.city = result.city ?: ""
                    vmodel?.params?.province = result.province ?: ""
                    vmodel?.params?.certificateImg = result.certificateImg ?: ""
                    vmodel?.params?.idCardFrontImg = result.idCardFrontImg ?: ""
                    vmodel?.params?.idCardBackImg = result.idCardBackImg ?: ""
                    vmodel?.params?.town = result.town ?: ""
                    // Region names are joined without separators, and nulls are skipped; for
                    // example, names A, B, null and D show as "ABD".
                    binding.tvSelectAddr.text = (result.provinceName ?: "") + (result.cityName ?: "") + (result.countyName ?: "") + (result.townName ?: "")

                    vmodel?.params?.categoryp = result.categoryp ?: ""
                    vmodel?.params?.category = result.category ?: ""
                    binding.tvSelectMarket.setText(result.marketName ?: "")
                    // Same rule as a manual parent pick: isMarket is true only when categoryp is
                    // "6".
                    if (result.categoryp.equals("6")){
                        vmodel.isMarket.set(true)
                    }else{
                        vmodel.isMarket.set(false)
                    }
                    binding.tvParent.text = result.categorypName
                    binding.tvSelectChild.text = result.categoryName
                    vmodel?.params?.idCard = result.idCard ?: ""
                    vmodel?.params?.name = result.name ?: ""
                    vmodel?.params?.address = result.address ?: ""
                    vmodel?.params?.mobile = result.mobile ?: ""

                }
            }

            // With no saved record, the form starts editable and the edit toggle is hidden. The
            // activity's own isEdit field is left unchanged.
            override fun emptyData(msg: String?) {
                dismissDialog()
                vmodel?.isEdit?.set(true)
                binding.tvEdit.visibility = View.GONE
            }

            override fun onFinish() {

            }

            // A failed load closes the activity after showing the error.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
                dismissDialog()
                finish()
            }
        })
    }


    override fun getVModel(): Class<MerchantAuthVM> {
        return MerchantAuthVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_merchant_auth
    }

    /**
     * Exposes the view model to the layout as its vmodel variable.
     */
    override fun bindViewMode(binding: ActivityDbMerchantAuthBinding?, model: MerchantAuthVM?) {
        binding?.vmodel = model
    }

    /**
     * This handler and the SelectAddrEvent overload of receiveSelectAddr both receive this event
     * type; this one passes the event to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr2(event: SelectAddrEvent) {
        binding.vmodel?.receiveSelectAddrEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMapAddr(event: SelectMapAddrEvent) {
        // The map pick is stored in the activity fields, so the next map picker opens there, and
        // in the params coordinates.
        binding.tvDetailAddr.setText(event.detailAddr)
        lat=event.lat
        log=event.log
        Log.e("chenghao","event: SelectMapAddrEven lat="+lat)
        Log.e("chenghao","event: SelectMapAddrEven log="+log)
        vmodel.params.latitude=lat
        vmodel.params.longitude=log
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("gacmy","receiveSelectAddr")
        // Handles the four-level region pick. Names are shown joined, with nulls skipped, and the
        // codes go into both parms and vmodel.params, where a null code becomes "".
        binding.tvSelectAddr.setText((event.provinceName ?: "") + (event.cityName ?: "") + (event.areaName ?: "") + (event.townName ?: ""))
        Log.e("chenghao","event: SelectAddrFourEven event.townName="+event.townName)

        parms.province = event.provinceCode
        parms.city = event.cityCode
        parms.county = event.areaCode
        // A null townCode is stored as "", so the town copied below always has a value.
        parms.town = event.townCode ?: ""
        vmodel?.params?.province = event.provinceCode ?: ""
        vmodel?.params?.city = event.cityCode ?: ""
        vmodel?.params?.county = event.areaCode ?: ""
        vmodel?.params?.town = parms.town ?: ""
        Log.e("chenghao","event: SelectAddrFourEven parms.town="+parms.town)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectMarketEvent) {
        // Shows the market's name and stores its foodMarketId as marketId.
        binding.tvSelectMarket.setText(event.params.name)
        vmodel.params.marketId=event.params.foodMarketId
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        // A three-level pick: no town is shown or written, so any town already in params stays.
        binding.tvSelectAddr.setText(event.provinceName + event.cityName + event.areaName)
        vmodel.params.province = event.provinceCode
        vmodel.params.city = event.cityCode
        vmodel.params.county = event.areaCode
    }

    /**
     * Counts down the send-code button. Each tick disables the button and shows the whole seconds
     * left, using integer division; for example, 59400 ms shows "59s". When the count finishes,
     * the label resets and the button becomes clickable again.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {//计时完毕时触发
            if (binding.tvCode != null){
                binding.tvCode.text = "获取验证码"
                binding.tvCode.isClickable = true
            }
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            if (binding.tvCode != null) {
                binding.tvCode.setClickable(false)
                binding.tvCode.setText((millisUntilFinished / 1000).toString()  + "s")
            }
        }
    }

    /**
     * Runs 60 s in total with one tick per second. The timer is created with the activity, so
     * repeated starts reuse the same timer.
     */
    internal var time = TimeCount(60000, 1000)//构造CountDownTimer对象


    fun initStartAddr() {
        val activity = this

        // Asks for coarse and fine location permission. Only a grant starts the location fix; a
        // denial shows a toast.
        AndPermission.with(activity).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).onGranted(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                activity.startLocation()
            }
        }).onDenied(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                activity.showToast("获取定位失败")
            }
        }).start()
    }


    /**
     * Takes one location fix. The listener writes the coordinates to lat, log and params, and
     * fills the detail address only while isEdit is true. It then unregisters itself and clears
     * mOption, so later fixes are not applied. A null location only shows a toast, and the
     * listener stays registered.
     */
    fun startLocation() {
        val activity = this
        locationService = (application as AppAplication).locationService
        locationService = LocationService(activity.applicationContext)
        locationService?.registerListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null) {
                    if (isEdit) {
                        binding.tvDetailAddr.setText(location.address?.address)
                    }
                    Log.e("gacmy", "auth addr:" + location.address?.address)
                    lat=location.latitude
                    log=location.longitude
                    vmodel.params.latitude=lat
                    vmodel.params.longitude=log
                    Log.e("chenghao","onReceiveLocation vmodel.params.latitude="+vmodel.params.latitude)
                    Log.e("chenghao","onReceiveLocation vmodel.params.longitude ="+vmodel.params.longitude)

                    locationService?.unregisterListener(this)
                    locationService?.mOption = null
                } else {
                    activity.showToast("获取定位失败")
                }
            }
        })

        // The default client option is applied before the service starts.
        if (locationService != null) {
            locationService!!.setLocationOption(locationService!!.getDefaultLocationClientOption())
        }
        locationService?.start()// 定位SDK
    }


    override fun onDestroy() {
        // Cancelling the timer stops ticks that would write to the binding after destroy; the
        // location service is stopped as well.
        time.cancel()
        locationService?.stop()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the base handling, image picker results are passed to the view model's
        // imagePicker.
        vmodel?.imagePicker?.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * 请求权限回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission results go to the base class first, then to the view model's imagePicker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        vmodel?.imagePicker?.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

}
