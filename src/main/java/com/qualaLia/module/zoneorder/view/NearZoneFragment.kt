/*
 * Shows a list of zones, either one city's zones loaded page by page with a sort rank, or zones
 * near the device's coordinates, and opens a zone's detail on tap. The mode depends on the
 * arguments that getInstance attaches. onCreateView sets up the list, and initData then reads
 * those arguments, sets up the refresh layout and title, asks for location and calls loadData.
 * loadData sends either the city search or the nearby search, and CityZoneHandler or
 * NearZoneHandler fills the adapter and closes the loading states. currentPage is shared between
 * loadData and CityZoneHandler, and only that handler advances it.
 */
package com.qualaLia.module.zoneorder.view

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import com.ZalvoLix.activity.fragment.LFragment
import com.ZalvoLix.widget.T
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.timeselector.Utils.TextUtil
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.CityListItemResponse
import com.qualaLia.module.zoneorder.response.SearchZoomResponse
import com.qualaLia.module.zoneorder.response.ZoneInfo
import com.qualaLia.module.zoneorder.view.adapter.ZoneAdapter
import com.qualaLia.service.LocationService
import com.qualaLia.sp.SPState
import com.qualaLia.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class NearZoneFragment : LFragment() {

    lateinit var rootView: View
    /**
     * Built when the fragment is constructed, so it holds this fragment before any view exists.
     */
    private var zoneOrderHandler = ZoneOrderHandler(this)
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mLvData: ListView? = null
    private var adapter: ZoneAdapter? = null

    /**
     * 城市对象
     */
    var cityItem: CityListItemResponse? = null

    /**
     * 城市排序
     */
    var rank: String? = null

    /**
     * 当前页码
     */
    private var currentPage = 1

    companion object {

        /**
         * 获取实例对象
         */
        fun getInstance(): NearZoneFragment {
            // Attaches no arguments, so the fragment runs in nearby mode.
            return getInstance(null, null)
        }

        /**
         * 获取实例对象
         */
        fun getInstance(cityItem: CityListItemResponse?, rank: String?): NearZoneFragment {
            return NearZoneFragment().apply {
                // Arguments are attached only when both values are present, so a city with a null
                // or empty rank still gives nearby mode.
                if (cityItem != null && !TextUtils.isEmpty(rank)) {
                    this.arguments = Bundle().apply {
                        this.putParcelable("extra_data_entity", cityItem)
                        this.putString("extra_rank", rank)
                    }
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_near_zone_list, container, false)
        mSmartRefreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        mLvData = rootView.findViewById<ListView>(R.id.lv_recommend_food)
        adapter = ZoneAdapter(activity)
        mLvData?.adapter = adapter
        initData()
        return rootView
    }

    private fun initData() {
        // When arguments exist, they replace any cityItem or rank set through the public
        // properties before the view was created.
        arguments?.let {
            cityItem = it.getParcelable<CityListItemResponse?>("extra_data_entity")
            rank = it.getString("extra_rank", null)
        }
        mSmartRefreshLayout?.run {
            this.setEnableRefresh(false)
            // Load-more is enabled only in city mode, since the nearby request has no paging.
            this.setEnableLoadmore(cityItem != null)
            this.setEnableAutoLoadmore(cityItem != null)
            this.setOnLoadmoreListener(object : OnLoadmoreListener{
                override fun onLoadmore(refreshLayout: RefreshLayout?) {
                    loadData()
                }
            })
        }
        // In city mode a null cityname leaves the title unset. The cast requires the host activity
        // to be a ZoneActivity, or a ClassCastException is thrown.
        val title = if (cityItem != null) cityItem?.run { this.cityname } else getString(R.string.zone_near)
        if (title != null) {
            (activity as ZoneActivity).setTitleZone(title)
        }
        mLvData?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Each row is a ZoneInfo, and its id is sent as text under "extra_searchText" with
                // request code 4101.
                val info = parent.adapter.getItem(position) as ZoneInfo
                var bundle = Bundle()
                bundle.putString("extra_searchText", info.id.toString())
                JumpUtils.startVoication(activity, bundle, 4101)
            }
        })
        mSmartRefreshLayout?.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                loadData()
            }
        })
        // requestAddr runs first, but the location answer is asynchronous. Without cached
        // coordinates, this loadData sends nothing, and the location callback calls loadData again
        // once coordinates are stored.
        requestAddr()
        loadData()
    }

    fun loadData() {
        // City mode needs both cityItem and rank, and each call asks for currentPage, which starts
        // at 1.
        if (cityItem != null && rank != null){
            val cityId = cityItem?.run {
                this.id
            }
            showProgressDialog(resources.getString(R.string.loading_tip))
            // A null city id throws here.
            zoneOrderHandler.requestSearchCityZone(cityId!!, rank!!, currentPage, CityZoneHandler())
        } else {
            // Coordinates come from fields that startLocation fills, and an empty latitude or
            // longitude means location has not succeeded yet.
            if (!TextUtils.isEmpty(AppAplication.get().latitude) && !TextUtils.isEmpty(AppAplication.get().logitude)){
                showProgressDialog(resources.getString(R.string.loading_tip))
                zoneOrderHandler.requestNearCityZone(AppAplication.get().latitude, AppAplication.get().logitude, NearZoneHandler())
            } else {
                // With no coordinates no request is sent, and only an open refresh is closed.
                if (mSmartRefreshLayout?.isRefreshing!!) mSmartRefreshLayout?.finishRefresh()
            }
        }
    }

    /**
     * 获取地址
     */
    private fun requestAddr() {
        // 经维度为空的时候认为定位没有成功 , 需要重新请求权限
        if (TextUtils.isEmpty(AppAplication.get().latitude) || TextUtils.isEmpty(AppAplication.get().logitude)) {
            // Asks for both coarse and fine location. On denial only a toast is shown and the list
            // stays empty until coordinates appear some other way.
            AndPermission.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).onDenied(object : Action<MutableList<String>?> {
                override fun onAction(permissions: MutableList<String>?) {
                    ToastUtils.SingleToastUtil(activity, getString(R.string.zone_get_location_fail))
                }
            }).onGranted(object : Action<MutableList<String>?> {
                override fun onAction(permissions: MutableList<String>?) {
                    startLocation()
                }
            }).start()
        }
    }

    var locationService: LocationService? = null

    fun startLocation() {
        // Uses the application's shared LocationService when it has one, or else creates a new one
        // for this fragment.
        locationService = (activity?.application as AppAplication).locationService
        if (locationService == null) locationService = LocationService(activity?.application)
        locationService?.let {
            locationService!!.registerListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // adCode is required because the city and province codes below are built from
                    // its leading digits.
                    if (location != null && !TextUtil.isEmpty(location!!.adCode)) {
                        SPState.getInstance().address = location!!.address.street
                        SPState.getInstance().longitude = location!!.longitude.toString()
                        SPState.getInstance().latitude = location!!.latitude.toString()
                        // 记录地址
                        AppAplication.get().address = location.address.street
                        // 市
                        AppAplication.get().cityName = location.address.city
                        // For example, adCode "440305" gives cityCode "440300" and provinceCode
                        // "440000". An adCode shorter than four characters makes substring throw.
                        AppAplication.get().cityCode = "" + location.adCode.substring(0, 4) + "00"
                        AppAplication.get().provinceCode = "" + location.adCode.substring(0, 2) + "0000"

                        // The "1" fields get the same values as the fields above.
                        AppAplication.get().cityCode1 = "" + location.adCode.substring(0, 4) + "00"
                        AppAplication.get().provinceCode1 = "" + location.adCode.substring(0, 2) + "0000"
                        AppAplication.get().latitude = location.latitude.toString()
                        AppAplication.get().logitude = location.longitude.toString()
                        AppAplication.get().areaCode = location.adCode

                        AppAplication.get().areaCode1 = location.adCode

                        // Only nearby mode depends on coordinates, so only it reloads here.
                        if (cityItem == null || rank == null) loadData()

                        // Posted after every application field is updated, so subscribers see the
                        // new address.
                        EBUtils.post(UpdateAddrEvent())
                    }
                    // The listener is removed after its first callback, valid or not, so each
                    // startLocation gives at most one fix.
                    locationService?.unregisterListener(this)
                    locationService?.mOption = null
                }
            })
            // The default option is set before start so that the client begins with it.
            locationService!!.setLocationOption(locationService!!.defaultLocationClientOption)
            locationService!!.start()
        }
    }

    /**
     * Left empty, because loading is started from onCreateView through initData.
     */
    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

    /**
     * 城市详情
     */
    inner class CityZoneHandler : ZoneResponseHandler<SearchZoomResponse?>() {

        /**
         * With pageTotal 1 the list is replaced and load-more ends. Otherwise the rows are
         * appended, for example pageTotal 3, page 1 appends and sets currentPage to 2, and page 3
         * ends load-more. A null result only closes the loading states.
         */
        override fun success(jsonResult: SearchZoomResponse?) {
            dismissProgressDialog()
            jsonResult?.run {
                if (this.pageTotal == 1) {
                    adapter?.replaceAll(this.rows)
                    mSmartRefreshLayout?.finishLoadmoreWithNoMoreData()
                    return
                } else {
                    adapter?.addAll(this.rows)
                    if (this.pageTotal == this.page) {
                        mSmartRefreshLayout?.finishLoadmoreWithNoMoreData()
                        return
                    }
                }
                currentPage++
            }
            mSmartRefreshLayout?.finishRefresh()
            mSmartRefreshLayout?.finishLoadmore()
        }

        /**
         * currentPage is not advanced on failure, so the next load-more asks for the same page
         * again.
         */
        override fun onFail(msg: String?) {
            dismissProgressDialog()
            T.ss(msg)
            mSmartRefreshLayout?.finishRefresh()
            mSmartRefreshLayout?.finishLoadmore()
        }
    }

    /**
     * 附近列表
     */
    inner class NearZoneHandler : ZoneResponseHandler<List<ZoneInfo>?>() {

        /**
         * Each nearby result replaces the whole list, and only the refresh state is closed, since
         * this mode has no load-more.
         */
        override fun success(jsonResult: List<ZoneInfo>?) {
            dismissProgressDialog()
            adapter?.replaceAll(jsonResult)
            mSmartRefreshLayout?.finishRefresh()
        }

        /**
         * Only the refresh state needs closing here, because load-more is disabled in nearby mode.
         */
        override fun onFail(msg: String?) {
            dismissProgressDialog()
            T.ss(msg)
            mSmartRefreshLayout?.finishRefresh()
        }
    }
}
