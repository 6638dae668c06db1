/*
 * A four-level address picker that steps through province, city, area and town lists fetched from
 * the network, all shown in one refresh layout by swapping in the adapter for the current level. A
 * single event object collects the code and name chosen at each level as the user drills down.
 * Choosing the first row of any level, or any town, sets lastCode and detailAddr to the deepest
 * choice so far, posts the event and closes the screen.
 */
package com.qualaLia.module.other

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.data.AreaData
import com.qualaLia.databinding.ActivitySelectAddrBinding
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.other.adapter.AreaAdapter
import com.qualaLia.module.other.adapter.CityAdapter
import com.qualaLia.module.other.adapter.ProvinceAdapter
import com.qualaLia.module.other.adapter.TownAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class SelectAddrFourActivity : BaseActivity<ActivitySelectAddrBinding, BaseVM>() {
    /**
     * Each level keeps one adapter instance so it can be attached again when that level's data
     * arrives, and its click listener reads rows from that adapter's data by position.
     */
    var provinceAdapter = ProvinceAdapter()
    var cityAdapter = CityAdapter()
    var areaAdapter = AreaAdapter()
    var townAdapter = TownAdapter()
    /**
     * This object is shared by every level, so codes and names from earlier levels stay set as the
     * user goes deeper.
     */
    var event = SelectAddrFourEvent()

    override fun getLayoutId(): Int = R.layout.activity_select_addr

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java
    override fun bindViewMode(binding: ActivitySelectAddrBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        // Pull-to-refresh is switched off because each list is loaded only once, when its parent
        // row is tapped.
        binding.refreshlayout.setRefreshEanble(false)
        binding.ivBack.setOnClickListener { this.finish() }
        // The province adapter is attached before the request, so the first list is ready when its
        // data comes back.
        binding.refreshlayout.setAdapterNoLoadMore(provinceAdapter)
        requestProvince()
        // Position 0 of every list is the "no limit" entry, which selects the parent level
        provinceAdapter.setOnItemClickListener { _, _, pos ->
            if (pos == 0) {
                // The top-level first row picks the whole country, and its lastCode is the fixed
                // "0".
                event.detailAddr = "全国"
                event.lastCode = "0"
                postEvent()
            } else {
                event.provinceCode = provinceAdapter.data[pos].code
                event.provinceName = provinceAdapter.data[pos].name
                binding.tvTitle.text = event.provinceName
                requestCity(provinceAdapter.data[pos].code)
            }
        }
        cityAdapter.setOnItemClickListener { _, _, pos ->
            if (pos == 0) {
                // For example, after a province is chosen, tapping the first city row posts the
                // province's code and name.
                event.lastCode = event.provinceCode
                event.detailAddr = event.provinceName
                postEvent()
            } else {
                event.cityCode = cityAdapter.data[pos].code
                event.cityName = cityAdapter.data[pos].name
                binding.tvTitle.text = event.cityName
                requestArea(cityAdapter.data[pos].code)
            }
        }
        areaAdapter.setOnItemClickListener { _, _, pos ->
            if (pos == 0) {
                event.lastCode = event.cityCode
                event.detailAddr = event.cityName
                postEvent()
            } else {
                LHLog.e("devtag", "area pos:${pos}")
                event.areaCode = areaAdapter.data[pos].code
                event.areaName = areaAdapter.data[pos].name
                requestTown(areaAdapter.data[pos].code)
            }
        }
        townAdapter.setOnItemClickListener { _, _, pos ->
            if (pos == 0) {
                event.lastCode = event.areaCode
                event.detailAddr = event.areaName
                postEvent()
            } else {
                event.townCode = townAdapter.data[pos].code
                event.townName = townAdapter.data[pos].name
                // A town has no deeper level, so any real town row ends the selection with its own
                // code as lastCode.
                event.lastCode = event.townCode
                event.detailAddr = event.townName
                postEvent()
            }
        }
        // The launching intent must carry extras, since they are read with !!, and its "type"
        // value is copied into the event.
        event.type = intent.extras!!.getInt("type")
    }

    /**
     * The event is posted before the screen finishes, so the receiver gets the final selection.
     */
    fun postEvent() {
        post(event)
        finish()

    }

    /**
     * The placeholder row is inserted at index 0, so server item i appears at position i+1, which
     * keeps the listeners' pos == 0 check true for this row only. When the data is null, the list
     * already on screen stays.
     */
    fun requestTown(id: String) {
        LanHanApi().requestTown(id, object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val datas: ArrayList<AreaData> = data as ArrayList<AreaData>
                    datas.add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(townAdapter)
                    binding.refreshlayout.setNewData(datas)
                }

            }
        })

    }

    /**
     * This is the same flow as requestTown, but it shows the cities of the chosen province.
     */
    fun requestCity(id: String) {
        LanHanApi().requestCity(id, object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val datas: ArrayList<AreaData> = data as ArrayList<AreaData>
                    datas.add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(cityAdapter)
                    binding.refreshlayout.setNewData(datas)
                }

            }
        })

    }

    /**
     * This fills the area level, and a tap there leads on to requestTown.
     */
    fun requestArea(id: String) {
        LanHanApi().requestArea(id, object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val datas: ArrayList<AreaData> = data as ArrayList<AreaData>
                    datas.add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(areaAdapter)
                    binding.refreshlayout.setNewData(datas)
                }

            }
        })
    }

    /**
     * This loads the first level and is called only from initView.
     */
    fun requestProvince() {
        LanHanApi().requestProvince(object : BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val datas: ArrayList<AreaData> = data as ArrayList<AreaData>
                    datas.add(0, AreaData("不限"))
                    binding.refreshlayout.setAdapterNoLoadMore(provinceAdapter)
                    binding.refreshlayout.setNewData(datas)
                }
            }
        })

    }
}
