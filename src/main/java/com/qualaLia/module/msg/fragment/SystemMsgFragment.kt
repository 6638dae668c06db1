package com.qualaLia.module.msg.fragment

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentSystemMsgBinding
import com.qualaLia.entity.MsgBean
import com.qualaLia.module.msg.adapter.SystemMsgAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

/**
 * 系统通知
 */
class SystemMsgFragment : BaseFragment<FragmentSystemMsgBinding, BaseVM>() {


    var mAdapter = SystemMsgAdapter()

    override fun initView() {
        super.initView()
        initRefreshLayout()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.startMsgDetail(activity, mAdapter.data[position])
        }
    }

    /**
     * Reloads on every resume, so returning from the detail screen shows the list as the server
     * now reports it.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_system_msg
    }

    override fun getVModel(): Class<BaseVM>? {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentSystemMsgBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }


    override fun lazyLoad() {
    }

    /**
     * 请求网络
     */
    fun requestData() {

        // The whole list arrives in one request. Each success replaces the data rather than
        // appending.
        LanHanApi().getSystemMsg(object : BaseResponseHandler<BaseResponse<ArrayList<MsgBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val list = data as ArrayList<MsgBean>
                    binding.refreshlayout.setNewData(list)
                }
            }

            override fun onFinish() {
            }

            // Empty and failed responses show distinct views instead of clearing the list.
            override fun emptyData(msg: String?) {
                binding.refreshlayout.showEmptyView()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView()
            }
        })
    }

    fun initRefreshLayout() {
        // Load-more is off and onLoad does nothing, so pull-to-refresh and onResume are the only
        // reloads.
        binding.refreshlayout.setAdapterNoLoadMore(mAdapter)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                requestData()
            }

            override fun onLoad() {
            }
        })
    }

}
