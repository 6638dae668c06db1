/*
 * Shows a hall screen with a horizontal strip of recommended shops above a paged product list.
 * Both lists are filtered by category, keyword, the market id from the fragment arguments, and a
 * province, city and country picked through an address event. refresh resets the paging cursor,
 * reloads the shops and requests the first product page. The refresh layout's load-more callback
 * calls requestProduct again with lastTime left at the last item's sequence, so each new page
 * follows the previous one. lastTime is the shared state that decides whether a product response
 * replaces or extends the list, and which completion call the refresh layout gets.
 */
package com.qualaLia.module.hall.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentDbHallBinding
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.adapter.ShopMenuAdapter
import com.qualaLia.module.main.adapter.ProductAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HallFragment : BaseFragment<FragmentDbHallBinding, BaseVM>() {

    // Sequence of the last loaded product; 0 means the first page is requested
    var lastTime = 0L
    var keyword: String = ""
    var category: String = ""
    var marketid : String = ""

    var headView: View? = null
    var ll_shop: LinearLayout? = null
    var ll_shop_more: LinearLayout? = null
    var rv_shop: RecyclerView? = null
    var ll_product_more: View? = null
    var mAdapter = ProductAdapter()
    var shopAdapter = ShopMenuAdapter()

    override fun getLayoutId(): Int {
       return R.layout.fragment_db_hall
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentDbHallBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        // A missing "id" argument becomes an empty string, and that value is sent unchanged in
        // both the shop and the product requests.
        marketid = arguments?.getString("id")?:""
        // onLoad keeps the current cursor to fetch the next page, while onRefresh goes through
        // refresh, which resets the cursor to zero.
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onLoad() {
                requestProduct(category , keyword)
            }

            override fun onRefresh() {
                refresh(category , keyword)
            }
        })

        // The header is inflated without a parent and added to the product adapter, so the shop
        // strip scrolls together with the products. The header views below can only be found after
        // this inflation, and if a lookup fails the field stays null and every ?. call on it is
        // skipped.
        headView = LayoutInflater.from(context).inflate(R.layout.layout_hall_head, null, false)
        mAdapter.addHeaderView(headView)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        ll_shop = headView?.findViewById(R.id.ll_shop)
        ll_shop_more = headView?.findViewById(R.id.ll_shop_more)
        rv_shop = headView?.findViewById(R.id.rv_shop)
        ll_product_more = headView?.findViewById(R.id.ll_product_more)
        Log.e("gacmy", "category:" + category)
        ll_shop_more?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The shop list takes the category as a string, and province, city and country are
                // read at click time, so the latest selected address is used.
                JumpUtils.startShopList(context, category, province, city, country)

            }

        })

        ll_product_more?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The product list takes the category as an Int, so the link opens it only when
                // category is a numeric string.
                category.toIntOrNull()?.let { JumpUtils.startProductList(context,
                    it, province, city, country ,"0") }

            }

        })

        initRecycerHomeMenu()
    }

    /**
     * These location filters start empty and change only in receiveSelectAddr. Every request and
     * every "more" link reads their current values.
     */
    var province = ""
    var city = ""
    var country = ""

    fun initRecycerHomeMenu() {
        // Sets a horizontal, non-reversed layout, so the shops in the header scroll sideways.
        rv_shop?.run {
            val layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            setLayoutManager(layoutManager)

            rv_shop?.adapter = shopAdapter
            rv_shop?.setHasFixedSize(true)
        }

        shopAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                // The clicked item is cast to RecomdBusinessBean, and both its shopId and userId
                // are passed to the shop detail screen.
                JumpUtils.startShopDetail(
                    context,
                    (shopAdapter?.data?.get(position) as RecomdBusinessBean).shopId,
                    (shopAdapter?.data?.get(position) as RecomdBusinessBean).userId,
                )
            }

        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                JumpUtils.startProductDetail(
                    context,
                    (mAdapter.data?.get(position) as RecommendCommoditysBean).id,
                )
            }

        })

    }

    override fun lazyLoad() {
    }

    /**
     * Reruns refresh with the filters already stored, so only the paging cursor and the loaded
     * data change.
     */
    fun requestData() {
        refresh(category, keyword)
    }

    /**
     * The filters are stored first because onLoad and receiveSelectAddr reuse these fields later.
     * lastTime is zeroed before requestProduct so that the response takes the replace branch
     * instead of appending.
     */
    fun refresh(categoryId: String, key: String) {
        this.category = categoryId;
        this.keyword = key
        lastTime = 0
        requestShop(keyword)
        binding.refreshlayout.setRefreshState(true)
        requestProduct(categoryId, keyword)

    }

    /**
     * The shop request reads category, the location fields and marketid from the fragment's
     * fields, and it passes a fixed 0 and an empty string. An empty result or a failure hides the
     * whole shop section.
     */
    fun requestShop(keyword: String) {
        LanHanApi().requestShops(
            category,
            province,
            city,
            country,
            keyword,
            0,
            "",
             marketid,
            object :
                BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>() {
                override fun success(data: Any?) {
                    // A null payload leaves the shop section and its adapter exactly as they were.
                    data?.run {
                        ll_shop?.visibility = View.VISIBLE
                        rv_shop?.visibility = View.VISIBLE
                        (data as ArrayList<RecomdBusinessBean>)?.run {
                            shopAdapter.clear()
                            shopAdapter?.setNewData(data)
                        }
                    }

                }

                override fun emptyData(msg: String?) {
                    ll_shop?.visibility = View.GONE
                    rv_shop?.visibility = View.GONE
                }

                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?
                ) {
                    ll_shop?.visibility = View.GONE
                    rv_shop?.visibility = View.GONE

                }
            })
    }

    /**
     * lastTime is checked inside the callbacks, so its value when the response arrives picks the
     * branch. For example, if the first page ends with sequence 120, lastTime becomes 120; the
     * next onLoad then sends 120, and the new items are appended.
     */
    fun requestProduct(categoryId: String, key: String) {
        LanHanApi().requestProductByCategory(
            lastTime, categoryId, key , province, city, country, marketid,
            object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun success(data: Any?) {
                    data?.run {
                        (data as ArrayList<RecommendCommoditysBean>)?.run {
                            binding.refreshlayout.showContentView()
                            if (lastTime == 0L) {
                                mAdapter?.setNewData(data)
                                // If the last item's sequence is 0, lastTime stays 0, and the next
                                // page is handled as a first page, which replaces the list.
                                lastTime = data[data.size - 1].sequence
                                binding.refreshlayout.refreshComplete()
                            } else {
                                mAdapter?.addData(data)
                                lastTime = data[data.size - 1].sequence
                                binding.refreshlayout.loadMoreComplete()
                            }
                        }
                    }

                }

                // When the first page is empty, the list is cleared so that products from earlier
                // filters disappear. When a later page is empty, loadFinish ends load-more.
                override fun emptyData(msg: String?) {
                    binding.refreshlayout.showContentView()
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mAdapter?.clear()
                    }else{
                        binding.refreshlayout.loadFinish()
                    }


                }

                // A failed first page only ends the refresh and keeps the old list. A failed later
                // page is reported through loadMoreFailed. A toast with the error message is shown
                // in both cases.
                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?
                ) {
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                    }else{
                        binding.refreshlayout.loadMoreFailed()
                    }

                    showToast(errorMsg)
                }
            })
    }

    /**
     * Only HALLTYPE address events are handled, and all other types are ignored. The event is
     * delivered on the main thread because refresh updates views. The new codes replace the
     * location filters, and then the shops and products reload with the stored category and
     * keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy", "receiveSelectAddr")
        event.run {
            if (type == SelectAddrEvent.HALLTYPE) {
                province = provinceCode
                city = cityCode
                country = areaCode
                refresh(category , keyword)
            }
        }
    }
}
