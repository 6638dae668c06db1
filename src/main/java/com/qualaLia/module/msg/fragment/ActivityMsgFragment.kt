package com.qualaLia.module.msg.fragment

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentActivityMsgBinding
import com.qualaLia.entity.MsgActivityBean
import com.qualaLia.module.msg.adapter.ActivityMsgAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

/**
 * 活动通知
 */
class ActivityMsgFragment : BaseFragment<FragmentActivityMsgBinding, BaseVM>() {


    var mAdapter = ActivityMsgAdapter()
    /**
     * Paging cursor. 0 means the first page; otherwise it holds the sequence of the last item
     * loaded.
     */
    var lastRecordDate = 0L

    override fun initView() {
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoad() {
                reqeustData()
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        refreshData()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.startActivityMsgDetail(activity, mAdapter.data[position])
        }

    }

    fun refreshData() {
        // Resetting the cursor to 0 makes the next response replace the list instead of appending
        // to it.
        lastRecordDate = 0
        reqeustData()
    }

    fun reqeustData() {
        LanHanApi().queryWelfareList(lastRecordDate, object : BaseResponseHandler<BaseResponse<ArrayList<MsgActivityBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val list = data as ArrayList<MsgActivityBean>
                    // This check runs before the cursor advances below, so it still tells the
                    // first page from later ones.
                    if (lastRecordDate == 0L) {
                        binding.refreshlayout.setNewData(list)
                    } else {
                        binding.refreshlayout.addData(list)
                    }
                    if (list.size > 0) {
                        // The last item's sequence becomes the cursor for the next page. An empty
                        // list leaves the cursor unchanged.
                        lastRecordDate = list[list.size - 1].sequence!!
                    }
                }
            }


            // Empty and failed responses pass an empty list through the same replace-or-append
            // path, so the layout still gets a result for the pending refresh or load.
            override fun emptyData(msg: String?) {
                if (lastRecordDate == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<MsgActivityBean>())
                } else {
                    binding.refreshlayout.addData(ArrayList<MsgActivityBean>())
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (lastRecordDate == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<MsgActivityBean>())
                } else {
                    binding.refreshlayout.addData(ArrayList<MsgActivityBean>())
                }
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_msg
    }

    override fun getVModel(): Class<BaseVM>? {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentActivityMsgBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun lazyLoad() {
    }

}
