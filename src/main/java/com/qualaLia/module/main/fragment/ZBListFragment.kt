/*
 * Shows a paged list of worker tasks in a RecyclerView, fetched with LanHanApi.requestFBList.
 * reqParam holds the shared query state: the keyword and the lastSequence cursor. refresh resets
 * the cursor to 0, so the response replaces the list. The adapter's load-more callback calls
 * requestProduct with the cursor at the last loaded item's sequence, so results are appended.
 * Tapping a row opens the task detail screen with that row's taskId.
 */
package com.qualaLia.module.main.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.FragmentListBinding
import com.qualaLia.entity.WorkerTasksBean
import com.qualaLia.module.main.adapter.ZBTaskAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqWorkTaskList
import com.qualaLia.ui.activity.DragonHireCoolieDetailActivity

class ZBListFragment : BaseFragment<FragmentListBinding, BaseVM>() {
    var mAdapter: ZBTaskAdapter = ZBTaskAdapter()
    /**
     * Shared by refresh and load-more; a lastSequence of 0 marks a first-page request.
     */
    var reqParam: ReqWorkTaskList = ReqWorkTaskList()
    var cateogryId: String = ""

    override fun initView() {
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mAdapter.setOnLoadMoreListener({ requestProduct() }, binding.rvList)
        // Stays visible until onFinish of a request hides it.
        binding.llProgress.visibility = View.VISIBLE

        initRecycerHomeMenu()
    }

    /**
     * 列表项点击跳转任务详情
     */
    fun initRecycerHomeMenu() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var taskId = mAdapter.data[position].taskId
            val intent = Intent(activity, DragonHireCoolieDetailActivity::class.java)
            intent.putExtra("taskId", taskId)
            startActivity(intent)
        }
    }

    override fun lazyLoad() {
        refresh(reqParam.keyWord ?: "")
    }

    fun requestData() {
        refresh(reqParam.keyWord ?: "")
    }

    fun refresh(key: String) {
        // A zero cursor makes success replace the data, emptyData clear the list and onFailure
        // only toast.
        reqParam.lastSequence = 0
        reqParam.keyWord = key
        requestProduct()
    }

    /**
     * 请求任务列表数据
     */
    fun requestProduct() {
        LanHanApi().requestFBList(reqParam, object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTasksBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val list = data as ArrayList<WorkerTasksBean>
                    mAdapter.loadMoreComplete()
                    // The cursor is read before it is updated. For example, a refresh with cursor
                    // 0 that returns items whose last sequence is 57 calls setNewData and sets the
                    // cursor to 57, and the next scroll then appends.
                    when (reqParam.lastSequence) {
                        0L -> {
                            mAdapter.setNewData(list)
                            reqParam.lastSequence = list[list.size - 1].sequence
                            mAdapter.loadMoreComplete()
                        }
                        else -> {
                            mAdapter.addData(list)
                            reqParam.lastSequence = list[list.size - 1].sequence
                            mAdapter.loadMoreComplete()
                        }
                    }
                }
            }

            override fun emptyData(msg: String?) {
                // An empty first page clears the list; an empty later page calls loadMoreEnd(true)
                // to end paging.
                when (reqParam.lastSequence) {
                    0L -> {
                        mAdapter.clear()
                    }
                    else -> {
                        mAdapter.loadMoreEnd(true)
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                when (reqParam.lastSequence) {
                    0L -> {
                        showToast(errorMsg)
                    }
                    else -> {
                        showToast(errorMsg)
                        // Only later pages mark load-more as failed; rows already loaded stay.
                        mAdapter.loadMoreFail()
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after each request handled here, hiding the initial progress view.
                binding.llProgress.visibility = View.GONE
            }
        })
    }

    override fun getVModel() = BaseVM::class.java

    override fun bindViewMode(binding: FragmentListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId() = R.layout.fragment_list
}
