/*
 * Lists other people's contract tasks in a two-column grid, with pull-to-refresh and load-more
 * paging. initView fills one shared request object from the fragment arguments. requestRefresh
 * replaces its location filter and keyword. requestData sends that object to the list API, and the
 * response handlers either replace the grid or append to it. The request's lastSequence doubles as
 * the paging cursor: 0 means first page, and after each non-empty page it becomes the last row's
 * sequence.
 */
package com.qualaLia.module.contract.fragment

import android.content.Intent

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
import com.qualaLia.ui.activity.DragonSeekEmploymentDetailActivity

class ContractForOtherFragment : BaseFragment<CommonListBinding?, BaseVM?>() {
    /**
     * Read from the "type" argument in initView, sent in every request, and passed on when a task
     * is opened.
     */
    var mType = 0
    /**
     * Request object shared by initView, requestRefresh and the response handlers, which all
     * mutate it in place.
     */
    var mParam = ReqDesignListParam()
    /**
     * Set when requestRefresh runs before the view exists, so initView keeps that filter instead
     * of overwriting it from the arguments.
     */
    private var mFilterSet = false
    var mAdapter = WorkRectAdapter()

    override fun lazyLoad() {
        requestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_list
    }

    override fun getVModel(): Class<BaseVM?> {
        return BaseVM::class.java as Class<BaseVM?>
    }

    override fun bindViewMode(binding: CommonListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        if (!mFilterSet) {
        mParam.city =  arguments?.getString("city") ?: ""
        mParam.province =  arguments?.getString("province") ?: ""
        mParam.county =  arguments?.getString("area") ?: ""
        }
        // Every initView starts again from the first page.
        mParam.lastSequence = 0
        mType = arguments?.getInt("type") ?: 0
        mParam.type = mType
        mParam.pageSize = 10
        // Two columns, matching the adapter's half-width cards.
        binding!!.refreshlayout.setGridLayoutManager(2)
        binding!!.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                // A refresh rewinds the cursor, while onLoad keeps it so the next page continues
                // after the last row received.
                mParam.lastSequence = 0L
                requestData()
            }

            override fun onLoad() {
                requestData()
            }
        })
        binding!!.refreshlayout.setAdapterLoadMore(mAdapter)
        binding!!.refreshlayout.setBackColor(R.color.colore)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, DragonSeekEmploymentDetailActivity::class.java)
            // A missing taskId becomes an empty string, and the detail screen gets the same type
            // this list was loaded with.
            val taskId = mAdapter.data[position].taskId ?: ""
            JumpUtils.startContractDetail(activity,taskId ,mType)
        }
    }

    fun requestRefresh(province: String, city: String, area: String, keyworkd: String) {
       mParam.city = city
        mParam.province = province
        mParam.county = area
        mParam.lastSequence = 0L
        mParam.pageSize = 10
        mParam.keyWord = keyworkd
        if (view == null) { mFilterSet = true; return } // not laid out yet: lazyLoad loads it with this filter
        requestData()
    }

    // lastSequence 为 0 表示请求第一页
    fun requestData() {
        LanHanApi().requestContractListForOther(mParam,
                object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>() {
                    override fun emptyData(msg: String?) {
                        // On the first page no results clear the grid and show the empty view; on
                        // later pages an empty list is appended, so loaded rows stay.
                        if (mParam.lastSequence == 0L) {
                            mAdapter.clear()
                            binding!!.refreshlayout.showEmptyView()
                            binding!!.refreshlayout.setNewData(ArrayList<Any>())
                        } else {
                            binding!!.refreshlayout.addData(ArrayList<Any>())
                        }
                    }

                    override fun success(data: Any?) {
                        data?.let {
                            it as ArrayList<WorkerTaskBean>
                            binding!!.refreshlayout.showContentView()
                            if (mParam.lastSequence == 0L) {
                                binding!!.refreshlayout.setNewData(it)
                                // For example, if the last of 10 rows has sequence 31, the next
                                // onLoad sends lastSequence 31. An empty page leaves the cursor
                                // unchanged.
                                if (it.isNotEmpty()) mParam.lastSequence = it[it.size - 1].sequence
                            } else {
                                binding!!.refreshlayout.addData(it)
                                if (it.isNotEmpty()) mParam.lastSequence = it[it.size - 1].sequence
                            }
                        }
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        // A failed first page shows an empty grid, while a failed later page keeps
                        // the rows already shown.
                        if (mParam.lastSequence == 0L) {
                            binding!!.refreshlayout.setNewData(ArrayList<WorkerTaskBean>())
                            binding!!.refreshlayout.showEmptyView()
                        } else {
                            binding!!.refreshlayout.addData(ArrayList<WorkerTaskBean>())
                        }
                    }
                })

    }
}
