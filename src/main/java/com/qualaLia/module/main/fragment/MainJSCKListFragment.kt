/*
 * Shows products of category "31" in a two-column grid and loads them page by page using the time
 * cursor lastTime. lazyLoad, refresh and the address-update event reset lastTime to 0 and call
 * requestData, and the adapter's load-more listener calls it with the current cursor. requestData
 * captures the cursor it sends. Every handler then drops a later-page reply once lastTime has
 * moved on, and branches on the captured cursor to either replace the list and set the state
 * layout or append and signal end or failure. A non-empty page moves lastTime to the sequence of
 * its last item.
 */
package com.qualaLia.module.main.fragment

import android.annotation.SuppressLint
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentProductListBinding
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.service.LocationService
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainJSCKListFragment : BaseFragment<FragmentProductListBinding, BaseVM>(), EventBusInterface {
    companion object {
        val HOMESELECTTYPE = 120
    }

    var mAdapter: ProductRectAdapter = ProductRectAdapter()
    /**
     * Paging cursor. A value of 0 asks for the first page; otherwise it holds the sequence of the
     * last loaded item.
     */
    var lastTime: Long = 0
    var locationService: LocationService? = null
    var province = ""
    var city = ""
    var area = ""

    override fun getLayoutId(): Int = R.layout.fragment_product_list

    override fun getVModel() = BaseVM::class.java

    override fun bindViewMode(binding: FragmentProductListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
    }

    @SuppressLint("CheckResult")
    fun initRefreshLayout() {
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = GridLayoutManager(context, 2)
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                requestData()
            }
        })

        mAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    JumpUtils.startProductDetail(this.context,
                            mAdapter.data[position].id)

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

    fun requestData() {
        // Snapshot of the cursor this request is sent with. Handlers compare against it instead of
        // against whatever lastTime holds when the reply arrives.
        val cursor = lastTime
        // Sends the cursor and category "31"; every other filter argument is an empty string.
        LanHanApi().requestProductByCategory(lastTime, "31", "", "", "", "", "",
                object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
            override fun success(data: Any?) {
                // Drops a stale later-page reply. For example, if a load-more is sent with cursor
                // 500 and refresh then resets lastTime to 0, the reply finds 500 ≠ 0 and is
                // ignored. First-page replies are never dropped.
                if (cursor != 0L && cursor != lastTime) return
                data?.run {
                    var datalist = data as ArrayList<RecommendCommoditysBean>
                    binding.statelayout.showContentView()
                    // The captured cursor decides the branch: 0 replaces the adapter data, and any
                    // other value appends to it.
                    if (cursor == 0L) {
                        mAdapter.setNewData(datalist)
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.addData(datalist)
                        mAdapter.loadMoreComplete()
                    }
                    ///获取最后一个时间 为了请求下一页数据
                    lastTime = datalist[datalist.size - 1].sequence
                }
            }

            // The same staleness check applies. A first page with no results clears the list and
            // shows the empty view, while a later page only marks the end of loading.
            override fun emptyData(msg: String?) {
                if (cursor != 0L && cursor != lastTime) return
                if (cursor == 0L) {
                    mAdapter.clear()
                    binding.statelayout.showEmptyView()
                } else {
                    mAdapter.loadMoreEnd(true)
                }
            }

            // A first-page failure shows the error view. A later-page failure marks the load-more
            // as failed so the loaded items stay visible.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (cursor != 0L && cursor != lastTime) return
                if (cursor == 0L)
                    binding.statelayout.showErrorView()
                else
                    mAdapter.loadMoreFail()
            }
        })
    }


    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        Log.e("appdev", "MainJSCKList receiveSelectAddr")
       // The progress view is shown before refresh resets the cursor, so the reload behaves like a
       // fresh first page and a result handler later replaces that view.
       binding.statelayout.showProgressView()
        refresh()
    }
}
