/*
 * Shows one food market's shop list with keyword search, paged loading and a market lookup driven
 * by location. initView wires the header, adapter, search box and load-more listener. refresh
 * resets the paging cursor and calls requestData, which sends mParam; the search box and the two
 * EventBus handlers fill mParam's keyword, region and marketId fields. Each response is checked
 * against mRequestSeq, so only the newest request updates the screen. The first page replaces the
 * header and list, later pages append unseen shops, and when marketId is missing a location event
 * first resolves one through requestLatestMarketInfo.
 */
package com.qualaLia.module.nmsc

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityNzcsDetailBinding
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.FoodMarketId
import com.qualaLia.entity.LatParam
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.nmsc.adapter.NmscAdapterNew
import com.qualaLia.module.nmsc.widget.NmscDetailHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.utils.ServiceLogicUtils

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NmscDetailActivityNew : BaseActivity<ActivityNzcsDetailBinding, BaseVM>(), EventBusInterface, NmscDetailHeader.OnSelectedTypeListener {

    /**
     * Request state shared by every fetch; lastSequence is the paging cursor, and 0 means the
     * first page.
     */
    var mParam = ReqProductParams()
    var mHeader: NmscDetailHeader? = null
    /**
     * Its data backs item clicks and the duplicate check when later pages are appended.
     */
    var mAdapter = NmscAdapterNew()
    override fun getLayoutId(): Int {
        return R.layout.activity_nzcs_detail
    }

    override fun initView() {
        // A missing "id" extra leaves marketId empty, the case receiveSelectAddr tests before it
        // requests a market id.
        mParam.marketId = intent.extras!!.getString("id") ?: ""
        // mLatParam is only sent by requestLatestMarketInfo, never by the shop-list request.
        mLatParam.marketType = "0"
        // Location results arrive later as a LocationEvent; initView itself starts no data
        // request.
        LocationUtils(this).startLocation()
        mHeader = NmscDetailHeader(this)
        mHeader?.setOnSelectedTypeListener(this)
        // The header view sits above the shop rows inside the same adapter.
        mAdapter.addHeaderView(mHeader?.getView())
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search runs for action 0 or 3 from the soft keyboard (no key event) or a key
                // press; returning false leaves the editor's default handling in place.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    refresh()
                }
            }
            return@setOnEditorActionListener false
        }

        mAdapter.setOnItemClickListener { _, _, i ->
            val shopDetailBean = mAdapter.data[i]
            // The market id and name come from the last detail response and are null until one has
            // arrived.
            ServiceLogicUtils.startShopDetail("6", shopDetailBean.shopUserId, mFoodMarketDetail?.foodMarketId, mFoodMarketDetail?.name, this)
        }
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // Pull-to-refresh is disabled, so further pages come only from onLoad, which continues
        // from the current lastSequence.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener{
            override fun onRefresh() {

            }

            override fun onLoad() {
                requestData()
            }
        })
    }

    override fun onSelectedType(type: String) {
        if (type == "0") {
            // Type "0" reloads from the first page; any other type clears the list without a
            // request.
            refresh()
        } else {
            mAdapter.setNewData(null)
        }
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityNzcsDetailBinding?, model: BaseVM?) {
        binding?.vmodel = vmodel
    }

    var mFoodMarketDetail: FoodMarketDetail? = null

    /**
     * Incremented by each requestData; callbacks compare their captured value, so with two quick
     * searches (seq 1 and 2) a late reply for 1 returns early.
     */
    private var mRequestSeq = 0

    fun refresh() {
        mParam.lastSequence = 0
        requestData()
    }

    fun requestData() {
        // Read on every request so load-more pages keep the current search text.
        mParam.keyWord = binding.etSearch.text.toString()
        val seq = ++mRequestSeq
        // Captured before the call so the reply is handled as the page it was requested for, even
        // if lastSequence changes meanwhile.
        val firstPage = mParam.lastSequence == 0L
        LanHanApi().requestFoodMarketDetail(mParam, object : BaseResponseHandler<BaseResponse<FoodMarketDetail>>() {
            override fun success(data: Any?) {
                if (seq != mRequestSeq) return
                if (data is FoodMarketDetail) {
                    mFoodMarketDetail = data
                    binding.refreshlayout.showContentView()
                    if (firstPage) {
                        mHeader?.setContent(data)
                        mAdapter.setNewData(data.shopList)
                    } else {
                        // only append shops that are not already shown
                        val list = ArrayList<ShopDetailBean>()
                        // Each incoming shop is compared by shopId against every shown shop; with
                        // A and B shown and a page of B and C, only C is added.
                        if ((data.shopList?.size ?: 0) > 0 ) {
                            data.shopList?.forEach{ o ->
                                var exist = false
                                mAdapter.data?.forEach { t ->
                                    if (t.shopId.equals(o.shopId)) {
                                        exist = true
                                    }
                                }
                                if (!exist) {
                                    list.add(o)
                                }
                            }
                        }
                        mAdapter.addData(list)
                    }
                    if ((data.shopList?.size ?: 0) > 0) {
                        // The next cursor is the last shop's sequence in this reply, even if that
                        // shop was dropped as a duplicate; a page ending at sequence 40 makes the
                        // next request send 40.
                        mParam.lastSequence = data.shopList!![data.shopList!!.size - 1].sequence
                        binding.refreshlayout.loadMoreComplete()
                    } else {
                        // An empty shop list ends load-more.
                        binding.refreshlayout.loadFinish()
                    }
                }
            }

            override fun emptyData(msg: String?) {
                if (seq != mRequestSeq) return
                // An empty reply shows the empty view only for a first page; for later pages it
                // ends load-more.
                if (firstPage) {
                    binding.refreshlayout.showEmptyView()
                }  else {
                    binding.refreshlayout.loadFinish()
                }
            }

            override fun onFinish() {
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // Any failure switches to the error view, whichever page was requested.
                binding.refreshlayout.showErrorView()
            }


        })
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: LocationEvent) {
        LHLog.e("jdoe", "NmscDetailActivityNew receiveSelectAddr")
        // Both address handlers set orderType to 1 before any fetch.
        mParam.orderType = 1
        mParam.latitude = event.latitude
        mParam.longitude = event.logitude
        mParam.province = event.provinceCode
        mParam.city = event.cityCode
        mParam.county = event.areaCode

        mLatParam.province = event.provinceCode
        mLatParam.city = event.cityCode
        mLatParam.county = event.areaCode
        mLatParam.latitude = event.latitude
        mLatParam.longitude = event.logitude
        Log.e("jdoe", "receive LocationEvent:${event.toString()}")
        // The market id is looked up only while it is empty; once filled, later location events go
        // straight to refresh.
        if (isEmpty(mParam.marketId)){
            LanHanApi().requestLatestMarketInfo(mLatParam, object : BaseResponseHandler<BaseResponse<FoodMarketId>>() {
                override fun success(data: Any?) {
                    if (data is FoodMarketId) {
                        mParam.marketId = data.foodMarketId
                        refresh()
                    }
                }
            })
        } else {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startSelectFourAddr(event : SelectAddrFourEvent){
        Log.e("jdoe","SelectAddrFourEvent")
        // Only type 101 is handled; other types are ignored.
        if (event.type==101){
            mParam.orderType=1
            mLatParam.province = event.provinceCode
            mLatParam.city = event.cityCode
            mLatParam.county = event.areaCode
            mLatParam.town = event.townCode
            // Coordinates are blanked so an earlier located position is not sent with the chosen
            // region, which here includes the town code.
            mLatParam.latitude = ""
            mLatParam.longitude = ""

            mParam.province = event.provinceCode
            mParam.city = event.cityCode
            mParam.county = event.areaCode
            mParam.town = event.townCode
            // Unlike receiveSelectAddr, this always requests a market id again, replacing any
            // existing one before refresh.
            LanHanApi().requestLatestMarketInfo(mLatParam, object : BaseResponseHandler<BaseResponse<FoodMarketId>>() {
                override fun success(data: Any?) {
                    if (data is FoodMarketId) {
                        mParam.marketId = data.foodMarketId
                        refresh()
                    }
                }
            })
        }
    }

    /**
     * Market lookup parameters, kept separate from mParam and updated by both event handlers.
     */
    var mLatParam = LatParam()

}
