/*
 * Drives the home screen: a header with menu buttons, an ad and a banner carousel sits above a
 * paged list of recommended products inside a pull-to-refresh layout. lazyLoad fires the three
 * header requests and the first product page, then asks for location permission; a granted
 * permission starts a one-shot location lookup that fills province, city and area and reloads the
 * list. Those three region fields, with lastTime as the paging cursor, are the state every product
 * request reads. An address-selection event carrying this screen's type also replaces the region
 * and reloads.
 */
package com.qualaLia.module.main.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentDbMainBinding
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.main.adapter.ProductAdapter
import com.qualaLia.module.main.view.HomeHeadLayout
import com.qualaLia.module.main.vmodel.MainVM
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.service.LocationService
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class MainFragment : BaseFragment<FragmentDbMainBinding,MainVM>(),EventBusInterface{


    /**
     * Product rows; initHeadView adds the inflated header as this adapter's header view, and item
     * clicks read mAdapter.data by position.
     */
    var mAdapter=ProductAdapter()
    /**
     * Created in initHeadView and null before that; every use goes through a safe call, so header
     * responses or moreGo arriving earlier do nothing.
     */
    var headLayoutWrappter:HomeHeadLayout ?= null
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the sequence of the last
     * product received and is sent with the next page request.
     */
    var lastTime=0L

    /**
     * Taken from the application when it has one, otherwise built in startLocation.
     */
    var locationService: LocationService? = null

    /**
     * Region codes sent with every product request; empty until a location fix or an address
     * selection fills them.
     */
    var province = ""
    var city = ""
    var area = ""


    companion object {
        /**
         * Passed to the address picker and compared with incoming SelectAddrEvent.type, so only
         * selections started from this screen change its region; only this class can reassign it.
         */
        var HOMESELECTTYPE=120
            private set
    }

    /**
     * initHeadView runs before moreGo because moreGo attaches its listener to the wrapper
     * initHeadView creates; with the order swapped the safe call would skip it silently.
     */
    override fun initView() {
        super.initView()
        initHeadView()
        initSearch()
        initAddrView()
        initRefreshLayout()
        moreGo()
    }

    fun moreGo(){
        headLayoutWrappter?.setMoreClickListener(View.OnClickListener {
            // Opens the product list with fixed arguments; the current region is not passed.
            JumpUtils.startProductList(context, 0,"","","","0")
        })
    }

    /**
     * 刷新
     */
    fun initRefreshLayout() {
        binding.refreshlayout.setEasyListener(object:EasyRefreshLayout.EasyListener {

            // A pull resets the cursor so requestData replaces the list instead of appending, and
            // it reloads all three header sections too.
            override fun onRefresh() {
                lastTime=0
                requestData()


                requestMenuList()
                requestAD()
                requestBanner()
            }

            // Keeps lastTime, so the request continues after the last sequence already shown.
            override fun onLoad() {
                requestData()
            }
        })

        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->

            JumpUtils.startProductDetail(context,mAdapter.data[position].id)
        }
    }

    fun initAddrView(){
        binding.tvAddr?.setOnClickListener(View.OnClickListener {
            JumpUtils.startSelectAddr(context,HOMESELECTTYPE)
        })
    }

    fun initSearch(){
        binding.llSearch?.setOnClickListener(View.OnClickListener {
            JumpUtils.startSearch(context)
        })

    }

    /**
     * 头部信息
     */
    fun initHeadView(){
        // Inflated with no parent; the same view is bound by the wrapper and displayed by the
        // adapter.
        var headView=LayoutInflater.from(context).inflate(R.layout.home_head,null,false)
        headLayoutWrappter= HomeHeadLayout()
        headLayoutWrappter?.initView(context,headView,fragmentManager)
        mAdapter.addHeaderView(headView)

    }

    override fun getVModel(): Class<MainVM> {
        return MainVM::class.java

    }
    override fun bindViewMode(binding: FragmentDbMainBinding?, model: MainVM) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_db_main
    }

    override fun lazyLoad() {
        // The first requests use whatever region is held, empty on a first load; a later location
        // fix calls refresh to reload with the found region.
        lastTime=0
        requestMenuList()
        requestAD()
        requestBanner()
        requestData()

        // Permission is requested only while the fragment has a context; denial only shows a toast
        // and leaves the region as it is.
        context?.let { ctx ->
            AndPermission.with(ctx)
                .permission(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                .onGranted(object : Action<MutableList<String>?> {
                    override fun onAction(permissions: MutableList<String>?) {
                        startLocation()
                    }
                })
                .onDenied(object : Action<MutableList<String>?> {
                    override fun onAction(p0: MutableList<String>?) {
                        showToast("获取定位失败")
                    }
                })
                .start()
        }
    }

    /**
     * 获取首页按钮配置
     */
    fun requestMenuList(){
        LanHanApi().requestHomeModule(object:BaseResponseHandler<BaseResponse<List<HomePageModulesBean>>>(){
            override fun success(data: Any?) {
                // A null payload leaves the menu untouched; otherwise it is cast to a module list.
                data?.also {
                    var modules=data as List<HomePageModulesBean>
                    headLayoutWrappter?.setMenuData(modules)
                }

            }
        })
    }

    /**
     * 获取首页广告
     */
    fun requestAD(){
        LanHanApi().requestHomeAd(object:BaseResponseHandler<BaseResponse<HomePageBannerBean>>(){
            override fun success(data: Any?) {
                // A type check rather than a cast, so a payload of any other type is ignored.
                if(data is HomePageBannerBean ){
                    headLayoutWrappter?.setAdData(data)
                }
            }


        })
    }

    /**
     * 获取首页轮播
     */
    fun requestBanner(){
        LanHanApi().requestHomeBanner(object:BaseResponseHandler<BaseResponse<List<HomePageBannerBean>>>(){
            override fun success(data: Any?) {
                // Same pattern as the menu: null leaves the banner unchanged, otherwise the
                // payload is cast to a list.
                data?.also {
                    var bannerList=data as List<HomePageBannerBean>
                    headLayoutWrappter?.setBannerData(bannerList)
                }
            }
        })
    }

    /**
     * Reloads only the product list and shows the refreshing state itself, unlike the pull
     * listener; used after a region change.
     */
    fun refresh(){
        lastTime=0
        binding.refreshlayout.setRefreshState(true)
        requestData()
    }

    /**
     * 请求数据
     */
    fun requestData(){
        // Captured so each callback knows which request it answers, even after lastTime moves on.
        val cursor = lastTime
        LanHanApi().reuqestRecommendCommodity(cursor,province,city,area,object:BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>(){
            override fun success(data: Any?) {
                // First-page answers always apply; a later-page answer is dropped when lastTime
                // changed meanwhile. Example: a load with cursor 500 is pending, the user
                // refreshes so lastTime becomes 0; when the 500 answer arrives, 500 differs from 0
                // and it is discarded.
                if(cursor!=0L && cursor!=lastTime) return
                data?.also {
                    var list=data as ArrayList<RecommendCommoditysBean>
                    // A first page replaces the list and ends the refresh state; later pages are
                    // appended.
                    if(cursor==0L){
                        mAdapter.setNewData(list)
                        binding.refreshlayout.refreshComplete()
                        binding.refreshlayout.showContentView()
                    }else{
                        binding.refreshlayout.addData(list)
                    }
                    // Advances the cursor: if the last item has sequence 870, the next onLoad
                    // sends 870.
                    lastTime = list.get(list.size - 1).sequence

                }
            }

            override fun emptyData(msg: String?) {
                // Same staleness guard as success.
                if(cursor!=0L && cursor!=lastTime) return
                binding.refreshlayout.showContentView()
                binding.refreshlayout.refreshComplete()
                // A later page passes an empty list to the layout's addData; an empty first page
                // clears the list and shows the server message.
                if(cursor!=0L){
                    binding.refreshlayout.addData(ArrayList<Any>())
                }else{
                    mAdapter.clear()
                    showToast(msg)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // Same staleness guard; lastTime is not touched, so a retried load repeats the
                // same cursor.
                if(cursor!=0L && cursor!=lastTime) return
                // A first-page failure swaps in the error view; a later-page failure only marks
                // load-more as failed and keeps the rows shown.
                if(cursor==0L){
                    binding.refreshlayout.showErrorView()
                }else{
                    binding.refreshlayout.loadMoreFailed()
                }
            }

        })
    }



    fun startLocation() {
        // Reuses the application's service so repeated calls do not each build a client.
        locationService = (activity?.application as AppAplication).locationService
        if (locationService==null){
            locationService = LocationService(activity?.applicationContext)
        }
        // register locationservice for notify locationresult
        locationService?.registerListener(object : BDAbstractLocationListener() {
            // A null location returns before unregistering, so the listener stays registered and
            // handles the next callback.
            override fun onReceiveLocation(location: BDLocation?) {

                if (location != null) {
                    binding.tvAddr.text = location.city
                    city = location.cityCode ?: ""
                    AppAplication.get().cityName = location.city
                    // The city code keeps the first four characters of adCode and the province
                    // code the first two. For example, "330106" gives cityCode "330100" and
                    // provinceCode "330000".
                    location.adCode?.let { adCode ->
                        AppAplication.get().cityCode = adCode.substring(0,4)+"00"
                        AppAplication.get().provinceCode = adCode.substring(0,2)+"0000"
                    }
                    // Region fields are read back from the application: areaCode is whatever it
                    // already held, and a null adCode leaves the earlier province and city codes
                    // in place.
                    province = AppAplication.get().provinceCode
                    city = AppAplication.get().cityCode
                    area = AppAplication.get().areaCode
                    // Reloads the product list with the region just found.
                    refresh()

                    Log.e("appdebug", "getLocationInfo:" + location.city)
                } else {
                    return
                }
                // Everything from here only builds a debug log string; no state changes.
                val sb = StringBuffer(256)
                sb.append("time : ")
                sb.append(location.time)
                sb.append("\nlocType : ")// 定位类型
                sb.append(location.locType)
                sb.append("\nlocType description : ")// *****对应的定位类型说明*****
                sb.append(location.locTypeDescription)
                sb.append("\nlatitude : ")// 纬度
                sb.append(location.latitude)
                sb.append("\nlontitude : ")// 经度
                sb.append(location.longitude)
                sb.append("\nradius : ")// 半径
                sb.append(location.radius)
                sb.append("\nCountryCode : ")// 国家码
                sb.append(location.countryCode)
                sb.append("\nCountry : ")// 国家名称
                sb.append(location.country)
                sb.append("\ncitycode : ")// 城市编码
                sb.append(location.cityCode)
                sb.append("\ncity : ")// 城市
                sb.append(location.city)
                sb.append("\nadCode : ")// 区域 码
                sb.append(location.adCode)
                sb.append("\ncity : ")// 城市
                sb.append(location.city)
                sb.append("\nDistrict : ")// 区域
                sb.append(location.district)
                sb.append("\nStreet : ")// 街道
                sb.append(location.street)
                sb.append("\naddr : ")// 地址信息
                sb.append(location.addrStr)
                sb.append("\nUserIndoorState: ")// *****返回用户室内外判断结果*****
                sb.append(location.userIndoorState)
                sb.append("\nDirection(not all devices have value): ")
                sb.append(location.direction)// 方向
                sb.append("\nlocationdescribe: ")
                sb.append(location.locationDescribe)// 位置语义化信息
                sb.append("\nPoi: ")// POI信息
                // POI names are joined with semicolons when the list is present and non-empty.
                if (location.poiList != null && location.poiList.isNotEmpty()) {
                    for (i in 0..location.poiList.size - 1) {
                        val poi = location.poiList[i]
                        sb.append(poi.name + ";")
                    }
                }
                // Only the location types tested below add extra lines; other types log just the
                // common fields.
                if (location.locType == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ")
                    sb.append(location.speed)// 速度
                    sb.append("\nsatellite : ")
                    sb.append(location.satelliteNumber)// 卫星数目
                    sb.append("\nheight : ")
                    sb.append(location.altitude)// 海拔高度
                    sb.append("\ngps status : ")
                    sb.append(location.gpsAccuracyStatus)// *****gps质量判断*****
                    sb.append("\ndescribe : ")
                    sb.append("gps定位成功")
                } else if (location.locType == BDLocation.TypeNetWorkLocation) {
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ")
                        sb.append(location.altitude)
                    }
                    sb.append("\noperationers : ")// 运营商信息
                    sb.append(location.operators)
                    sb.append("\ndescribe : ")
                    sb.append("网络定位成功")
                } else if (location.locType == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ")
                    sb.append("离线定位成功，离线定位结果也是有效的")
                } else if (location.locType == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ")
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
                } else if (location.locType == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ")
                    sb.append("网络不同导致定位失败，请检查网络是否通畅")
                } else if (location.locType == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ")
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
                }

                // Unregistering after the first non-null fix makes the lookup one-shot; each
                // startLocation call registers a fresh listener.
                locationService?.unregisterListener(this) //注销掉监听
                locationService?.mOption = null
                Log.e("appdebug", "location:" + sb.toString())
            }
        });
        // The default option is applied before start so the client runs with it.
        locationService?.setLocationOption(locationService?.defaultLocationClientOption)
        locationService?.start() // 定位 SDK

    }

    /**
     * Delivered on the main thread, so the handler can write to the address view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event:SelectAddrEvent){
        Log.e("appdebug","receiveSelectAddr")
        // Events from selections started on other screens carry a different type and are ignored.
        if(event.type==HOMESELECTTYPE){
            binding.tvAddr.text=event.detailAddr
            province=event.provinceCode
            city=event.cityCode
            area=event.areaCode
            refresh()
        }
    }

}
