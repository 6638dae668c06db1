/*
 * Collects a shop's name, category, region, detail address, description, opening hours,
 * open/closed state and photos into one ReqSaveShopParam, `parms`, and submits it. When editing,
 * `parms` is first filled from an incoming ShopDetailBean. Spinner, event and location callbacks
 * then update it, and the form fields are copied into it at submit time. Submit validates the
 * form, then uploadImage either uploads the local photos through UploadImageResponseHandler, which
 * appends the returned URLs and chains saveShopInfo, or saves directly when every photo path
 * starts with "http". parms.images holds only entries for images already on the server, and delete
 * and preview callbacks prune it so it matches the photo grid.
 */
package com.qualaLia.module.auth.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.EBUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbShopAuthBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.entity.UploadImageBean
import com.qualaLia.event.AddShopEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.event.SelectMapAddrEvent
import com.qualaLia.module.auth.vmodel.ShopAuthVM
import com.qualaLia.module.other.SelectMapAddrActivity
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqSaveShopParam
import com.qualaLia.service.LocationService
import com.qualaLia.utils.ToastUtils
import com.qualaLia.widget.spinner.SelectTextView
import com.qualaLia.widget.spinner.SpinnerData
import com.qualaLia.widget.timeselector.PickerDialog
import com.qualaLia.widget.timeselector.TimeSelectPicker
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jaaksi.pickerview.dialog.OnPickerChooseListener
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ShopAuthActivity : BaseActivity<ActivityDbShopAuthBinding, ShopAuthVM>(), EventBusInterface {

    /**
     * Last known coordinates, passed to the map picker as the "lat" and "log" extras; both stay
     * 0.0 until a location fix or map pick arrives.
     */
    var log = 0.0
    var lat = 0.0

    override fun getLayoutId() = R.layout.activity_db_shop_auth

    override fun getVModel(): Class<ShopAuthVM> {
        return ShopAuthVM::class.java
    }

    override fun bindViewMode(binding: ActivityDbShopAuthBinding?, model: ShopAuthVM?) {
        binding?.vmodel = model
    }

    private var mTimePicker: TimeSelectPicker? = null

    /**
     * Request body built up across the screen's lifetime; UploadImageResponseHandler reads and
     * appends to it, so every form field must be copied in before uploadImage runs.
     */
    var parms = ReqSaveShopParam()

    /**
     * Kept in a field so onDestroy can stop location updates.
     */
    var locationService: LocationService? = null

    /**
     * submit() only installs the click listener; requestData pre-fills from the intent before
     * initStartAddr starts the permission request, so a loaded detail address keeps a later
     * location fix from overwriting it.
     */
    override fun initView() {
        initImageLayout()

        binding.selectShop.setOnItemClickListener(object : SelectTextView.SelectOnItemClickListener {
            override fun onItemClick(pos: Int, data: SpinnerData?) {
                // Only CategoryBean items set categoryId; any other SpinnerData leaves the
                // previous category in place.
                if(data is CategoryBean){
                    parms.categoryId = data.categoryId
                }
            }

            override fun showError() {
            }
        })
        // If the category list fails or comes back empty, the activity finishes, because no
        // category could be chosen.
        requesCategory()
        binding.rlSelectAddr.setOnClickListener {
            // The chosen region comes back through receiveSelectAddr, not as an activity result.
            JumpUtils.startSelectFourAddr(this, SelectAddrEvent.HALLTYPE)
        }
        submit()

        val model = TitleModel()
        model.title.set("我的管理")
        binding.titlebar.setTitleModel(model)
        requestData()
        initStartAddr()
        // The map picker opens at the current lat/log and reports back through a
        // SelectMapAddrEvent.
        binding.rlSelectDetailAddr.setOnClickListener {
            val intent = Intent(this, SelectMapAddrActivity::class.java)
            val bundle = Bundle()
            bundle.putDouble("lat", lat)
            bundle.putDouble("log", log)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.layOpenTime.setOnClickListener {
            showTimePicker()
        }

        // Only the label changes here; submit reads the switch itself and stores the inverse as
        // the close status.
        binding.switchStatus.setOnCheckedChangeListener {buttonView, isChecked ->
            Log.e("test555","----- ${isChecked}")
            if(isChecked){
                binding.tvOpenStatus.text = "开启"
            }else{
                binding.tvOpenStatus.text = "关闭"
            }
        }
    }

    /**
     * A new picker is built on each tap. Its listener writes "HH:mm - HH:mm", a fixed 13-character
     * text that submit() splits by position.
     */
    private fun showTimePicker(){
        mTimePicker = TimeSelectPicker.Builder(this, 2, object : TimeSelectPicker.OnTimeSelectListener {
            override fun onTimeSelect(picker: TimeSelectPicker, date: Date, datestart: Date) {
                val cal = Calendar.getInstance()
                cal.time = date

                val calStart = Calendar.getInstance()
                calStart.time = datestart

                binding.tvOpenTime.text = "${formatTime(cal)} - ${formatTime(calStart)}"
            }
        }).setContainsEndDate(true)
            .setTimeMinuteOffset(30)
            .setRangDate(1581350400000,1581436799000)
            .create()

        val dialog = mTimePicker!!.dialog() as PickerDialog
        val timePicker = mTimePicker
        // onConfirm accepts only when the time from getSelectedDates is strictly earlier than the
        // time from getSelectedDatesstart. Examples: 09:00 vs 18:00 returns true; 18:00 vs 09:00
        // returns false with a toast; 09:00 vs 09:30 falls through both minute checks and returns
        // true; 09:30 vs 09:00 and 09:00 vs 09:00 return false.
        dialog.setOnPickerChooseListener(object : OnPickerChooseListener {
            override fun onConfirm(): Boolean {
                val cal = Calendar.getInstance()
                cal.time = timePicker?.getSelectedDates()
                val hour = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)

                val calStart = Calendar.getInstance()
                calStart.time = timePicker?.getSelectedDatesstart()
                val hourStart = calStart.get(Calendar.HOUR_OF_DAY)
                val minuteStart = calStart.get(Calendar.MINUTE)
                if(hour < hourStart){
                    return true
                }
                if(hour > hourStart || minute > minuteStart){
                    ToastUtils.SingleToastUtil(this@ShopAuthActivity,"起始时间不能大于结束时间")
                    return false
                }
                if(minute == minuteStart){
                    ToastUtils.SingleToastUtil(this@ShopAuthActivity,"起始时间不能等于结束时间")
                    return false
                }
                return true
            }

            override fun onCancel() {

            }
        })
        dialog.showDialog()
    }

    /**
     * Zero-pads hour and minute, so 9 and 5 give "09:05"; every result is 5 characters, which
     * keeps the joined range at 13.
     */
    private fun formatTime(calendar: Calendar) : String{
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return "${if(hour < 10) "0$hour" else "${hour}"}:${if(minute < 10) "0$minute" else "${minute}"}"
    }

    /**
     * The fetched list becomes the spinner's data, and the item listener in initView reads each
     * entry back as a CategoryBean.
     */
    fun requesCategory() {
        LanHanApi().requestShopType(object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
            override fun success(data: Any?) {
                data?.let {
                    binding.selectShop.data = data as ArrayList<SpinnerData>
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

            override fun emptyData(msg: String?) {
                showToast(msg)
                finish()
            }
        })
    }

    fun submit() {
        // The checks run in order, and the first empty field shows its toast and aborts, so at
        // most one message appears per tap.
        binding.tvSubmit.setOnClickListener {
            if (TextUtils.isEmpty(vmodel?.name?.get())) {
                showToast("请填写商铺名称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvSelectAddr.text)) {
                showToast("请选择商铺地址")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvDetailAddr.text)) {
                showToast("请填写详细地址")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etInfo.text)) {
                showToast("请填写商铺介绍")
                return@setOnClickListener
            }
            if (isEmpty(binding.snplAddPhotos.data)) {
                showToast("请选择商铺照片")
                return@setOnClickListener
            }
            parms.name = binding.etName.text.toString()
            parms.address = binding.tvDetailAddr.text.toString()
            parms.content = binding.etInfo.text.toString()

            // An empty label means no hours were chosen and defaults to the full day. Example:
            // "09:00 - 18:30" has length 13, gives start "09:00" from substring(0,5) and end
            // "18:30" from substring(8), and sends "0001-01-01T09:00:00.000+0000". Any other
            // length leaves openingTime and closingHour in parms as they were.
            var openTime = binding.tvOpenTime.text.toString()
            if(openTime.isEmpty()){
                openTime = "00:00 - 24:00"
            }
            if(openTime.length == 13){

                val start = openTime.substring(0,5)
                val end = openTime.substring(8)
                parms.openingTime = "0001-01-01T${start}:00.000+0000"
                parms.closingHour = "0001-01-01T${end}:00.000+0000"
            }
            // A checked switch means open, so the close status is its negation.
            parms.isShopCloseStatus = !binding.switchStatus.isChecked

            // Both branches of uploadImage send parms, so it must run last, after every field
            // above is set.
            uploadImage()
        }
    }

    /**
     * Paths that do not start with "http" are local files that still need uploading; remote paths
     * already have entries in parms.images.
     */
    fun uploadImage() {
        //筛选出未上传到服务器图片
        val temppic = ArrayList<String>()
        binding.snplAddPhotos.data?.let { pics ->
            pics.filter {
                !it.startsWith("http")
            }.forEach {
                temppic.add(it)
            }
        }

        if (isNotEmpty(temppic)) {
            showProgressDialog("正在上传照片...")
            // Saving is not done here; the handler appends the uploaded URLs to parms.images and
            // then calls saveShopInfo itself.
            LanHanApi().uploadFiles(temppic, UploadImageResponseHandler(this))
        } else {
            //图片已经上传，不需要上传
            showProgressDialog("正在提交信息...")
            // Same outcome as SaveShopInfoHandler, used when no upload step is needed.
            LanHanApi().saveShopInfo(parms, object : BaseResponseHandler<BaseResponse<Any>>() {
                override fun success(data: Any?) {
                    dismissDialog()
                    showToast("提交申请成功")
                    EBUtils.post(AddShopEvent())
                    finish()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                    dismissDialog()
                }
            })
        }
    }

    /**
     * Wires the photo grid to the picker, preview and delete flows that keep the grid and
     * parms.images in step.
     */
    fun initImageLayout() {
        binding.snplAddPhotos.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                choicePhotoWrapper()
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // The preview's result returns under RC_PHOTO_PREVIEW, where onActivityResult
                // resyncs both the grid and parms.images.
                val photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.IntentBuilder(this@ShopAuthActivity)
                    .previewPhotos(models) // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(binding.snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false) // 是否是拍完照后跳转到预览界面的
                    .build()
                startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW)
            }

            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: ArrayList<String>?
            ) {
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // A remote path can match an entry's thumbnail (image) or original (originImage),
                // so both are compared. A local path has no entry and is only removed from the
                // grid. A missing list yields "", which skips the filter.
                val path = sortableNinePhotoLayout?.data?.get(position) ?: ""
                if(path.startsWith("http")){
                    val temp = ArrayList<UploadImageBean>()
                    parms.images?.forEach {
                        if(it.image != path && it.originImage != path){
                            temp.add(it)
                        }
                    }
                    parms.images = temp
                }
                sortableNinePhotoLayout?.removeItem(position)
            }
        })
    }

    /**
     * EasyPermissions calls this method again once a request under RC_CHOOSE_PHOTO is fully
     * granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private fun choicePhotoWrapper() {
        val storagePerms: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.CAMERA)

        // The picker is limited to the free slots: with a grid maximum of 9 and 4 photos shown, at
        // most 5 can be chosen.
        if (EasyPermissions.hasPermissions(this, *storagePerms)) {
            // Do something with file you already have access to.

            val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(binding.snplAddPhotos.getMaxItemCount() - binding.snplAddPhotos.itemCount) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build()
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO)
        } else {
            showToast("\"图片选择需要以下权限:\\n\\n1.访问设备上的照片\\n\\n2.拍照\"")
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                RC_CHOOSE_PHOTO, *storagePerms
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what lets it trigger the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Newly picked photos are local paths that are appended to the grid and uploaded at
        // submit.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            binding.snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data))
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The grid is replaced by the preview's selection, and parms.images keeps only entries
            // whose image or originImage is still shown. Example: with entries for A and B and a
            // kept list of [A], only A's entry remains.
            binding.snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data))
            val kept = binding.snplAddPhotos.data ?: ArrayList<String>()
            val temp = ArrayList<UploadImageBean>()
            parms.images?.forEach {
                if(kept.contains(it.image) || kept.contains(it.originImage)){
                    temp.add(it)
                }
            }
            parms.images = temp
        }
    }

    /**
     * Runs only when the intent carries a ShopDetailBean under "data" (editing an existing shop);
     * otherwise the form starts empty.
     */
    fun requestData() {
        val data = intent?.extras?.getSerializable("data")
        if(data is ShopDetailBean){
            parms.content = data.content ?: ""
            parms.name = data.name ?: ""
            parms.address = data.address ?: ""
            parms.city = data.city ?: ""
            parms.county = data.county ?: ""
            parms.province = data.province ?: ""
            parms.city = data.city ?: ""
            parms.county = data.county ?: ""
            parms.town = data.town ?: ""
            // Both times must be positive, or the label stays empty and submit falls back to the
            // full day. Formatting in UTC keeps the shown HH:mm equal to what submit sends with a
            // +0000 offset; for example, 3600000 formats as "01:00".
            if(data.openingTime > 0 && data.closingHour > 0){
                val sdf = SimpleDateFormat("HH:mm")
                // 按UTC时区格式化营业时间
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
                val openTime = sdf.format(data.openingTime)
                val endTime = sdf.format(data.closingHour)
                binding.tvOpenTime.text = "$openTime - $endTime"
            }
            parms.isShopCloseStatus = data.isShopCloseStatus
            // The switch shows the inverse of the close status, and the label is set here directly
            // as well.
            binding.switchStatus.setCheckedImmediately(!data.isShopCloseStatus)
            if(data.isShopCloseStatus){
                binding.tvOpenStatus.text = "关闭"
            }else{
                binding.tvOpenStatus.text = "开启"
            }
            // Each existing image becomes an entry in parms.images and a grid path (its image
            // field), so unchanged photos start with "http" and are not uploaded again.
            parms.images = ArrayList<UploadImageBean>()
            val list = ArrayList<String>()
            data.images?.forEachIndexed { index, image ->

                val bean = UploadImageBean()
                bean.image = image.image
                bean.originImage = image.originImage ?: ""
                parms.images?.add(bean)
                list.add(bean.image)
            }
            binding.snplAddPhotos.data = list
            vmodel.name.set(data.name ?: "")
            vmodel.addr.set("${data.provinceName}${data.cityName}${data.countyName}${data.townName ?: ""}")
            vmodel.content.set(data.content ?: "")
            vmodel.detailAddr.set(data.address)
        }
    }

    /**
     * RC_CHOOSE_PHOTO and RC_PHOTO_PREVIEW tell the two results apart in onActivityResult;
     * RC_CHOOSE_PHOTO is also the permission request code.
     */
    companion object {
        const val PRC_PHOTO_PICKER = 1
        const val RC_CHOOSE_PHOTO = 1
        const val RC_PHOTO_PREVIEW = 2
    }

    /**
     * The map pick writes its coordinates into parms. A location fix writes them only when it
     * fills an empty detail address; otherwise it updates lat/log alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMapAddr(event: SelectMapAddrEvent) {
        Log.e("dev_one","event: event.detailAddr =" + event.detailAddr)
        // lat and log are updated too, so reopening the map picker starts at this pick.
        binding.tvDetailAddr.setText(event.detailAddr)
        lat = event.lat
        log = event.log
        parms.latitude = lat
        parms.longitude = log
        Log.e("dev_one","event: SelectMapAddrEven lat=" + lat)
        Log.e("dev_one","event: SelectMapAddrEven log=" + log)
    }

    /**
     * EventBus picks the overload by event type. This three-level form leaves parms.town as it
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("dev_two","receiveSelectAddr")

        binding.tvSelectAddr.text = event.provinceName + event.cityName + event.areaName
        parms.province = event.provinceCode
        parms.city = event.cityCode
        parms.county = event.areaCode
    }

    /**
     * The four-level selection also sets the town code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("dev_two","receiveSelectAddr")

        binding.tvSelectAddr.text = event.provinceName + event.cityName + event.areaName + event.townName
        parms.province = event.provinceCode
        parms.city = event.cityCode
        parms.county = event.areaCode
        parms.town = event.townCode
    }

    /**
     * When location permission is granted, startLocation runs. A denial only shows a toast, and
     * the address can still be entered by hand.
     */
    fun initStartAddr(){
        val activity = this
        AndPermission.with(activity)
            .permission("android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION")
            .onGranted(object : Action<MutableList<String>?> {
                override fun onAction(permissions: MutableList<String>?) {
                    activity.startLocation()
                }
            })
            .onDenied(object : Action<MutableList<String>?> {
                override fun onAction(list: MutableList<String>?) {
                    showToast("获取定位失败")
                }
            })
            .start()
    }

    /**
     * The listener reacts to the first non-null fix and then unregisters itself. A null location
     * shows a toast and keeps the listener registered, so a later fix can still arrive.
     */
    fun startLocation(){
        locationService = (application as AppAplication).locationService
        locationService = LocationService(applicationContext)
        locationService?.registerListener(object : BDAbstractLocationListener(){
            override fun onReceiveLocation(location: BDLocation?) {
                if(location != null) {
                    if (isEmpty(binding.tvDetailAddr.text)){
                        binding.tvDetailAddr.setText(location?.address?.address)
                        parms.latitude = location.latitude
                        parms.longitude = location.longitude
                    }
                    Log.e("dev_two","auth addr:"+location?.address?.address)
                    lat = location.latitude
                    log = location.longitude
                    // Unregistering after the first fix means later fixes cannot overwrite an
                    // address the user has since edited.
                    locationService?.unregisterListener(this) //注销掉监听
                    locationService?.mOption = null
                }else{
                    showToast("获取定位失败")
                }
            }

        })
        locationService?.setLocationOption(locationService?.defaultLocationClientOption)
        locationService?.start()
    }

    override fun onDestroy() {
        // Location updates are stopped before the activity is torn down.
        locationService?.stop()
        super.onDestroy()
    }
}
