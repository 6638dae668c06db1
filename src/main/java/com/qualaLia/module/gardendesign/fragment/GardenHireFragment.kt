/*
 * Lists design tasks in a two-column grid with pull-to-refresh and load-more, paging by sequence
 * number. initView copies the region and type from the arguments into the shared mParam, unless
 * requestRefresh has already stored a filter, and lazyLoad then fetches the first page.
 * requestData sends mParam as it stands. A lastSequence of 0 marks the first page, so its results
 * replace the list, while later results are appended. The last item's sequence becomes the cursor
 * for the next call. requestRefresh sets a new filter and restarts from the first page.
 */
package com.qualaLia.module.gardendesign.fragment

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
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

class GardenHireFragment : BaseFragment<CommonListBinding, BaseVM>() {
    /**
     * Read from the "type" argument, this value is sent in every request and passed to the detail
     * screen on click.
     */
    var mType = 0
    var mParam = ReqDesignListParam()
    /**
     * Set when requestRefresh runs before the view exists, so that initView keeps that region
     * instead of overwriting it from the arguments.
     */
    private var mFilterSet = false
    var mAdapter = WorkRectAdapter()
    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: CommonListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int = R.layout.common_list

    override fun lazyLoad() {
        requestData()
    }

    override fun initView() {
        if (!mFilterSet) {
        mParam.city = arguments?.getString("city") ?: ""
        mParam.province = arguments?.getString("province") ?: ""
        mParam.county = arguments?.getString("area") ?: ""
        }
        // This runs whether or not a filter was stored, so the first load always starts at page
        // one.
        mParam.lastSequence = 0

        mType = arguments?.getInt("type") ?: 0
        mParam.type = mType
        mParam.pageSize = 10
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                // Refresh resets the cursor, while load-more keeps it so the request continues
                // after the last sequence received.
                mParam.lastSequence = 0
                requestData()
            }

            override fun onLoad() {
                requestData()
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val taskId = mAdapter.data[position].taskId
            // A null taskId is passed on as an empty string.
            JumpUtils.startGardenDetail(activity, taskId ?: "", mType)
        }
    }

    /**
     * 刷新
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
    /**
     * 获取数据
     */
    fun requestData() {
        LanHanApi().requestDesignList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    // The payload arrives as Any and is cast to the task list type.
                    var list = data as ArrayList<WorkerTaskBean>
                    binding.refreshlayout.showContentView()
                    // For example, a first page of 10 whose last item has sequence 57 replaces the
                    // list and sets the cursor to 57, and the next onLoad requests after 57 and
                    // appends.
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.setNewData(list)
                        // An empty page leaves the cursor unchanged.
                        if (list.isNotEmpty()) mParam.lastSequence = list[list.size - 1].sequence
                    } else {
                        binding.refreshlayout.addData(list)
                        if (list.isNotEmpty()) mParam.lastSequence = list[list.size - 1].sequence
                    }
                }
            }

            // On a first page the adapter is cleared and the empty view is shown. On later pages
            // an empty list is appended, so the existing rows stay.
            override fun emptyData(msg: String?) {
                if (mParam.lastSequence == 0L) {
                    mAdapter.clear()
                    binding.refreshlayout.showEmptyView()
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                } else {
                    binding.refreshlayout.addData(ArrayList<Any>())

                }
            }

            // A failure is handled like an empty result, except that the adapter is not cleared
            // directly.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                    binding.refreshlayout.showEmptyView()
                } else binding.refreshlayout.addData(ArrayList<Any>())
            }
        })
    }
}
