/*
 * Shows recommended commodities in a two-column grid and opens a product's detail when it is
 * tapped. The list is paged by a sequence cursor and filtered by the region codes held in the
 * application object. lazyLoad, refresh and the address-change event all reset lastTime to 0
 * before calling requestData. Load-more calls requestData with lastTime left at the last item's
 * sequence. Responses are ignored once the cursor they were sent with stops matching, and lazyLoad
 * also asks for location permissions after starting the first request.
 */
package com.qualaLia.module.main.fragment

import android.support.v7.widget.GridLayoutManager
import android.util.Log

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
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
import com.yanzhenjie.permission.AndPermission

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductListFragment : BaseFragment<FragmentProductListBinding, BaseVM>(), EventBusInterface {
    companion object {
        /**
         * Readable from outside, but only this class can change it.
         */
        var HOMESELECTTYPE = 120
            private set
    }

    var mAdapter: ProductRectAdapter = ProductRectAdapter()
    /**
     * Paging cursor: 0 requests the first page; otherwise it holds the sequence of the last item
     * shown.
     */
    var lastTime: Long = 0
    var province = ""
    var city = ""
    var area = ""

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentProductListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
    }

    fun initRefreshLayout() {
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = GridLayoutManager(context, 2)
        // Load-more continues from the current lastTime without resetting it.
        mAdapter.setOnLoadMoreListener({ requestData() })
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            JumpUtils.startProductDetail(context, mAdapter.data[i].id)
        }
    }


    override fun lazyLoad() {
        lastTime = 0
        binding.statelayout.showProgressView()
        requestData()
        // The permission request starts after the data request has already been sent, so it does
        // not delay the first page; only a denial has a visible effect, which is a toast.
        context?.let {
            AndPermission.with(it)
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted { _ -> }
                    .onDenied { _ -> showToast("获取定位失败") }
                    .start()
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        lastTime = 0
        requestData()
    }

    fun requestData() {

        // Captures the cursor for the callbacks. A later-page response is dropped once lastTime
        // has moved away from this value, while first-page responses always apply.
        val cursor = lastTime
        LanHanApi().reuqestRecommendCommodity(lastTime, AppAplication.get().provinceCode1, AppAplication.get().cityCode1,
                AppAplication.get().areaCode1, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {

            public override fun success(data: Any?) {
                if (cursor != 0L && cursor != lastTime) return
                data?.let {
                    binding.statelayout.showContentView()
                    var volist: java.util.ArrayList<RecommendCommoditysBean> = data as java.util.ArrayList<RecommendCommoditysBean>
                    if (cursor == 0L) {
                        mAdapter.setNewData(volist)
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.addData(volist)
                        mAdapter.loadMoreComplete()
                    }
                    // Moves the cursor to the final item's sequence; for example, items with
                    // sequences 90, 85 and 80 leave lastTime at 80 for the next page.
                    lastTime = volist.get(volist.size.minus(1)).sequence
                }
            }

            override fun emptyData(msg: String?) {
                if (cursor != 0L && cursor != lastTime) return
                // An empty first page shows the empty state and clears the list. loadMoreEnd runs
                // for every empty result, first page or not, marking the end of paging.
                if (cursor == 0L) {
                    binding.statelayout.showEmptyView()
                    mAdapter.clear()
                }
                mAdapter.loadMoreEnd(true)
            }

            public override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (cursor != 0L && cursor != lastTime) return
                // Unlike emptyData, a failed first page shows the error view without clearing the
                // existing items, and no toast is shown here.
                if (cursor == 0L) {
                    binding.statelayout.showErrorView()
                } else {
                    mAdapter.loadMoreFail()
                }
            }


        })
    }

    /**
     * Runs on the main thread since it updates views; it shows the progress view before reloading
     * from the first page for the new region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        Log.e("dev", "ProductList receiveSelectAddr")
        binding.statelayout.showProgressView()
        refresh()
    }
}
