/*
 * Shows a food market's detail page: a header with market information and sort tags, above a paged
 * list of shops loaded with the request parameters in mParam. Location and address-selection
 * events arrive over EventBus. They fill in region and coordinates, look up a market id when one
 * is needed, then reload from the first page. refresh resets the paging cursor and requestData
 * sends the query. A cursor of 0 replaces the header and list, while later pages append and move
 * the cursor forward. A request counter drops success and empty replies that belong to superseded
 * requests.
 */
package com.qualaLia.module.nmsc

import android.util.Log
import android.view.inputmethod.EditorInfo
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityXybsDetailBinding
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.FoodMarketId
import com.qualaLia.entity.LatParam
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.nmsc.adapter.NmscAdapterNew
import com.qualaLia.module.nmsc.widget.XybsDetailHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.utils.ServiceLogicUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XybsDetailActivityNew : BaseActivity<ActivityXybsDetailBinding, BaseVM>(), EventBusInterface {
    override fun getLayoutId(): Int = R.layout.activity_xybs_detail

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityXybsDetailBinding?, model: BaseVM?) {
        binding?.vmodel = vmodel
    }

    var mHeader: XybsDetailHeader? = null
    var mLatParam: LatParam = LatParam()
    /**
     * Single query object shared by every request path (tags, search, load-more, location), so
     * fields set by one path persist into later requests.
     */
    var mParam: ReqProductParams = ReqProductParams().apply {
    }

    override fun initView() {
        // Throws if the activity was started without extras; a missing "id" leaves marketId empty,
        // which makes receiveSelectAddr look a market up first.
        mParam.marketId = intent.extras!!.getString("id") ?: ""
        mLatParam.marketType = "1"
        LocationUtils(this).startLocation()
        mHeader = XybsDetailHeader(this)
        mAdapter.addHeaderView(mHeader?.getView())
        mHeader?.setTagClickListener(object : XybsDetailHeader.TagClickListener {
            override fun tagClick(type:Int) {
                // The tag's type becomes the sort order, and the list reloads from the first page.
                mParam.orderType = type
                refresh()
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A key event or the soft keyboard's search action triggers a reload; returning
                // false keeps default handling.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {

                    refresh()
                }
            }
            return@setOnEditorActionListener false
        }

        binding.llAddredss.setOnClickListener {
            // Request code 101 is the same value that startSelectFourAddr checks, so it handles
            // only selections started from this button.
            JumpUtils.startSelectFourAddr(this, 101);
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ServiceLogicUtils.startShopDetail("6", mAdapter.data[position].shopUserId, this)
        }

        binding.refreshlayout.setAdapterLoadMore(mAdapter);
        // Pull-to-refresh is off, so onRefresh stays empty; only load-more calls requestData here,
        // continuing from the current lastSequence.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onLoad() {
                requestData()
            }

            override fun onRefresh() {
            }
        })
    }

    var mAdapter: NmscAdapterNew = NmscAdapterNew()

    /**
     * Incremented on every request; success and emptyData compare their captured value with it, so
     * a slower earlier reply cannot overwrite newer results.
     */
    private var mRequestSeq = 0

    fun refresh() {
        // A cursor of zero marks the first page, which requestData treats as a reset of header and
        // list.
        mParam.lastSequence = 0L
        requestData()
    }

    fun requestData() {
        // The keyword is re-read on every request, so load-more uses the current search text even
        // if it changed after the first page.
        mParam.keyWord = binding.etSearch.text.toString()
        val seq = ++mRequestSeq
        // Captured before the call because success moves lastSequence before the page type would
        // otherwise be checked again.
        val firstPage = mParam.lastSequence == 0L
        LanHanApi().requestFoodMarketDetail(mParam, object : BaseResponseHandler<BaseResponse<FoodMarketDetail>>() {
            override fun success(data: Any?) {
                if (seq != mRequestSeq) return
                if (data is FoodMarketDetail) {
                    binding.refreshlayout.showContentView()
                    if (firstPage) {
                        mHeader?.setContent(data)
                        mAdapter?.setNewData(data.shopList)
                    } else {
                        mAdapter?.addData(data.shopList)
                    }
                    if (data.shopList != null && data.shopList.size > 0) {
                        // Example: shops with sequences 40, 35 and 30 set lastSequence to 30, the
                        // cursor for the next load-more. A null or empty list calls loadFinish
                        // instead.
                        mParam.lastSequence = data.shopList[data.shopList.size - 1].sequence
                        binding.refreshlayout.loadMoreComplete();
                    } else {
                        binding.refreshlayout.loadFinish();
                    }

                }
            }

            override fun emptyData(msg: String?) {
                if (seq != mRequestSeq) return
                // An empty first page shows the empty view, and an empty later page only stops
                // load-more.
                if (firstPage) {
                    binding.refreshlayout.showEmptyView()
                } else {
                    binding.refreshlayout.loadFinish();
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView()
            }

            override fun onFinish() {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: LocationEvent) {
        LHLog.e("chenghao", "NmscDetailActivityNew receiveSelectAddr")
        // A location resets the sort to 1 and copies region and coordinates into both the list
        // query and the market-lookup parameters.
        mParam.orderType = 1
        binding.tvAddress.setText(event.detailAddr)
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
        Log.e("chenghao", "receive LocationEvent:" + event.toString())


        // With no market id, the market is looked up from mLatParam and the list reloads only
        // after that lookup succeeds. Otherwise the list reloads at once with the new location.
        if (isEmpty(mParam.marketId)) {
            LanHanApi().requestLatestMarketInfo(mLatParam, object : BaseResponseHandler<BaseResponse<FoodMarketId>>() {
                override fun success(data: Any?) {
                    if (data is FoodMarketId) {
                        mParam.marketId = data.foodMarketId
                        refresh()
                    }

                }
            })
        } else {
            binding.tvAddress.setText(event.detailAddr)
            refresh()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startSelectFourAddr(event: SelectAddrFourEvent) {
        Log.e("chenghao", "SelectAddrFourEvent")
        // Only type 101 is handled, which is the request code sent by the address button.
        if (event.type == 101) {
            mParam.orderType = 1
            binding.tvAddress.setText(event.detailAddr)
            mLatParam?.province = event.provinceCode
            mLatParam?.city = event.cityCode
            mLatParam?.county = event.areaCode
            mLatParam?.town = event.townCode
            // Coordinates are blanked in the lookup parameters so that only the picked region
            // codes go with it; mParam keeps its earlier coordinates.
            mLatParam?.longitude = ""
            mLatParam?.latitude = ""

            mParam.province = event.provinceCode
            mParam.city = event.cityCode
            mParam.county = event.areaCode
            mParam.town = event.townCode

            // Always looks up a market id here, replacing any existing marketId, and then reloads
            // from the first page.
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

}
