/*
 * Shows a paged list of farm markets for one category, with every query value held in reqParam.
 * initView reads the category and wires pull-to-refresh and load-more. It then asks the server
 * whether location filtering is on, and its onFinish issues the first product request, because
 * lazyLoad does nothing. refresh zeroes reqParam.lastSequence before requesting. The response
 * handler replaces the list on a zero cursor, appends otherwise, and moves the cursor to the last
 * item's sequence.
 */
package com.qualaLia.module.hall.fragment

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentFarmMarketBinding
import com.qualaLia.entity.MarketBean
import com.qualaLia.entity.OnOpen
import com.qualaLia.module.hall.adapter.FarmMarketAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams

class FarmMarketFragment :
    BaseFragment<FragmentFarmMarketBinding, BaseVM>(){

    var mAdapter: FarmMarketAdapter = FarmMarketAdapter()
    /**
     * Holds region, keyword and the lastSequence cursor; the location check, refresh and the
     * response callbacks all change it in place.
     */
    var reqParam = ReqProductParams()

    var cateogryId : String = ""
    override fun initView() {
        // Falls back to category "6" when there are no arguments or no "id" string.
        cateogryId = this.arguments?.getString("id")?:"6"

        binding.refreshlayout.run {
            setEasyListener(object : EasyRefreshLayout.EasyListener {
                override fun onRefresh() {
                    refresh(reqParam.keyWord)
                }

                override fun onLoad() {
                    requestProduct()
                }
            })
        }
        // If isOn() returns 1, all three region codes come from the application object. Otherwise
        // province and city are blanked and county is left as it was.
        LanHanApi().getIsOpenLocation(object : BaseResponseHandler<BaseResponse<OnOpen>>() {
            override fun success(data: Any?) {
                if (data is OnOpen) {
                    if (data.isOn() == 1) {
                        reqParam.province = AppAplication.get().provinceCode
                        reqParam.city = AppAplication.get().cityCode
                        reqParam.county = AppAplication.get().areaCode
                    } else {
                        reqParam.province = ""
                        reqParam.city = ""
                    }
                }
            }

            // On failure province and city still come from the application object, but county is
            // not set.
            override fun onFailure(statusCode: Int, errorMsg: String) {
                reqParam.province = AppAplication.get().provinceCode
                reqParam.city = AppAplication.get().cityCode
            }

            // The first product request is made here, after the region fields have been decided.
            override fun onFinish() {
                requestProduct()
            }
        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        initRecycerHomeMenu()
    }

    fun initRecycerHomeMenu() {
        // The clicked market's name and foodMarketId, together with the category, open the hall
        // screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            JumpUtils.startHallActivity(context,mAdapter.data[position].name,cateogryId,mAdapter.data[position].foodMarketId)
        }
    }

    /**
     * Restarts from the first page with the current keyword rather than loading the next page.
     */
    fun requestData() {
        refresh(reqParam.keyWord)
    }

    /**
     * Zeroing the cursor first makes the callback replace the list instead of appending to it.
     */
    fun refresh(key: String) {
        reqParam.lastSequence = 0
        reqParam.keyWord = key
        binding.refreshlayout.setRefreshState(true)
        requestProduct()
    }

    fun requestProduct() {
        LanHanApi().requestFarmMarketList(reqParam,
            object : BaseResponseHandler<BaseResponse<ArrayList<MarketBean>>>() {
                override fun success(data: Any?) {

                    if (data !== null) {
                        var list = data as ArrayList<MarketBean>
                        binding.refreshlayout.showContentView()
                        // Example: if a first page's last market has sequence 57, the list is
                        // replaced and the cursor becomes 57, so onLoad asks for markets after 57.
                        if (reqParam.lastSequence == 0L) {
                            mAdapter.setNewData(list)
                            reqParam.lastSequence = list[list.size - 1].sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(list)
                            reqParam.lastSequence = list[list.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete()
                        }
                    }
                }

                // On a first page the list is cleared; on a later page loading is marked finished.
                override fun emptyData(msg: String) {
                    binding.refreshlayout.showContentView()
                    if (reqParam.lastSequence == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mAdapter.clear()
                    } else {
                        binding.refreshlayout.loadFinish()
                    }
                }

                // A failed first page shows the error view; a failed later page keeps the cursor,
                // so the next load-more retries the same page.
                override fun onFailure(statusCode: Int, errorMsg: String) {
                    if (reqParam.lastSequence == 0L) {
                        binding.refreshlayout.refreshComplete()
                        binding.refreshlayout.showErrorView()
                    } else {
                        binding.refreshlayout.loadMoreFailed()
                    }
                    showToast(errorMsg)
                }

            })
    }

    override fun lazyLoad() {
    }

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java


    override fun bindViewMode(binding: FragmentFarmMarketBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_farm_market
    }
}
