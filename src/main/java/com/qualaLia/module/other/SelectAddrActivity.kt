/*
 * Lets the user pick a province, then a city, then a district from server lists shown one level at
 * a time in one refresh layout, then hands the chosen codes back in a SelectAddrEvent and closes.
 * Every list gets a "不限" row inserted at index 0. Tapping that row posts the parent level, or the
 * whole country, while any other row drills one level deeper or, at district level, posts the
 * district. Alongside this, a one-shot location fix is taken and a server switch decides whether
 * its administrative code is used. The result is written to the application object, SPState, the
 * location label and the pending event, and provincePicked stops a late fix from overwriting codes
 * the user already chose.
 */
package com.qualaLia.module.other

import android.util.Log
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.timeselector.Utils.TextUtil
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.data.AreaData
import com.qualaLia.databinding.ActivitySelectAddrBinding
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.other.adapter.AreaAdapter
import com.qualaLia.module.other.adapter.CityAdapter
import com.qualaLia.module.other.adapter.ProvinceAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.service.LocationService
import com.qualaLia.sp.SPState

class SelectAddrActivity : BaseActivity<ActivitySelectAddrBinding, BaseVM>() {
    var locationService: LocationService? = null
    /**
     * province, city and area hold the codes last resolved by the location callback; city briefly
     * holds the SDK's city code until the server reply replaces it.
     */
    var province = ""
    var city = ""
    var area = ""

    /**
     * Set only when the server switch is on and a fix arrived, as decimal strings of the fix's
     * coordinates.
     */
    var longitude = ""
    var latitude = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_select_addr
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivitySelectAddrBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * The three adapters share one refresh layout; each request's success callback installs its
     * own adapter before feeding it data, so only one level is visible at a time.
     */
    var provinceAdapter = ProvinceAdapter()
    var cityAdapter = CityAdapter()
    var areaAdapter = AreaAdapter()

    /**
     * One event is filled step by step by the list clicks and the location callback, then sent by
     * postEvent; lastCode carries the code of the deepest level chosen and detailAddr its name.
     */
    var event = SelectAddrEvent()
    /**
     * Becomes true on the first tap of a real province row and is never reset; while false, the
     * location callback writes its own codes into the event.
     */
    private var provincePicked = false
    /**
     * Kept so onDestroy can unregister the listener if the activity closes before a fix arrives.
     */
    private var locationListener: BDAbstractLocationListener? = null
    override fun initView() {
        binding.refreshlayout.setRefreshEanble(false)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The province adapter is attached before its data arrives, so the first list to appear is
        // provinces.
        binding.refreshlayout.setAdapterNoLoadMore(provinceAdapter)
        requestProvince()
        // position 0 of every list is the "不限" entry added after loading
        provinceAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                // Whole-country choice: lastCode is set to "0" together with the "全国" label.
                event.detailAddr = "全国"
                event.lastCode = "0"
                postEvent()
            } else {
                // Positions index the data directly because the "不限" row is part of the list
                // itself, so position 3 reads data[3], the third real province.
                event.provinceCode = provinceAdapter.data[position].code
                provincePicked = true
                event.provinceName = provinceAdapter.data[position].name
                binding.tvTitle.text = event.provinceName
                requestCity(provinceAdapter.data[position].code)
            }
        }
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                // "不限" under a province returns the province itself: its code becomes lastCode and
                // its name becomes detailAddr.
                event.lastCode = event.provinceCode
                event.detailAddr = event.provinceName
                postEvent()
            } else {
                event.cityCode = cityAdapter.data[position].code
                event.cityName = cityAdapter.data[position].name
                binding.tvTitle.text = event.cityName
                // The title follows the deepest tapped level, and the district list replaces the
                // city list in place.
                requestArea(cityAdapter.data[position].code)
            }
        }
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                event.lastCode = event.cityCode
                event.detailAddr = event.cityName
                postEvent()
            } else {
                LHLog.e("gacmy", "area pos:" + position)
                // A district is the deepest level, so it is posted at once with its own code as
                // lastCode.
                event.areaCode = areaAdapter.data[position].code
                event.areaName = areaAdapter.data[position].name
                event.lastCode = event.areaCode
                event.detailAddr = event.areaName
                postEvent()
            }
        }

        // The caller must pass extras, because !! throws if the intent has none; getInt yields 0
        // when the type key is missing.
        event.type = intent.extras!!.getInt("type")
        // Tapping the located address posts the event as the location callback left it, which
        // includes its codes unless a province was picked first.
        binding.tvLocAddress.setOnClickListener {
            postEvent()
        }
        // Location starts after the province request, so both run side by side and either can
        // finish first.
        startLocation()
    }

    fun startLocation() {
        Log.e("test555", "------------- startLocation")
        // 从自己的application中获取一个service:
        locationService = (application as AppAplication).locationService

        if (locationService == null) {
            locationService = LocationService(applicationContext)
            //这里的context也可以传activity的context
        }
        // The listener is also stored in locationListener so onDestroy can find it later.
        locationService?.registerListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (null != location) {
                    // This SDK city code lasts only until the server reply below, which overwrites
                    // city in every branch.
                    city = if (location.getCityCode() == null) "" else location.getCityCode()
                    // A fix is used only if the server reports isOn equal to 1; if the payload is
                    // not an OnOpen, nothing is written at all.
                    LanHanApi().getIsOpenLocation(object :
                        BaseResponseHandler<BaseResponse<OnOpen>>() {
                        override fun success(data: Any) {
                            if (data is OnOpen) {
                                if (data.isOn == 1) {
                                    latitude = location.getLatitude().toString()
                                    longitude = location.getLongitude().toString()
                                    AppAplication.get().gpsLatitude = latitude
                                    AppAplication.get().gpsLongitude = longitude
                                    // An empty administrative code falls back to whole-country
                                    // values like the switched-off branch, but the coordinates
                                    // read above are still stored.
                                    if (TextUtil.isEmpty(location.getAdCode())) {
                                        binding.tvLocAddress.text = "全国"
                                        AppAplication.get().address = "全国"
                                        SPState.getInstance().address = "全国"
                                        AppAplication.get().cityName = "全国"
                                        AppAplication.get().cityCode = ""
                                        AppAplication.get().provinceCode = ""
                                        AppAplication.get().cityCode1 = ""
                                        AppAplication.get().provinceCode1 = ""
                                        province = AppAplication.get().provinceCode
                                        city = AppAplication.get().cityCode
                                        // area reads whatever areaCode the application object
                                        // already holds, because this branch does not reset it.
                                        area = AppAplication.get().areaCode
                                        // Codes go into the event only while no province has been
                                        // picked; detailAddr below is overwritten either way.
                                        if (!provincePicked) {
                                            event.provinceCode = province
                                            event.cityCode = city
                                            event.areaCode = area
                                        }
                                        event.detailAddr = location.address?.street ?: ""
                                        // UpdateAddrEvent is posted after each outcome, once the
                                        // shared address state has been written.
                                        EBUtils.post(UpdateAddrEvent())
                                    } else {
                                        Log.e("gacmy", "district:" + location.getAddress().street)
                                        // The label shows city followed by street, while only the
                                        // street is stored as the address.
                                        binding.tvLocAddress.text =
                                            location.city + location.getAddress().street
                                        SPState.getInstance().address = location.address.street
                                        SPState.getInstance()
                                            .longitude = location.longitude.toString()
                                        SPState.getInstance()
                                            .latitude = location.latitude.toString()
                                        AppAplication.get().address = location.address.street
                                        AppAplication.get().cityName = location.address.city
                                        // Codes come from zero-padding prefixes of adCode: for
                                        // 110105 the city code is 110100 and the province code
                                        // 110000. substring needs at least four characters and
                                        // throws otherwise.
                                        AppAplication.get().cityCode =
                                            "${location.adCode.substring(0, 4)}00"
                                        AppAplication.get().provinceCode =
                                            "${location.adCode.substring(0, 2)}0000"
                                        AppAplication.get().cityCode1 =
                                            "${location.adCode.substring(0, 4)}00"
                                        AppAplication.get().provinceCode1 =
                                            "${location.adCode.substring(0, 2)}0000"
                                        AppAplication.get().latitude = location.getLatitude().toString()
                                        AppAplication.get().logitude = location.getLongitude().toString()
                                        AppAplication.get().areaCode = location.getAdCode()
                                        AppAplication.get().areaCode1 = location.getAdCode()
                                        // The local fields mirror what was just stored on the
                                        // application object; only this branch writes areaCode,
                                        // taken from the full adCode.
                                        province = AppAplication.get().provinceCode
                                        city = AppAplication.get().cityCode
                                        area = AppAplication.get().areaCode
                                        if (!provincePicked) {
                                            event.provinceCode = province
                                            event.cityCode = city
                                            event.areaCode = area
                                            // The city name reaches the event only under the same
                                            // guard as the codes.
                                            event.cityName = location.city
                                        }
                                        event.detailAddr = location.address.street
                                        EBUtils.post(UpdateAddrEvent())
                                    }
                                } else {
                                    // Switch off: same whole-country fallback as an empty adCode,
                                    // but no coordinates are stored.
                                    binding.tvLocAddress.text = "全国"
                                    SPState.getInstance().address = "全国"
                                    AppAplication.get().address = "全国"
                                    AppAplication.get().cityName = "全国"
                                    AppAplication.get().cityCode = ""
                                    AppAplication.get().provinceCode = ""
                                    AppAplication.get().cityCode1 = ""
                                    AppAplication.get().provinceCode1 = ""
                                    province = AppAplication.get().provinceCode
                                    city = AppAplication.get().cityCode
                                    area = AppAplication.get().areaCode
                                    if (!provincePicked) {
                                        event.provinceCode = province
                                        event.cityCode = city
                                        event.areaCode = area
                                    }
                                    event.detailAddr = location.address?.street ?: ""
                                    EBUtils.post(UpdateAddrEvent())
                                }
                            }
                        }

                        // A failed switch request also falls back to whole-country values, still
                        // taking the fix's street as the detail text when present.
                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            binding.tvLocAddress.text = "全国"
                            SPState.getInstance().address = "全国"
                            AppAplication.get().address = "全国"
                            AppAplication.get().cityName = "全国"
                            AppAplication.get().cityCode = ""
                            AppAplication.get().provinceCode = ""
                            AppAplication.get().cityCode1 = ""
                            AppAplication.get().provinceCode1 = ""
                            province = AppAplication.get().provinceCode
                            city = AppAplication.get().cityCode
                            area = AppAplication.get().areaCode
                            if (!provincePicked) {
                                event.provinceCode = province
                                event.cityCode = city
                                event.areaCode = area
                            }
                            event.detailAddr = location.address?.street ?: ""
                            EBUtils.post(UpdateAddrEvent())
                        }

                        override fun onFinish() {}
                    })
                    Log.e("gacmy", "getLocationInfo:" + location.city)
                } else {
                    // No fix at all: whole-country values are stored, and detailAddr copies the
                    // label just set, so it becomes "全国".
                    showToast("获取定位失败")
                    binding.tvLocAddress.text = "全国"
                    SPState.getInstance().address = "全国"
                    AppAplication.get().address = "全国"
                    AppAplication.get().cityName = "全国"
                    AppAplication.get().cityCode = ""
                    AppAplication.get().provinceCode = ""
                    AppAplication.get().cityCode1 = ""
                    AppAplication.get().provinceCode1 = ""
                    province = AppAplication.get().provinceCode
                    city = AppAplication.get().cityCode
                    area = AppAplication.get().areaCode
                    if (!provincePicked) {
                        event.provinceCode = province
                        event.cityCode = city
                        event.areaCode = area
                    }
                    event.detailAddr = binding.tvLocAddress.text as String
                    EBUtils.post(UpdateAddrEvent())
                }
                // Unregistering inside the callback makes this a one-shot fix; it runs right after
                // the switch request is sent, not after it returns, and the service's option is
                // cleared.
                locationService?.unregisterListener(this) //注销掉监听
                locationService?.mOption = null
            }
        }.also { locationListener = it })
        // The default option is applied before start, so the request runs with it.
        locationService?.setLocationOption(locationService?.getDefaultLocationClientOption())
        locationService?.start()
    }

    /**
     * Every selection path ends here: the event goes to the base class's post and the picker
     * closes.
     */
    fun postEvent() {
        post(event)
        finish()
    }

    /**
     * Inserts "不限" at index 0 of the returned list, then swaps the city adapter in and replaces
     * its data; a null result leaves the current list on screen.
     */
    fun requestCity(id: String) {
        LanHanApi().requestCity(id, object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    (data as ArrayList<AreaData>).add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(cityAdapter)
                    binding.refreshlayout.setNewData(data)
                }
            }
        })
    }

    /**
     * Same pattern as requestCity, one level down, with the district adapter.
     */
    fun requestArea(id: String) {
        LanHanApi().requestArea(id, object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    (data as ArrayList<AreaData>).add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(areaAdapter)
                    binding.refreshlayout.setNewData(data)
                }
            }
        })
    }

    /**
     * Same pattern for the top level; it runs once from initView.
     */
    fun requestProvince() {
        LanHanApi().requestProvince(object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    (data as ArrayList<AreaData>).add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(provinceAdapter)
                    binding.refreshlayout.setNewData(data)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no fix ever arrived, the listener is still registered, so it is unregistered and the
        // service is stopped here.
        locationListener?.let { locationService?.unregisterListener(it) }
        // stop runs even when the listener has already unregistered itself, and also on a service
        // taken from the application.
        locationService?.stop()
    }
}
