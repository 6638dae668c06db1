/*
 * Shows a paged, pull-to-refresh list of markets requested with the device's GPS position and a
 * market type, and opens one of two detail pages when a row is tapped. initView fills reqParam
 * with the type and coordinates and wires the layout's refresh and load callbacks, but it sends no
 * request itself. Loading starts from requestData, refresh or the layout callbacks.
 * reqParam.lastSequence carries the paging state: 0 means the first page, and otherwise it holds
 * the sequence of the last market received, which the response handler uses to replace or append
 * rows.
 */
package com.qualaLia.module.hall.fragment

import android.view.View

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentNewFarmMarketBinding
import com.qualaLia.entity.MarketBean
import com.qualaLia.module.hall.adapter.NewFarmMarketAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams

class NewFarmMarketFragment : BaseFragment<FragmentNewFarmMarketBinding, BaseVM>() {
    var mAdapter = NewFarmMarketAdapter()
    var reqParam = ReqProductParams()
    var cateogryId=""
    var type="0"
    override fun initView() {
        cateogryId=arguments?.getString("id")?:"6"
        // type defaults to "0". It is stored in reqParam.marketType and also decides which detail
        // screen a tap opens.
        type=arguments?.getString("type")?:"0"
        reqParam.marketType=type
        // The coordinates are read once, when the view is built, and sent with every later request
        // in reqParam.
        reqParam.latitude=AppAplication.get().gpsLatitude
        reqParam.longitude=AppAplication.get().gpsLongitude
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh(reqParam.keyWord)
            }

            override fun onLoad() {
                requestProduct()
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setBackColor(R.color.color_transprent)
        initRecycerHomeMenu()
    }

    fun initRecycerHomeMenu() {
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Type "1" opens one detail activity with only the market id. Any other type opens
                // the other activity with an empty string, the id and "0".
                if("1"==type) JumpUtils.startNMCSDetaiActivity(context, mAdapter.data[position].foodMarketId)
                else JumpUtils.startNewNmscDetailActivity(context, "", mAdapter.data[position].foodMarketId, "0")
            }
        })
    }
    /**
     * Reloads from the first page with the current keyword. In the code shown this is the only way
     * to start the initial load from outside the layout callbacks.
     */
    fun requestData(){
        refresh(reqParam.keyWord)
    }
    fun refresh(key:String) {
        // A zero lastSequence makes requestProduct's handler treat the response as a fresh first
        // page.
        reqParam.lastSequence = 0
        reqParam.keyWord=key
        binding.refreshlayout.setRefreshState(true)
        requestProduct()
    }
    override fun lazyLoad() {
    }

    fun requestProduct(){
        LanHanApi().requestFarmMarketList(reqParam,object : BaseResponseHandler<BaseResponse<ArrayList<MarketBean>>>(){
            override fun success(data: Any?) {
                data?.let {
                    var list = it as ArrayList<MarketBean>
                    binding.refreshlayout.showContentView()
                    // A lastSequence of 0 marks the first page
                    if (reqParam.lastSequence == 0L) {
                        mAdapter.setNewData(list)
                        // For example, a page whose last market has sequence 45 sets lastSequence
                        // to 45, and the next onLoad sends that value.
                        reqParam.lastSequence = list[list.size - 1].sequence
                        binding.refreshlayout.refreshComplete()
                    } else {
                        mAdapter.addData(list)
                        reqParam.lastSequence = list[list.size - 1].sequence
                        binding.refreshlayout.loadMoreComplete()
                    }
                }
            }

            override fun emptyData(msg: String?) {
                binding.refreshlayout.showContentView()
                // An empty first page clears the adapter and shows the empty view. Later pages
                // only call the layout's loadFinish and make no adapter end call.
                if(reqParam.lastSequence == 0L) {
                    binding.refreshlayout.refreshComplete()
                    mAdapter.clear()
                    binding.refreshlayout.showEmptyView()
                } else {
                    binding.refreshlayout.loadFinish()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failed first page stops the refresh and swaps in the error view. A failed
                // later page only marks load-more as failed on the layout. The message is shown in
                // both cases.
                if(reqParam.lastSequence==0L) {
                    binding.refreshlayout.refreshComplete()
                    binding.refreshlayout.showErrorView()
                } else {
                    binding.refreshlayout.loadMoreFailed()
                }
                showToast(errorMsg)
            }
        })
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_farm_market
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentNewFarmMarketBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }
}
