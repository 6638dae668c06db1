/*
 * Shows a two-column grid of products for one category, loaded page by page from the network with
 * a sequence cursor. initView takes the region from the host activity, sets the category and wires
 * pull-to-refresh and load-more to refresh and requestProduct. Every reload goes through refresh,
 * which resets lastTime to 0 before requesting. The response handler treats lastTime 0 as the
 * first page and replaces the list; otherwise it appends. Event-bus subscribers change the region
 * or keyword and then reload from the first page.
 */
package com.qualaLia.module.hall.fragment

import android.util.Log

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentGoodGoodsBinding
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.hall.activity.FactoryDirectSellActivity
import com.qualaLia.module.hall.adapter.RecommendProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodGoodsFragment : BaseFragment<FragmentGoodGoodsBinding, BaseVM>(),
    EventBusInterface {
    // Sequence of the last loaded item, 0 means a fresh load
    var lastTime: Long = 0L
    /**
     * Current search keyword, reused by every load-more request until refresh or an audio event
     * replaces it.
     */
    var keyword = ""
    var categoryId = ""
    var mAdapter: RecommendProductRectAdapter = RecommendProductRectAdapter()
    /**
     * Region codes are sent with every request; they stay empty unless the host activity or an
     * address event supplies them.
     */
    var city = ""
    var province = ""
    var country = ""
    //是否是第一次请求
    var isFirstCall = true

    override fun getLayoutId(): Int = R.layout.fragment_good_goods

    override fun initView() {
        // The local copy lets the `is` check smart-cast, so the activity's region fields can be
        // read.
        val activity = activity
        if (activity is FactoryDirectSellActivity) {
            province = activity.province ?: ""
            city = activity.city ?: ""
            country = activity.area ?: ""
        }
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh(categoryId, keyword)
            }

            override fun onLoad() {
                requestProduct(categoryId, keyword)
            }
        })
        binding.refreshlayout.setBackColor(R.color.color_transprent)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // Falls back to "32" when the fragment was created without an "id" argument.
        categoryId = arguments?.getString("id") ?: "32"
        isFirstCall = false
        // A click opens the detail page for the product at the clicked position in the adapter's
        // current data.
        mAdapter.setOnItemClickListener { _, _, position ->
            JumpUtils.startProductDetail(context, mAdapter.data[position].id)
        }
    }

    override fun lazyLoad() {
        requestData()
    }

    fun requestData() {
        refresh(categoryId, keyword)
    }

    /**
     * The categoryId argument is only passed on to this request; the field keeps its value, so
     * later load-more calls use the field.
     */
    fun refresh(categoryId: String, key: String) {
        keyword = key
        // A zero cursor makes the response handler replace the adapter data instead of appending
        // to it.
        lastTime = 0
        binding.refreshlayout.setRefreshState(true)
        requestProduct(categoryId, keyword)
        Log.e("devuser1", "refresh $categoryId")
    }

    fun requestProduct(categoryId: String, key: String) {
        // lastTime is sent as the paging cursor, with the current category, keyword and region
        // codes.
        LanHanApi().requestProductByCategory(
            lastTime,
            categoryId,
            key,
            province,
            city,
            country,
            "",
            object :
                BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun success(data: Any?) {
                    if (data != null) {
                        val list = data as ArrayList<RecommendCommoditysBean>
                        binding.refreshlayout.showContentView()
                        // A zero cursor marks the first page. For example, if the first page ends
                        // with sequence 57, lastTime becomes 57; the next onLoad sends 57 and
                        // appends the results.
                        if (lastTime == 0L) {
                            mAdapter.setNewData(list)
                            // The last item's sequence becomes the cursor for the next page.
                            lastTime = list[list.size - 1].sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(list)
                            lastTime = list[list.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete()
                        }
                    }
                }

                // On the first page, no data means an empty view and a cleared list; on a later
                // page it means there are no more pages.
                override fun emptyData(msg: String) {
                    binding.refreshlayout.showContentView()
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        binding.refreshlayout.showEmptyView()
                        mAdapter.clear()
                    } else {
                        mAdapter.loadMoreEnd(true)
                        binding.refreshlayout.loadFinish()
                    }
                }

                // A failed first page clears the list and shows the empty view; a failed later
                // page only marks load-more as failed. The error toast is shown in both cases.
                override fun onFailure(statusCode: Int, errorMsg: String) {
                    if (lastTime == 0L) {
                        mAdapter.clear()
                        binding.refreshlayout.refreshComplete()
                        binding.refreshlayout.showEmptyView()
                    } else {
                        binding.refreshlayout.loadMoreFailed()
                    }
                    showToast(errorMsg)
                }
            })
    }

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: FragmentGoodGoodsBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    /**
     * Reacts only to HALLTYPE selections, then reloads from the first page with the new region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("devuser2", "receiveSelectAddr(event: SelectAddrEvent):${event.toString()}")
        if (event.type == SelectAddrEvent.HALLTYPE) {
            province = event.provinceCode
            city = event.cityCode
            country = event.areaCode
            refresh(categoryId, keyword)
        }
    }


    /**
     * Handles any UpdateAddrEvent by copying the application-wide region codes, whatever the event
     * holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        Log.e("devuser2", "receiveSelectAddr(event: UpdateAddrEvent) :${event.toString()}")
        province = AppAplication.get().provinceCode1
        city = AppAplication.get().cityCode1
        country = AppAplication.get().areaCode1
        refresh(categoryId, keyword ?: "")
    }

    /**
     * Only COMMON_TYPE events are used; the event's result becomes the search keyword for a fresh
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("devuser2", "receiveSelectAddr:${event.toString()}")
            keyword = event.result
            refresh(categoryId, keyword)
        }
    }

}
