/*
 * Shows hot commodities in a two-column staggered grid and loads them page by page using a
 * sequence cursor. lazyLoad and refresh reset lastSequence to 0 and call requestData, while the
 * adapter's load-more listener calls requestData with the cursor left unchanged. Each response
 * handler branches on whether lastSequence is 0: a first page replaces the adapter data and sets
 * the state layout to content, empty or error, and a later page is appended or marks the end or a
 * failure. A non-empty page moves lastSequence to the sequence of its last item.
 */
package com.qualaLia.module.main.fragment

import android.annotation.SuppressLint
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.google.gson.Gson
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

@SuppressLint("CheckResult")
class MainHotCommodityListFragment : BaseFragment<FragmentProductListBinding, BaseVM>(), EventBusInterface {
    companion object {
        val HOMESELECTTYPE = 120
    }

    var mAdapter: ProductRectAdapter = ProductRectAdapter()
    /**
     * Paging cursor. A value of 0 means the first page; otherwise it holds the sequence of the
     * last item shown and is sent with the next request.
     */
    var lastSequence: Long = 0
    var locationService: LocationService? = null
    var province = ""
    var city = ""
    var area = ""
    /**
     * Passed to reuqestHotCommodity as its hot filter argument.
     */
    var isHot = "1"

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
        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Load-more calls requestData without resetting lastSequence, so it fetches the page that
        // follows the last loaded item.
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                requestData()
            }
        })

        // The id is read from mAdapter.data at the clicked position and used to open the product
        // detail screen.
        mAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    JumpUtils.startProductDetail(this.context,
                            mAdapter.data[position].id)

                }

    }

    /**
     * Shows the progress view before the first-page request; the success, empty or error handler
     * then replaces it.
     */
    override fun lazyLoad() {
        lastSequence = 0
        binding.statelayout.showProgressView()
        requestData()
    }

    fun refresh() {
        lastSequence = 0
        requestData()
    }

    fun requestData() {
        // Requests 20 items after lastSequence; every argument other than the cursor and isHot is
        // a fixed value.
        LanHanApi().reuqestHotCommodity("0", 0, lastSequence, 20, "", "", "", isHot, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
            override fun success(data: Any?) {
                var datalist = data as? ArrayList<RecommendCommoditysBean>
                data?.run {
                    Log.i("---首页推荐商品列表--", "" + Gson().toJson(data))
                    binding.statelayout.showContentView()
                    // lastSequence is read when the reply arrives. A value of 0 means this page
                    // replaces the list; any other value appends it below the loaded items.
                    if (lastSequence == 0L) {
                        mAdapter.setNewData(datalist)
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.addData(datalist!!)
                        mAdapter.loadMoreComplete()
                    }
                    ///获取最后一个时间 为了请求下一页数据
                    lastSequence = datalist!![datalist.size - 1].sequence
                }
            }

            // With cursor 0 nothing was found at all, so the list is cleared and the empty view is
            // shown. On a later page this only tells the adapter that no more pages exist.
            override fun emptyData(msg: String?) {
                if (lastSequence == 0L) {
                    mAdapter.clear()
                    binding.statelayout.showEmptyView()
                } else {
                    mAdapter.loadMoreEnd(true)
                }
            }

            // A first-page failure replaces the screen with the error view. A later-page failure
            // only marks the load-more attempt as failed and keeps the loaded items.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (lastSequence == 0L)
                    binding.statelayout.showErrorView()
                else
                    mAdapter.loadMoreFail()
            }
        })
    }


    /**
     * Runs on the main thread and only logs; the list is not reloaded when the address changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        Log.e("appdev", "MainJSCKList receiveSelectAddr")
    }
}
