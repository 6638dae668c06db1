/*
 * Shows a two-column, paged list of WorkerTaskBean items from
 * LanHanApi.requestWorkTaskListForOther, filtered by region, keyword and type held in the shared
 * request object mParam. Filters come from fragment arguments in initView or from requestRefresh,
 * which may run before the view exists. In that case mFilterSet stops initView from overwriting
 * the filter, and lazyLoad sends the first request. mParam.lastSequence is the paging cursor: 0
 * requests a first page, and each non-empty reply moves it to the last item's sequence.
 * mGeneration tags first-page requests so replies to superseded ones are ignored.
 */
package com.qualaLia.module.workertask.fragment

import android.view.View
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.CommonListBinding
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.module.contract.adapter.WorkRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqDesignListParam

class WorkTaskForOtherFragment : BaseFragment<CommonListBinding, BaseVM>() {
    var mParam = ReqDesignListParam()
    var mAdapter = WorkRectAdapter()
    /**
     * Copied from the "type" argument. A value of 1 opens details in mode 1, and any other value
     * opens them in mode 2.
     */
    var mType = 0
    /**
     * Incremented by each first-page request, while load-more requests reuse the current value. A
     * callback whose captured value differs is stale and returns early.
     */
    private var mGeneration = 0
    /**
     * Set only when requestRefresh ran before the view existed, so initView keeps that filter
     * instead of the argument values.
     */
    private var mFilterSet = false

    override fun getLayoutId(): Int {
        return R.layout.common_list
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: CommonListBinding?, model: BaseVM?) {
        if (binding != null) {
            binding.vmodel = model

        }
    }

    override fun initView() {
        if (!mFilterSet) {
            mParam.city = arguments?.getString("city") ?: ""
            mParam.province = arguments?.getString("province") ?: ""
            mParam.county = arguments?.getString("area") ?: ""
        }
        // Paging restarts and the page size is fixed at 10 here even when a pending filter is
        // kept.
        mParam.lastSequence = 0
        mType = arguments?.getInt("type") ?: 0
        mParam.type = mType
        mParam.pageSize = 10
        binding.refreshlayout.setBackColor(R.color.colore)
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                mParam.lastSequence = 0
                requestData()
            }

            override fun onLoad() {
                requestData()
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                if (mType == 1) {

                    val taskId = mAdapter.data[i].taskId
                    JumpUtils.startWorkTaskDetail(
                        activity,
                        taskId ?: "",
                        1
                    )
                } else {
                    val taskId = mAdapter.data[i].taskId
                    JumpUtils.startWorkTaskDetail(
                        activity,
                        taskId ?: "",
                        2
                    )
                }
            }
        })
    }

    override fun lazyLoad() {
        requestData()
    }

    /**
     * Stores a new region and keyword filter and restarts from page one. The fields are written
     * before the view check, so a call made before layout is not lost.
     */
    fun requestRefresh(province: String, city: String, area: String, keyworkd: String) {
        mParam.city = city
        mParam.province = province
        mParam.county = area
        mParam.lastSequence = 0
        mParam.pageSize = 10
        mParam.keyWord = keyworkd
        if (view == null) { mFilterSet = true; return } // not laid out yet: lazyLoad loads it with this filter
        requestData()
    }

    fun requestData() {
        // firstPage is captured per request, so callbacks still know whether to replace or append
        // after lastSequence has moved on.
        val firstPage = mParam.lastSequence == 0L
        // Example: a refresh sent with generation 3 is still pending when requestRefresh starts a
        // first page with generation 4. When the older reply arrives, 3 != 4 and it is dropped. A
        // load-more started afterwards carries 4 and is accepted.
        val generation = if (firstPage) ++mGeneration else mGeneration
        LanHanApi().requestWorkTaskListForOther(
            mParam,
            object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>() {
                override fun success(data: Any?) {
                    if (generation != mGeneration) return
                    data?.let {
                        val list = data as ArrayList<WorkerTaskBean>
                        // Switches back from an empty view that an earlier empty or failed first
                        // page may have left showing.
                        binding.refreshlayout.showContentView()
                        if (firstPage) {
                            binding.refreshlayout.setNewData(list)
                            // The cursor moves to the last received item's sequence. An empty page
                            // keeps the cursor, so the next load sends the same value again.
                            if (list.isNotEmpty()) mParam.lastSequence = list.get(list.size - 1).sequence!!
                        } else {
                            binding.refreshlayout.addData(list)
                            if (list.isNotEmpty()) mParam.lastSequence = list.get(list.size - 1).sequence!!
                        }
                    }
                }

                override fun emptyData(msg: String?) {
                    if (generation != mGeneration) return
                    if (firstPage) {
                        // An empty first page clears existing rows and shows the empty view; an
                        // empty later page appends nothing.
                        mAdapter.clear()
                        binding.refreshlayout.showEmptyView()
                        binding.refreshlayout.setNewData(ArrayList<Any>())
                    } else {
                        binding.refreshlayout.addData(ArrayList<Any>())
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    if (generation != mGeneration) return
                    // A failed first page empties the list and shows the empty view; a failed
                    // later page keeps the rows already shown.
                    if (firstPage) {
                        binding.refreshlayout.setNewData(ArrayList<WorkerTaskBean>())
                        binding.refreshlayout.showEmptyView()
                    } else {
                        binding.refreshlayout.addData(ArrayList<WorkerTaskBean>())
                    }
                }
            })
    }

}
