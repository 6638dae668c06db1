/*
 * Screen where an employer fills in and submits a work task: it loads task categories from the
 * server, lets the user pick a category, service time, address, price, content and headcount, and
 * saves the task. Four fixed category slots show the first four categories, and a grid that can be
 * shown or hidden holds the rest. Every selection path writes the shared categoryId and taskName
 * fields, which the publish handler later reads. At the same time, initMap starts a location
 * client whose listener centers the map on the first accepted fix and then calls getWorkerList,
 * which stores nearby workers and hands them to drawMarker. The address comes back from
 * MyLinkAddressActivity through onActivityResult and must be present before publishing.
 */
package com.qualaLia.module.workservice.employer

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.extensions.setTextColor
import com.cyrevan.base.widget.datepicker.CustomDatePicker
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.ActivityPublishTaskBinding
import com.qualaLia.entity.AddressMailBean
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.PublishTask
import com.qualaLia.module.workservice.adapter.CategoryAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqWokerTaskByPositionParam
import com.qualaLia.network.request.WorkersByTaskModel
import com.qualaLia.ui.activity.MyLinkAddressActivity
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.LocationUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements OnClickListener itself, so the single onClick below picks a branch by view id for
 * every registered button.
 */
class PublishTaskActivity : BaseActivity<ActivityPublishTaskBinding, BaseVM>()
    ,View.OnClickListener{
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityPublishTaskBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Nearby workers from the last successful position query; drawMarker reads it and stores each
     * list index in the marker's extraInfo.
     */
    var workersByPositionModels: List<WorkersByTaskModel>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initMap runs first, so location tracking starts as the screen is created and does not
        // wait for the category request below.
        initMap()
        binding.back.setOnClickListener(this)
        binding.iconUserCenter.setOnClickListener(this)
        binding.xiaoshigong.setOnClickListener(this)
        binding.bangwomai.setOnClickListener(this)
        binding.bangwoqu.setOnClickListener(this)
        binding.bangwosong.setOnClickListener(this)
        binding.gengduo.setOnClickListener(this)
        binding.linearServiceTime.setOnClickListener(this)
        binding.linearServiceAddress.setOnClickListener(this)
        binding.tvPublish.setOnClickListener(this)
        binding.iconUserCenter.setOnClickListener(this)


        // The response fills the four fixed slots in order, index 0 to 3, and preselects index 0
        // as the default, so a user who never taps a category still publishes with the first one.
        LanHanApi().requestWorkerTaskCategroyList("",object :BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>(){
            override fun success(model: BaseResponse<ArrayList<CategoryBean>>?) {
                super.success(model)
                categoryList =model?.data
                ImageUtils.loadImage(categoryList?.get(0)?.imgUrl,binding.xiaoshigong)
                ImageUtils.loadImage(categoryList?.get(1)?.imgUrl,binding.bangwosong)
                ImageUtils.loadImage(categoryList?.get(2)?.imgUrl,binding.bangwoqu)
                ImageUtils.loadImage(categoryList?.get(3)?.imgUrl,binding.bangwomai)

                binding.tvXiaoshigong.text = categoryList?.get(0)?.name
                binding.tvBangwosong.text = categoryList?.get(1)?.name
                binding.tvBangwoqu.text = categoryList?.get(2)?.name
                binding.tvBangwomai.text = categoryList?.get(3)?.name
                categoryId = categoryList?.get(0)?.categoryId.toString()
                taskName = categoryList?.get(0)?.name.toString()
                // Categories beyond the first four go into the "more" grid
                if (categoryList!!.size > 4){
                    // Copies index 4 and up; for 7 categories the grid gets 3 items, and grid
                    // positions 0 to 2 map back to indices 4 to 6 in the click handler below.
                    val list = ArrayList<CategoryBean>()
                    categoryList?.withIndex()?.forEach {
                        if (it.index >=4)
                            list.add(it.value)
                    }
                    categoryAdapter = categoryList?.size?.let {
                        CategoryAdapter(this@PublishTaskActivity, list,"")
                    }
                    binding.gridChoice.adapter = categoryAdapter
                }
            }

            override fun emptyData(msg: String) {
                super.emptyData(msg)

            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                super.onFailure(statusCode, errorMsg)

            }
        })
        binding.gridChoice.onItemClickListener = object :AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Grid positions are offset by 4 because the grid list starts at the fifth
                // category, so position 0 selects categoryList[4]. Inside apply, bare categoryId
                // and name are the CategoryBean's, which is why the activity's fields need the
                // this@ qualifier.
                categoryList!![position + 4].apply {
                    this@PublishTaskActivity.categoryId = categoryId
                    this@PublishTaskActivity.taskName = name
                    // The more label takes the chosen name and the highlight color, the four fixed
                    // labels go back to the default color, and the grid closes.
                    binding.tvGengduo.text = name
                    binding.tvXiaoshigong.setTextColor(Color.parseColor("#1C1C1C"))
                    binding.tvBangwosong.setTextColor(Color.parseColor("#1C1C1C"))
                    binding.tvBangwoqu.setTextColor(Color.parseColor("#1C1C1C"))
                    binding.tvBangwomai.setTextColor(Color.parseColor("#1C1C1C"))
                    binding.tvGengduo.setTextColor(Color.parseColor("#ff55bc99"))
                    binding.gridChoice.visibility = View.GONE
                    // The adapter receives the id only after the activity's field has been updated
                    // from the tapped item.
                    categoryAdapter?.setId(this@PublishTaskActivity.categoryId)
                }

            }

        }
    }
    override fun onClick(v: View?) {
        when (v?.id){
            R.id.back->{
                finish()
            }
            R.id.icon, R.id.icon_user_center->{
                startActivity(Intent(this,EmployerCenterActivity::class.java))
            }
            // Each fixed-slot branch does the same steps: it copies that slot's id and name into
            // the shared fields, highlights its own label and resets the others, closes the grid,
            // and restores the more label text so an earlier grid choice no longer shows as
            // selected.
            R.id.xiaoshigong->{
                categoryId = categoryList?.get(0)?.categoryId.toString()
                taskName = categoryList?.get(0)?.name.toString()
                binding.tvXiaoshigong.setTextColor(Color.parseColor("#ff55bc99"))
                binding.tvBangwosong.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwoqu.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwomai.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvGengduo.setTextColor(Color.parseColor("#1C1C1C"))
                binding.gridChoice.visibility = View.GONE
                binding.tvGengduo.text = "更多"
                categoryAdapter?.setId(categoryId)
            }
            R.id.bangwosong->{
                categoryId = categoryList?.get(1)?.categoryId.toString()
                taskName = categoryList?.get(1)?.name.toString()

                binding.tvXiaoshigong.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwosong.setTextColor(Color.parseColor("#ff55bc99"))
                binding.tvBangwoqu.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwomai.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvGengduo.setTextColor(Color.parseColor("#1C1C1C"))
                binding.gridChoice.visibility = View.GONE
                binding.tvGengduo.text = "更多"
                categoryAdapter?.setId(categoryId)
            }
            R.id.bangwoqu->{
                categoryId = categoryList?.get(2)?.categoryId.toString()
                taskName = categoryList?.get(2)?.name.toString()

                binding.tvXiaoshigong.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwosong.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwoqu.setTextColor(Color.parseColor("#ff55bc99"))
                binding.tvBangwomai.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvGengduo.setTextColor(Color.parseColor("#1C1C1C"))
                binding.gridChoice.visibility = View.GONE
                binding.tvGengduo.text = "更多"
                categoryAdapter?.setId(categoryId)
            }
            R.id.bangwomai->{
                categoryId = categoryList?.get(3)?.categoryId.toString()
                taskName = categoryList?.get(3)?.name.toString()

                binding.tvXiaoshigong.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwosong.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwoqu.setTextColor(Color.parseColor("#1C1C1C"))
                binding.tvBangwomai.setTextColor(Color.parseColor("#ff55bc99"))
                binding.tvGengduo.setTextColor(Color.parseColor("#1C1C1C"))
                binding.gridChoice.visibility = View.GONE
                binding.tvGengduo.text = "更多"
                categoryAdapter?.setId(categoryId)
            }
            // Only shows or hides the grid; the current selection stays as it is until an item in
            // the grid is tapped.
            R.id.gengduo->{
                if (binding.gridChoice.visibility == View.VISIBLE ) {
                    binding.gridChoice.visibility =
                        View.GONE
                }
                else
                    binding.gridChoice.visibility = View.VISIBLE
            }
            R.id.linear_service_time->{
                pickTime()
            }
            R.id.linear_service_address->{
                // Opens the address picker with request code 999; onActivityResult accepts any
                // RESULT_OK result that carries data.
                startActivityForResult(Intent(this,
                    MyLinkAddressActivity::class.java),999)
            }
            R.id.tv_publish->{
                val publishTask = PublishTask()
                // Publishing needs a selected category, a picked time, non-empty price, content
                // and headcount fields, and an address from the picker; if any of these is
                // missing, a prompt toast is shown and nothing is sent.
                if (!categoryId.isEmpty() && !taskName.isEmpty()
                    && !binding.tvServiceTime.text.isEmpty() && !binding.editServiceMoney.text.isEmpty()
                    && !binding.editServiceContent.text.isEmpty() && !binding.editServicePeopleCount.text.isEmpty()
                    && addressBean != null){
                    // A new task is sent with an empty taskId; the saved task's id comes back in
                    // the response.
                    publishTask.taskId =""
                    publishTask.name = taskName
                    publishTask.categoryId = categoryId
                    publishTask.startTime = binding.tvServiceTime.text.toString()
                    publishTask.price = binding.editServiceMoney.text.toString()
                    publishTask.content = binding.editServiceContent.text.toString()
                    // Province, city and county are sent as the address bean's ids, not the
                    // display names shown in tvServiceAddress.
                    publishTask.province = addressBean?.provinceId!!
                    publishTask.city = addressBean?.cityId!!
                    publishTask.county = addressBean?.areaId!!
                    publishTask.address = addressBean?.detail!!
                    // Headcount is parsed from the field text as a decimal integer.
                    publishTask.peopleNumber = Integer.parseInt(binding.editServicePeopleCount.text.toString())
                    publishTask.latitude = addressBean?.latitude!!
                    publishTask.longitude = addressBean?.longitude!!
                    LanHanApi().workTaskSave(publishTask,object : BaseResponseHandler<BaseResponse<PublishTask>>(){
                        override fun onSuccess(
                            statusCode: Int,
                            response: BaseResponse<PublishTask>?
                        ) {
                            super.onSuccess(statusCode, response)
                            // On success the detail screen opens with the taskId the server
                            // returned.
                            TaskDetailNewActivity.start(this@PublishTaskActivity,response?.data?.taskId)
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            super.onFailure(statusCode, errorMsg)
                            Toast.makeText(this@PublishTaskActivity,"发布任务失败",Toast.LENGTH_LONG).show()
                        }
                    })

                } else{
                    Toast.makeText(this,"请完善任务信息",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Set only by onActivityResult; being non-null is one of the publish preconditions.
     */
    private var addressBean: AddressMailBean? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == RESULT_OK){
            // The picker returns the address as a Serializable under the key data.
            addressBean = data.extras?.getSerializable("data") as AddressMailBean
            // Name parts and detail are joined with no separator, one directly after another.
            binding.tvServiceAddress.text = "${addressBean?.provinceName}${addressBean?.cityName}${addressBean?.areaName}${addressBean?.detail}"
        }
    }

    /**
     * Shared selection state. categoryList keeps the server order that slot indices 0 to 3 and the
     * grid offset of 4 depend on. categoryId and taskName start empty, so publishing is refused
     * until the category request has preselected one.
     */
    var categoryAdapter: CategoryAdapter? = null
    var categoryList: ArrayList<CategoryBean>? = null
    var categoryId = ""
    var taskName = ""
    private fun pickTime() {
        val outformat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val currentTime = System.currentTimeMillis()
        // 15 days in milliseconds: 1000*60*60*24*15 = 1,296,000,000, computed as an Int (below
        // 2,147,483,647) and then added to the Long current time.
        val fifteenDaysLater = currentTime + 1000 * 60 * 60 * 24 * 15
        val endTime = outformat.format(Date(fifteenDaysLater))
        // The picker allows times from the fixed start up to 15 days from now, using the same
        // yyyy-MM-dd HH:mm pattern; the picked string fills tvServiceTime, which is sent as
        // startTime on publish.
        val datePicker = CustomDatePicker(this,
            object : CustomDatePicker.ResultHandler {
                override fun handle(time: String) {
                    binding.tvServiceTime.text = time
                }
            }, "2019-01-01 00:00", endTime)

        datePicker.showSpecificTime(true)
        datePicker.setIsLoop(false)
        datePicker.show(endTime)
    }
    private fun initMap() {
        val map = binding.mapView.map
        // Turns on the my-location layer that setMyLocationData in the listener updates.
        map.isMyLocationEnabled = true
        val option = LocationClientOption()
        option.openGps = true
        // bd09ll asks for coordinates in the map SDK's own system, so a fix can go straight to the
        // map and to the worker query.
        option.coorType = "bd09ll"
        // Asks for a fix every 1000 ms until the listener stops the client.
        option.scanSpan = 1000
        mLocationClient.locOption = option
        // The listener needs the MapView and returns early while mapView is null.
        mLocationClient.registerLocationListener(MyLocationListener().apply {
            this.mapView = binding.mapView
        })
        mLocationClient.start()
        binding.mapView.map.setOnMarkerClickListener(object :BaiduMap.OnMarkerClickListener{
            override fun onMarkerClick(marker: Marker?): Boolean {
                // Shows the marker's title, which drawMarker sets to the worker's name; returning
                // true marks the click as handled.
                Toast.makeText(this@PublishTaskActivity,marker?.title,Toast.LENGTH_LONG).show()
                return true
            }
        })

    }
    inner class MyLocationListener : BDAbstractLocationListener() {
        var mapView:MapView?= null
        override fun onReceiveLocation(location: BDLocation?) {
            // Skips null callbacks and fixes that LocationUtil.isFix rejects, leaving the client
            // running so the next periodic fix is tried.
            if (location == null || mapView == null || !LocationUtil.isFix(location)) {
                return
            }
            // Stops after the first accepted fix, so centering and the worker query happen for
            // that fix and not on every 1000 ms update.
            mLocationClient.stop()

            val locData = MyLocationData.Builder().accuracy(location.radius)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.direction).latitude(location.latitude)
                .longitude(location.longitude).build()
            mapView?.map?.setMyLocationData(locData)

            val latLng = LatLng(location.latitude, location.longitude)
            val builder = MapStatus.Builder()
            // Centers on the fix at zoom level 14.
            builder.target(latLng).zoom(14.0f)
            mapView?.map?.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    builder.build()
                )
            )
            getWorkerList(location.latitude,location.longitude)
        }
    }
    /**
     * Created at construction with the activity as context, so initMap can configure it in
     * onCreate and onDestroy can stop it.
     */
    val mLocationClient = LocationClient(this)

    override fun onResume() {
        // Passes the activity lifecycle on to the MapView, as the map SDK's MapView expects.
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }
    override fun onDestroy() {
        // Stops location updates and turns off the my-location layer before the MapView is
        // destroyed.
        mLocationClient.stop()
        binding.mapView.map.isMyLocationEnabled=false
        binding.mapView.onDestroy()
        super.onDestroy()
    }
    private fun getWorkerList(latitude:Double,longitude:Double){

        // Sends the fix's coordinates; the reply goes through success into workersByPositionModels
        // and then to drawMarker.
        val reqWokerTaskByPositionParam = ReqWokerTaskByPositionParam()
        reqWokerTaskByPositionParam.latitude =latitude
        reqWokerTaskByPositionParam.longitude = longitude
        LanHanApi().requestFindWorkersByPosition(reqWokerTaskByPositionParam,object : BaseResponseHandler<BaseResponse<List<WorkersByTaskModel>>>(){
            override fun success(model: BaseResponse<List<WorkersByTaskModel>>?) {
                super.success(model)

                // Markers are drawn only when the list is non-empty.
                workersByPositionModels = model?.data



                if (workersByPositionModels !=null && (workersByPositionModels?.size !=0)) {
                    drawMarker()
                }

            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                super.onFailure(statusCode, errorMsg)
            }
        })
    }
    /**
     * Bundle key under which each marker stores its index in workersByPositionModels.
     */
    val MARKER_POSITION = "marker_position"
    private fun drawMarker() {

        // A single icon descriptor is shared by every marker.
        val descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_worker_provider)
        workersByPositionModels?.withIndex()?.forEach {
            // Each worker's latitude and longitude set its marker position, and its name becomes
            // the title that the marker click toast shows.
            val latLng = LatLng(it.value.latitude,it.value.longitude)
            val bundle = Bundle()
            bundle.putInt(MARKER_POSITION, it.index)
            val options = MarkerOptions()
                .position(latLng)
                .icon(descriptor)
                .draggable(false)
                .flat(true)
                .alpha(0.9f)
                .extraInfo(bundle)
                .title(it.value.name)
                .clickable(true)
            binding.mapView.map.addOverlay(options)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_task
    }
}
