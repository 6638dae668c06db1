/*
 * Shows a vertical, paged list of worker tasks and opens a task's detail when it is tapped. The
 * list is filtered by a keyword and by the region codes held in the application object. lazyLoad
 * and the address-change event both go through refresh, which resets the paging cursor to 0 before
 * calling requestProduct. Scrolling to the end calls requestProduct again with the cursor left at
 * the last item's sequence. Each response handler compares the cursor it was sent with against the
 * current one, so out-of-date page responses are dropped.
 */
package com.qualaLia.module.main.fragment

import android.support.v7.widget.LinearLayoutManager

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentProductListBinding
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.main.adapter.LwfwAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqDesignListParam

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManLwfwFragment : BaseFragment<FragmentProductListBinding, BaseVM>(), EventBusInterface {
    var mAdapter: LwfwAdapter = LwfwAdapter()
    /**
     * Shared request state: keyWord survives across refreshes, and lastSequence is the paging
     * cursor, where 0 means the first page.
     */
    var reqParam = ReqDesignListParam()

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
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Passing the RecyclerView lets the adapter ask for the next page near the end of the
        // list; that call reuses the current lastSequence instead of resetting it.
        mAdapter.setOnLoadMoreListener({ requestProduct() }, binding.rvList)
        initRecycerHomeMenu()
    }

    fun initRecycerHomeMenu() {
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            val id: String? = mAdapter.data[i].taskId
            // A task without an id still opens the detail screen, with an empty string as the id.
            JumpUtils.startWorkTaskDetail(activity, id ?: "", 1)
        }
    }

    override fun lazyLoad() {
        //开启：加载动画
        binding.statelayout.showProgressView()
        requestData()
    }

    fun requestData() {
        // Reloads the first page with the keyword already stored, or an empty one if none was set.
        refresh(reqParam.keyWord ?: "")
    }

    fun refresh(key: String) {
        reqParam.lastSequence = 0
        reqParam.keyWord = key
        requestProduct()
    }

    fun requestProduct() {
        reqParam.type = 1

        // Region codes are read from the application object on every request, so a later page uses
        // whatever region is current when it is requested.
        reqParam.province = AppAplication.get().provinceCode1
        reqParam.county = AppAplication.get().areaCode1
        reqParam.city = AppAplication.get().cityCode1
        // Captures the cursor this request was sent with, for the staleness checks in the
        // callbacks.
        val cursor = reqParam.lastSequence
        LanHanApi().requestWorkTaskListForOther(reqParam, object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>() {
            public override fun success(data: Any?) {
                // Drops a later-page response whose cursor is no longer current. For example, a
                // page requested at 40 may return after a refresh has reset the cursor to 0 or
                // moved it to 20; 40 matches neither, so the result is ignored. First-page
                // responses (cursor 0) always pass.
                if (cursor != 0L && cursor != reqParam.lastSequence) return
                binding.statelayout.showContentView()
                data?.let {
                    var list: java.util.ArrayList<WorkerTaskBean> = data as ArrayList<WorkerTaskBean>
                    mAdapter.loadMoreComplete()
                    // Cursor 0 replaces the whole list and any other value appends to it; both
                    // branches then move the cursor to the sequence of the last item received.
                    if (cursor == 0L) {
                        mAdapter.setNewData(list)
                        reqParam.lastSequence = list.get(list.size - 1).sequence
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.addData(list)
                        reqParam.lastSequence = list.get(list.size - 1).sequence
                        mAdapter.loadMoreComplete()
                    }
                }
            }

            override fun emptyData(msg: String?) {
                if (cursor != 0L && cursor != reqParam.lastSequence) return
                // An empty first page clears the old items and shows the empty state, while an
                // empty later page marks the end of paging for the adapter.
                if (cursor == 0L) {
                    mAdapter.clear()
                    binding.statelayout.showEmptyView()
                } else {
                    mAdapter.loadMoreEnd(true)
                }
            }

            public override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (cursor != 0L && cursor != reqParam.lastSequence) return
                // On the first page, failure is handled like an empty result; on a later page, the
                // load-more is marked as failed. A toast shows the message in both cases.
                if (cursor == 0L) {
                    mAdapter.clear()
                    binding.statelayout.showEmptyView()
                } else {
                    mAdapter.loadMoreFail()
                }
                showToast(errorMsg)
            }

            override fun onFinish() {
                super.onFinish()
            }

        })
    }

    /**
     * Delivered on the main thread because it touches views; a region change drops the keyword and
     * reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        refresh("")
    }
}
