/*
 * Shows a market's detail header and a paged shop list, filtered by the search text, by an order
 * type picked from header tags, and by the device location. initView only wires listeners and
 * starts location. Requests come from receiveSelectAddr, a tag click, a search action or a
 * load-more gesture. Each of these fills the shared mParam and calls requestData, which pages by
 * the sequence of the last shop received; lastSequence 0 marks the first page. A counter lets the
 * success and empty handlers drop responses from requests that a newer one has replaced.
 */
package com.qualaLia.module.nmsc

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityNzcsDetailBinding
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.event.LocationEvent
import com.qualaLia.module.nmsc.adapter.NmscAdapter
import com.qualaLia.module.nmsc.widget.NmscDetailHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.utils.ServiceLogicUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NmscDetailActivity : BaseActivity<ActivityNzcsDetailBinding, BaseVM>() ,EventBusInterface{

    var mHeader:NmscDetailHeader? = null
    /**
     * Shared request state: every trigger changes it in place before requestData sends it.
     */
    var mParam = ReqProductParams()
    var mAdapter = NmscAdapter()
    override fun initView() {
        LocationUtils(this).startLocation()  // 启动定位
        mHeader = NmscDetailHeader(this)  // 头部
        // The header view is placed inside the adapter as its header item.
        mAdapter.addHeaderView(mHeader?.getView())
        mHeader?.setTagClickListener(object :NmscDetailHeader.TagClickListener{
            override fun tagClick(type: Int) {
                mParam.orderType = type
                refresh()
            }
        })

        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH
            )
                // A soft-keyboard action (no key event) or a key press refreshes. Returning false
                // leaves the event unconsumed.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    refresh()
                }

            false
        }

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The position is used directly as an index into mAdapter.data to pick the shop.
                val shopUserId = mAdapter.data.get(position).shopUserId
               ServiceLogicUtils.startShopDetail("6",shopUserId,this@NmscDetailActivity)
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // Pull-to-refresh is turned off, so onRefresh below stays empty and only load more reaches
        // requestData from the layout.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setEasyListener(object :EasyRefreshLayout.EasyListener{
            override fun onRefresh() {
            }

            override fun onLoad() {
                // 加载更多
                requestData()
            }
        })

    }

    override fun getVModel(): Class<BaseVM> {
       return  BaseVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nzcs_detail
    }

    override fun bindViewMode(binding: ActivityNzcsDetailBinding?, model: BaseVM?) {
        binding?.let {   // vmodel
            it.vmodel = vmodel
        }
    }

    /**
     * Incremented by each requestData call; a response is applied only if its captured seq still
     * equals this value.
     */
    private var mRequestSeq = 0

    fun refresh() {
        // Resetting the cursor makes the next request a first page, which replaces both the list
        // and the header content.
        mParam.lastSequence = 0L
        requestData()
    }

    fun requestData() {
        // The keyword is read again on every request, so load more uses the current search text
        // even if it was edited without pressing search.
        mParam.keyWord = binding.etSearch.text.toString()
        val seq = ++mRequestSeq
        // Captured before the call because success moves lastSequence on. Example: cursor 0 gives
        // a first page; if its last shop has sequence 120, lastSequence becomes 120 and the next
        // onLoad appends the page that follows it.
        val firstPage = mParam.lastSequence == 0L
        LanHanApi().requestFoodMarketDetail(mParam, object :
        BaseResponseHandler<BaseResponse<FoodMarketDetail>>(){
            override fun success(data: Any?) {
                if (seq != mRequestSeq) return
                if (data is FoodMarketDetail){
                    binding.refreshlayout.showContentView()
                    if (firstPage){//第一页
                        mHeader?.setContent(data)
                        mAdapter?.setNewData(data.shopList)
                    }else{
                        mAdapter?.addData(data.shopList)
                    }
                    if (data.shopList != null && data.shopList.size > 0){
                        // A null or empty shop list leaves the cursor as it is and tells the
                        // layout there is nothing more to load.
                        mParam.lastSequence = data.shopList[data.shopList.size - 1].sequence
                        binding.refreshlayout.loadMoreComplete()
                    }else{
                       binding.refreshlayout.loadFinish()
                    }
                }
            }

            override fun emptyData(msg: String?) {
                if (seq != mRequestSeq) return
                if (firstPage){//首页
                    binding.refreshlayout.showEmptyView()
                }else{
                    binding.refreshlayout.loadFinish()
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView()
            }

        })
    }


    /**
     * 定位改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(locationEvent: LocationEvent) {
        // A new location restarts paging with order type 1 and the market id from the "id" intent
        // extra, or an empty string if that string is absent.
        mParam.lastSequence = 0L
        mParam.latitude = locationEvent.latitude
        mParam.longitude = locationEvent.logitude
        mParam.orderType = 1
        Log.e("gacmy","receive nmcsdetail:"+locationEvent.toString())
        mParam.marketId = intent.extras!!.getString("id")?:""
        refresh()
    }
}
