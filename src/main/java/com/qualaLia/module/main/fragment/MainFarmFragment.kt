/*
 * Shows a paged list of farm markets for the province, city and county stored on the application
 * object, and reloads when an address-change event arrives. One shared request object carries the
 * keyword and a paging cursor, lastSequence. refresh resets the cursor to 0 and then calls
 * requestProduct. The response handler either replaces the list (first page) or appends to it,
 * then moves the cursor to the last item's sequence.
 */
package com.qualaLia.module.main.fragment

import android.support.v7.widget.LinearLayoutManager
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentProductListBinding
import com.qualaLia.entity.MarketBean
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.hall.adapter.FarmMarketAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFarmFragment : BaseFragment<FragmentProductListBinding, BaseVM>(), EventBusInterface {
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentProductListBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list
    }


    var mAdapter = FarmMarketAdapter()
    /**
     * Shared by refresh, load-more and every response callback, so its keyword and cursor persist
     * between requests.
     */
    var reqParam = ReqProductParams()

    override fun initView() {
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Load-more calls requestProduct without resetting lastSequence, so it asks for the items
        // after the last loaded one.
        mAdapter.setOnLoadMoreListener({ requestProduct() }, binding.rvList)
        initRecycerHomeMenu()
    }

    override fun lazyLoad() {
        binding.statelayout.showProgressView()
        // A null keyword becomes an empty string, so refresh always stores a non-null keyword.
        refresh(reqParam.keyWord ?: "")
    }

    fun requestData(){
        refresh(reqParam.keyWord ?: "")
    }

    fun refresh(key: String) {
        // Zero marks a first-page request, which makes the handlers replace data instead of
        // appending.
        reqParam.lastSequence = 0
        reqParam.keyWord = key
        requestProduct()
    }

    fun initRecycerHomeMenu() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var marketBean  = mAdapter.data.get(position)
            // Opens the detail screen with the foodMarketId of the tapped row.
            JumpUtils.startNMCSDetaiActivity(context, marketBean.foodMarketId)
        }
    }

    fun requestProduct() {
        // Location codes are read again on every request, so an address change applies to the next
        // call.
        reqParam.province = AppAplication.get().provinceCode1
        reqParam.county = AppAplication.get().areaCode1
        reqParam.city = AppAplication.get().cityCode1
        // Captured before the async call so each callback can tell which cursor its request was
        // sent with.
        val cursor = reqParam.lastSequence
        LanHanApi().requestFarmMarketList(reqParam, object : BaseResponseHandler<BaseResponse<ArrayList<MarketBean>>>() {
            override fun onFinish() {
                super.onFinish()
            }

            override fun success(data: Any?) {
                // For example, a load-more sent with cursor 40 is dropped if a refresh has since
                // reset the cursor to 0. First-page responses (cursor 0) are always applied.
                if (cursor != 0L && cursor != reqParam.lastSequence) return
                binding.statelayout.showContentView()
                if (data != null) {
                    val list = data as ArrayList<MarketBean>
                    mAdapter.loadMoreComplete()
                    // lastSequence == 0 means this is the first page
                    if (cursor == 0L) {
                        mAdapter.setNewData(list)
                        // The next page starts after the sequence of the last item received.
                        reqParam.lastSequence = list.get(list.size -1).sequence
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.addData(list)
                        reqParam.lastSequence = list.get(list.size -1).sequence
                        mAdapter.loadMoreComplete()
                    }
                }
            }

            override fun emptyData(msg: String) {
                if (cursor != 0L && cursor != reqParam.lastSequence) return
                // An empty first page clears the list and shows the empty view. An empty later
                // page marks the end of loading more.
                if (cursor == 0L) {
                    mAdapter.clear()
                    binding.statelayout.showEmptyView()
                } else {
                    mAdapter.loadMoreEnd(true)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                if (cursor != 0L && cursor != reqParam.lastSequence) return
                if (cursor == 0L) {
                    mAdapter.clear()
                    binding.statelayout.showEmptyView()
                } else {
                    mAdapter.loadMoreFail()
                }
                // The error message is shown for both first-page and load-more failures.
                showToast(errorMsg)
            }

        })

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        // An address change clears the keyword and reloads from the first page.
        refresh("")
    }

}
