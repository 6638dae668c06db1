/*
 * Shows a pull-to-refresh, two-column product grid with a header holding a horizontal strip of
 * shops. Both lists are loaded for the fragment's category and for the host activity's province,
 * city and area. initView sets up the refresh and load-more callbacks, inflates the header and
 * reads the category from the arguments; lazyLoad then calls refresh, which resets paging and
 * sends the shop request and the first product request. The shared lastTime field steers every
 * product response: 0 means replace the grid, and any other value is the last loaded item's
 * sequence, which continues the paging. The address is read again on every request and becomes
 * empty strings when the host is some other activity.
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
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentDbHallBinding
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.activity.ProductDirectSellActivity
import com.qualaLia.module.hall.adapter.ShopMenuAdapter
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDirectSellFragment : BaseFragment<FragmentDbHallBinding, BaseVM>() {

    /**
     * Product grid adapter; it also carries the header view that holds the shop strip and the two
     * "more" links.
     */
    var mAdapter = ProductRectAdapter()
    var shopAdapter = ShopMenuAdapter()
    var headView: View? = null
    /**
     * Paging cursor for products: 0 asks for the first page, and after each success it holds the
     * sequence of the last item received.
     */
    var lastTime = 0L

    var ll_shop: LinearLayout? = null
    var ll_shop_more: LinearLayout? = null
    var rv_shop: RecyclerView? = null
    var ll_product_more: View? = null

    var keyword = ""
    /**
     * Set from the "category" argument in initView and left empty when no argument is given; both
     * requests send this value.
     */
    var category: String = ""


    override fun initView() {
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {

            override fun onRefresh() {
                // Pull-down reloads the shops and the first product page with the current category
                // and keyword.
                refresh(category, keyword)

            }

            override fun onLoad() {
                // Load-more goes through requestProduct; because lastTime is nonzero after a first
                // page, the response is appended.
                requestProduct(category, keyword)
            }
        })
        binding.refreshlayout.setBackColor(R.color.colore)
        headView = LayoutInflater.from(context).inflate(R.layout.layout_hall_head, null, false)
        mAdapter.addHeaderView(headView)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)

        // These views live inside the adapter header, so they are looked up on headView rather
        // than through binding.
        ll_shop = headView?.findViewById(R.id.ll_shop)
        ll_shop_more = headView?.findViewById<LinearLayout>(R.id.ll_shop_more)
        rv_shop = headView?.findViewById(R.id.rv_shop)
        ll_product_more = headView?.findViewById(R.id.ll_product_more)
        category = arguments?.getString("category") ?: ""
        Log.e("gacmy", "category:$category initView")
        ll_shop_more?.setOnClickListener {
            var province = ""
            var city = ""
            var area = ""

            // Only a ProductDirectSellActivity host supplies an address; any other host leaves all
            // three values empty, and a null field becomes "".
            activity.apply {
                if (this is ProductDirectSellActivity) {
                    province = this.province ?: ""
                    city = this.city ?: ""
                    area = this.area ?: ""
                }
            }
            JumpUtils.startShopList(context, category, province, city, area)
        }

        ll_product_more?.setOnClickListener {
            var province = ""
            var city = ""
            var area = ""
            activity.apply {
                if (this is ProductDirectSellActivity) {
                    province = this.province ?: ""
                    city = this.city ?: ""
                    area = this.area ?: ""
                }
            }
            // The product list takes the category as an Int, so the link opens it only when
            // category is a numeric string.
            category.toIntOrNull()?.let {
                JumpUtils.startProductList(context, it, province, city, area,"0")
            }
        }

        initRecycerHomeMenu()
        isFirstCall = false
    }


    var isFirstCall = true
    /**
     * The first load runs here, after initView has read the category, so the requests carry it.
     */
    override fun lazyLoad() {
        requestData()
    }

    fun requestData() {

        refresh(category, keyword ?: "")
    }

    fun initRecycerHomeMenu() {
        rv_shop?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = shopAdapter
            setHasFixedSize(true)
        }
        shopAdapter.setOnItemClickListener { adapter, view, i ->
            JumpUtils.startShopDetail(
                context,
                shopAdapter.data.get(i).shopId,
                shopAdapter.data.get(i).userId
            )
        }

        mAdapter.setOnItemClickListener { adapter, view, i ->
            JumpUtils.startProductDetail(context, mAdapter.data.get(i).id)
        }
    }


    /**
     * The key is stored as keyword so later load-more calls reuse it. lastTime is reset before
     * requestProduct so that the response takes the replace branch. categoryId is only logged
     * here, and the product request reads this.category itself.
     */
    fun refresh(categoryId: String, key: String) {
        this.keyword = key
        lastTime = 0L
        // Shops reload only on refresh; load-more fetches products alone.
        requestShop(keyword)
        binding.refreshlayout.setRefreshState(true)
        requestProduct(categoryId, keyword)

        Log.e("gacmy", "refresh $categoryId")
    }


    fun requestShop(keyword: String) {
        var province = ""
        var area = ""
        var city = ""
        activity.apply {

            if (this is ProductDirectSellActivity) {
                province = this.province ?: ""
                city = this.city ?: ""
                area = this.area ?: ""
            }
        }

        Log.e("gacmy", "product direct framgment :$city area:$area province：$province")
        // Shop views are hidden while the request runs and shown once shops arrive.
        ll_shop?.visibility = View.GONE
        rv_shop?.visibility = View.GONE
        // Shop requests always send a cursor of 0L and empty trailing filters, so this fragment
        // never pages the shop strip.
        LanHanApi().requestShops(
            category,
            province,
            city,
            area,
            keyword,
            0L,
            "",
            "",
            object : BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>() {
                override fun success(data: Any?) {
                    data?.let {
                        ll_shop?.visibility = View.VISIBLE
                        rv_shop?.visibility = View.VISIBLE
                        data as ArrayList<RecomdBusinessBean>
                        shopAdapter.clear()
                        // The adapter is cleared before the new list is set, so shops from an
                        // earlier refresh are dropped.
                        shopAdapter.setNewData(data)

                    }
                }

                override fun emptyData(msg: String) {
                    ll_shop?.visibility = View.GONE
                    rv_shop?.visibility = View.GONE
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                    ll_shop?.visibility = View.GONE
                    rv_shop?.visibility = View.GONE
                }
            })
    }

    fun requestProduct(categoryId: String, key: String) {
        var province = ""
        var area = ""
        var city = ""
        activity.apply {

            if (this is ProductDirectSellActivity) {
                province = this.province ?: ""
                city = this.city ?: ""
                area = this.area ?: ""
            }
        }
        // The request uses the fragment's own category, not categoryId
        LanHanApi().requestProductByCategory(
            lastTime,
            this.category,
            key,
            province,
            city,
            area,
            "",
            object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun success(data: Any?) {
                    data?.let {
                        data as ArrayList<RecommendCommoditysBean>
                        binding.refreshlayout.showContentView()
                        // Replace or append is chosen by lastTime. For example, a first page whose
                        // last item has sequence 57 sets lastTime to 57; the next load-more sends
                        // 57 and appends what comes back.
                        if (lastTime == 0L) {
                            mAdapter.setNewData(data)
                            // The next cursor comes from the last element of this response, so the
                            // server order decides where paging resumes.
                            lastTime = data.get(data.size - 1).sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(data)
                            lastTime = data.get(data.size - 1).sequence
                            binding.refreshlayout.loadMoreComplete()
                        }
                    }
                }

                override fun emptyData(msg: String) {
                    binding.refreshlayout.showContentView()
                    // An empty first page clears the grid and ends the refresh; an empty later
                    // page calls loadFinish, ending paging while keeping what is shown.
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mAdapter.clear()
                    } else
                        binding.refreshlayout.loadFinish()

                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                    // A failure ends whichever indicator is running: the refresh one when on the
                    // first page, the load-more one otherwise. The error message is shown either
                    // way.
                    if (lastTime == 0L)
                        binding.refreshlayout.refreshComplete()
                    else
                        binding.refreshlayout.loadMoreFailed()
                    showToast(errorMsg ?: "")
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_db_hall
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Attaches the view model to the layout binding; a null binding is skipped.
     */
    override fun bindViewMode(binding: FragmentDbHallBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    /**
     * Delivered on the main thread. For every event type, including HALLTYPE, only the log line
     * runs, so no request is sent from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy", "receiveSelectAddr")
        when(event.type){
            SelectAddrEvent.HALLTYPE->{


            }

        }
    }

}
