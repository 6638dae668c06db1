/*
 * Shows a paged, pull-to-refresh list of MarketBean entries fetched through LanHanApi and lets the
 * user pick one. reqParam holds the shared paging state. refresh() zeroes its lastSequence, and
 * requestProduct() reads that value to decide whether a response replaces the list or is appended
 * to it. After each page it moves lastSequence to the last item's sequence. Tapping an entry posts
 * that entry in a SelectMarketEvent through EBUtils and closes the host activity.
 */
package com.qualaLia.module.hall.fragment

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.FragmentFarmMarketBinding
import com.qualaLia.entity.MarketBean
import com.qualaLia.event.SelectMarketEvent
import com.qualaLia.module.hall.adapter.FarmMarketAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams

class SelectMarketFragment : BaseFragment<FragmentFarmMarketBinding, BaseVM>() {
    var mAdapter: FarmMarketAdapter = FarmMarketAdapter()
    var reqParam: ReqProductParams = ReqProductParams()
    var cateogryId: String = ""//分类id
    override fun initView() {
        // Reads the "id" argument and falls back to "6" when there are no arguments or no such
        // key.
        cateogryId = arguments?.getString("id") ?: "6"
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                // Pull-down passes the current keyword back in, so an active search term survives
                // a refresh.
                refresh(reqParam.keyWord)
            }

            override fun onLoad() {
                // Load-more does not reset lastSequence, so the request continues after the last
                // item already shown.
                requestProduct()
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        initRecycerHomeMenu()
        // The first load starts here because lazyLoad is empty.
        requestProduct()
    }

    fun initRecycerHomeMenu() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val event = SelectMarketEvent()
            // position indexes mAdapter.data, the list as currently shown after any appends.
            event.params = mAdapter.data[position]
            EBUtils.post(event)
            // When the fragment is already detached, activity is null and nothing is closed.
            activity?.finish()
        }
    }

    fun requestData() {
        refresh(reqParam.keyWord)
    }

    fun refresh(key: String) {
        // Must be zeroed before requestProduct runs, because every response handler reads
        // lastSequence == 0 as "first page".
        reqParam.lastSequence = 0
        reqParam.keyWord = key;
        binding.refreshlayout.setRefreshState(true)
        requestProduct()
    }

    /**
     * 请求接口
     */
    fun requestProduct() {
        LanHanApi().requestFarmMarketList(reqParam, object : BaseResponseHandler<BaseResponse<ArrayList<MarketBean>>>() {
            override fun success(data: Any?) {
                data?.let {
                    val list = data as ArrayList<MarketBean>
                    binding.refreshlayout.showContentView()
                    // For example, after a refresh with lastSequence 0 and items whose sequences
                    // run down to 41, the list is replaced and the cursor becomes 41. The next
                    // load-more sends 41 and appends what comes back.
                    if (reqParam.lastSequence == 0L) {
                        mAdapter.setNewData(list)
                        // The last element's sequence becomes the cursor for the next load-more.
                        reqParam.lastSequence = list.get(list.size - 1).sequence
                        binding.refreshlayout.refreshComplete()
                    } else {
                        mAdapter.addData(list)
                        reqParam.lastSequence = list.get(list.size - 1).sequence
                        binding.refreshlayout.loadMoreComplete()
                    }
                }
            }

            override fun emptyData(msg: String?) {
                binding.refreshlayout.showContentView()
                // An empty first page clears the list, while an empty later page means there is
                // nothing more to load.
                if (reqParam.lastSequence == 0L) {
                    //第一次请求返回空 显示为空界面
                    binding.refreshlayout.refreshComplete()
                    //显示为空界面
                    mAdapter.clear()
                } else {
                    binding.refreshlayout.loadFinish()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // 网络异常
                if (reqParam.lastSequence == 0L) {
                    //显示为异常界面
                    binding.refreshlayout.showErrorView()
                } else {
                    binding.refreshlayout.loadMoreFailed()
                }
                // The error message is toasted in both cases.
                showToast(errorMsg)
            }
        })
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentFarmMarketBinding?, vModel: BaseVM?) {
        binding?.vmodel = vModel
    }

    override fun getLayoutId() = R.layout.fragment_farm_market

    override fun lazyLoad() {

    }

}
