/*
 * Shows a paged list of recommended shops for one category, filtered by region and keyword.
 * initView reads the category, wires pull-to-refresh, load-more and item clicks, and lazyLoad or
 * any of the three EventBus handlers start a reload through refresh. refresh zeroes lastSequence
 * and calls requestShop; load-more calls requestShop without touching it. The response handler
 * reads lastSequence to choose between replacing and appending the list, then moves it to the last
 * item's sequence. The region fields and keyWord are shared state that the events set and every
 * later request reuses.
 */
package com.qualaLia.module.hall.fragment

import android.util.Log

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.databinding.FragmentFactoryRecommendBinding
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.hall.adapter.FactoryRecommendAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.ServiceLogicUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FactoryRecommendFragment :
    BaseFragment<FragmentFactoryRecommendBinding, BaseVM>(),
    EventBusInterface {

    /**
     * Paging cursor: 0 makes the next response replace the list; otherwise it holds the last
     * loaded item's sequence, which requestShop sends so the next page follows it.
     */
    var lastSequence: Long = 0
    var mAdapter: FactoryRecommendAdapter = FactoryRecommendAdapter()
    var cateogryPId = ""

    /**
     * Region codes sent with every shop request; they stay empty until an address event sets them.
     */
    var province: String = ""
    var city: String = ""
    var country: String = ""

    /**
     * Search keyword reused by pull-to-refresh and load-more; only AudioEvent changes it.
     */
    var keyWord: String = ""

    override fun initView() {

        // Falls back to category "9" when there are no arguments or no "id" string.
        cateogryPId = this.arguments?.getString("id") ?: "9"

        binding.refreshlayout.run {
            setGridLayoutManager(1)
            setBackColor(R.color.color_transprent)
            setAdapterLoadMore(mAdapter)
            setEasyListener(object : EasyRefreshLayout.EasyListener {
                override fun onRefresh() {
                    Log.e("devuser", "onRefresh")
                    refresh(cateogryPId, keyWord)
                }

                override fun onLoad() {
                    // lastSequence is left as it is, so the request continues after the last shown
                    // item.
                    requestData()
                    Log.e("devuser", "onLoad")
                }
            })
        }

        mAdapter.run {
            // The position indexes the adapter data; that item's userId and the current category
            // open the shop detail.
            setOnItemClickListener { _, _, position ->
                ServiceLogicUtils.startShopDetail(
                    cateogryPId,
                    data[position].userId,
                    activity
                )
            }
        }
    }

    override fun lazyLoad() {
        refresh(cateogryPId, keyWord)
    }


    fun requestData() {
        Log.e("devuser", "requestData() :")
        requestShop(keyWord)
    }

    /**
     * Zeroing lastSequence before requestShop makes the callback treat the response as a first
     * page. key is used only for this request; load-more later sends the keyWord field.
     */
    fun refresh(categoryId: String, key: String) {
        Log.e("devuser", "refresh $categoryId")
        this.lastSequence = 0
        this.cateogryPId = categoryId
        requestShop(key)
        binding.refreshlayout.setRefreshState(true)
    }

    fun requestShop(keyword: String) {
        Log.e(
            "devuser",
            "factory direct sell framgment :$city area:$country province：$province"
        )

        LanHanApi().requestShops(
            cateogryPId,
            province,
            city,
            country,
            keyword,
            this.lastSequence,

            "", "",
            object : BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>() {
                override fun success(data: Any?) {

                    if (data !== null) {
                        var list = data as ArrayList<RecomdBusinessBean>
                        binding.refreshlayout.showContentView()
                        // Example: on a first page whose last item has sequence 101, the list is
                        // replaced and lastSequence becomes 101, so the next onLoad sends 101 and
                        // appends the result.
                        if (lastSequence == 0L) {
                            mAdapter.setNewData(list)
                            lastSequence = list[list.size - 1].sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(list)
                            lastSequence = list[list.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete()
                        }
                    }
                }

                // On a first page the list is cleared and the empty view shown; on a later page
                // the adapter is told no more pages exist.
                override fun emptyData(msg: String) {
                    binding.refreshlayout.showContentView()
                    if (lastSequence == 0L) {
                        binding.refreshlayout.refreshComplete()
                        binding.refreshlayout.showEmptyView()
                        mAdapter.clear()
                    } else {
                        mAdapter.loadMoreEnd(true)
                        binding.refreshlayout.loadFinish()
                    }
                }

                // lastSequence is not changed here, so a retried load-more asks for the same page.
                // A failed first page keeps the old list.
                override fun onFailure(statusCode: Int, errorMsg: String) {
                    if (lastSequence == 0L) {
                        binding.refreshlayout.refreshComplete()
                    } else {
                        mAdapter.loadMoreFail()
                        binding.refreshlayout.loadMoreFailed()
                    }

                    showToast(errorMsg)
                }

            })
    }

    /**
     * Takes the region codes from the application object and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: UpdateAddrEvent) {
        Log.e("devuser", "receiveSelectAddr(event: UpdateAddrEvent) :" + event.toString())
        province = AppAplication.get().provinceCode1
        city = AppAplication.get().cityCode1
        country = AppAplication.get().areaCode1

        refresh(cateogryPId, keyWord)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("devuser", "receiveSelectAddr(event: SelectAddrEvent):" + event.toString())
        // Events of other types are ignored.
        if (event.type == SelectAddrEvent.HALLTYPE) {
            province = event.provinceCode
            city = event.cityCode
            country = event.areaCode
            refresh(cateogryPId, keyWord)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        // Only COMMON_TYPE events apply; their result becomes the keyword for this and later
        // requests.
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("devuser", "receiveSelectAddr:" + event.toString())
            keyWord = event.result
            refresh(cateogryPId, keyWord)
        }
    }


    override fun getVModel(): Class<BaseVM> = BaseVM::class.java


    override fun bindViewMode(binding: FragmentFactoryRecommendBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_factory_recommend
    }
}
