/*
 * Shows a paged, pull-to-refresh list of shops for one category and opens a shop's detail page
 * when a row is tapped. initView reads the category id from the arguments, wires the refresh
 * layout's refresh and load callbacks to refresh and requestShop, and requests the first page
 * right away. reqParam holds the paging state: its lastSequence is 0 for the first page and
 * afterwards holds the sequence of the last item received. The response handler reads that same
 * value to decide whether to replace or append adapter data and which completion call to make on
 * the layout.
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
import com.qualaLia.R
import com.qualaLia.databinding.FragmentNewFarmMarketBinding
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.module.hall.adapter.NewAgriculturalSupermarketAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqShopParam

class NewAgriculturalSupermarketFragment : BaseFragment<FragmentNewFarmMarketBinding, BaseVM>() {
    var mAdapter = NewAgriculturalSupermarketAdapter()
    override fun initView() {
        // Falls back to "27" when no "id" argument is given; requestShop copies this value into
        // reqParam before every call.
        cateogryId=arguments?.getString("id")?:"27"
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh(reqParam.keyWord)
            }

            override fun onLoad() {
                requestShop()
            }
        })
        // The first page is requested here because lazyLoad is empty.
        requestShop()
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setBackColor(R.color.color_transprent)
        initRecycerHomeMenu()
    }

    var reqParam = ReqShopParam()
    var cateogryId=""

    fun initRecycerHomeMenu() {
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes mAdapter.data, so the tapped row's userId is passed along with
                // the fixed "3".
                JumpUtils.startNzcsShopDetail(
                    activity,
                    mAdapter.data[position].userId,
                    "3"
                )
            }
        })
    }
    /**
     * Setting lastSequence back to 0 makes the next response replace the list instead of appending
     * to it. Storing key lets a later pull-to-refresh repeat the same search.
     */
    fun refresh(key:String) {
        reqParam.lastSequence = 0
        reqParam.keyWord=key
        binding.refreshlayout.setRefreshState(true)
        requestShop()
    }
    override fun lazyLoad() {
    }

    fun requestShop(){
        reqParam.categoryId=cateogryId
        LanHanApi().newRequestShops(reqParam,object :BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>(){
            override fun success(data: Any?) {
                data?.let {
                    var list = it as ArrayList<RecomdBusinessBean>
                    binding.refreshlayout.showContentView()
                    // A lastSequence of 0 marks the first page
                    if (reqParam.lastSequence == 0L) {
                        mAdapter.setNewData(list)
                        // The last item's sequence becomes the cursor. For example, a page ending
                        // with sequence 120 sets lastSequence to 120, and the next onLoad sends
                        // that value in reqParam.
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
                // An empty first page clears the adapter and shows the empty view. An empty later
                // page marks the end of paging on both the adapter and the layout.
                if(reqParam.lastSequence == 0L) {
                    binding.refreshlayout.refreshComplete()
                    binding.refreshlayout.showEmptyView()
                    mAdapter.clear()
                } else {
                    mAdapter.loadMoreEnd(true)
                    binding.refreshlayout.loadFinish()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failed first page only stops the refresh indicator, so existing rows stay
                // visible. A failed later page marks load-more as failed. Both cases show the
                // error message.
                if(reqParam.lastSequence==0L) {
                    binding.refreshlayout.refreshComplete()
                } else {
                    mAdapter.loadMoreFail()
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
