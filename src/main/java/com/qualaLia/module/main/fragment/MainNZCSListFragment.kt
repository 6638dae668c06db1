/*
 * Shows a two-column grid of recommended commodities for category "33", paged from LanHanApi with
 * the province, city and area codes held by AppAplication. lazyLoad, refresh, the adapter's
 * load-more and the address event all go through requestData. lastTime is the paging cursor: 0
 * asks for the first page, and otherwise it holds the sequence of the last item shown. Each
 * handler compares the cursor it was sent with against the current lastTime to drop late pages,
 * then replaces or appends the adapter data.
 */
package com.qualaLia.module.main.fragment

import android.support.v7.widget.GridLayoutManager
import android.util.Log
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentProductListBinding
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainNZCSListFragment : BaseFragment<FragmentProductListBinding, BaseVM>(), EventBusInterface {
    override fun initView() {
        super.initView()
        initRefreshLayout()
    }

    var mAdapter = ProductRectAdapter()
    /**
     * Paging cursor: 0 asks for the first page; after each successful page it holds the last
     * item's sequence.
     */
    var lastTime: Long = 0
    fun initRefreshLayout() {
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = GridLayoutManager(context, 2)
        // Load-more sends the current lastTime, so the next page starts after the last item shown.
        mAdapter.setOnLoadMoreListener({ requestData() })
        mAdapter.setOnItemClickListener { _, _, i ->
            JumpUtils.startProductDetail(context, mAdapter.data[i].id)
        }
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list
    }

    override fun bindViewMode(binding: FragmentProductListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    companion object {
        private var HOMESELECTTYPE = 120
        fun getHOMESELECTTYPE(): Int {
            return HOMESELECTTYPE
        }
    }


    override fun lazyLoad() {
        lastTime = 0
        binding.statelayout.showProgressView()
        requestData()
    }

    fun refresh() {
        lastTime = 0
        requestData()
    }

    var province = ""
    var city = ""
    var area = ""
    fun requestData() {
        // Captured for each request, because lastTime may change before the response arrives.
        val cursor = lastTime
        LanHanApi().reuqestRecommendCommodityByCategory("33", lastTime, AppAplication.get().provinceCode1, AppAplication.get().cityCode1, AppAplication.get().areaCode1, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
            override fun success(data: Any?) {
                // Drops a stale page: if a page sent with cursor 500 returns after refresh reset
                // lastTime to 0, or after a newer page set it to 900, then 500 differs and the
                // result is ignored; first-page responses always pass.
                if (cursor != 0L && cursor != lastTime) return
                data?.let {
                    binding.statelayout.showContentView()
                    val list = it as ArrayList<RecommendCommoditysBean>
                    // A first page replaces whatever the adapter held; later pages append.
                    if (cursor == 0.toLong()) {
                        mAdapter.setNewData(list)
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.addData(list)
                        mAdapter.loadMoreComplete()
                    }
                    // Advances the cursor for the next load-more.
                    lastTime = list[list.size - 1].sequence
                }
            }

            override fun emptyData(msg: String) {
                if (cursor != 0L && cursor != lastTime) return
                if (cursor == 0.toLong()) {
                    binding.statelayout.showEmptyView()
                    mAdapter.clear()
                }
                // Ends load-more for first and later pages alike.
                mAdapter.loadMoreEnd(true)
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                if (cursor != 0L && cursor != lastTime) return
                if (cursor == 0.toLong()) {
                    binding.statelayout.showErrorView()
                } else {
                    mAdapter.loadMoreFail()
                }
            }
        })
    }

    /**
     * Delivered on the main thread, so the views can be changed directly; a new address restarts
     * from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        Log.e("gacmy", "ProductList receiveSelectAddr")
        binding.statelayout.showProgressView()
        refresh()
    }
}
