/*
 * Shows a market hall screen: a header row with a horizontal strip of shops above a two-column
 * product grid that pages through results. initView reads the market id and category from the
 * arguments, builds the header, and routes pull-to-refresh to refresh and load-more to
 * requestProduct. lazyLoad starts the first refresh. refresh fetches shops and the first product
 * page. The shared lastTime cursor tells each product response whether to replace the grid (0) or
 * append to it. The keyword, category, market id and the three location fields go to both
 * requests.
 */
package com.qualaLia.module.hall.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentDbHallBinding
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.module.hall.adapter.ShopMenuAdapter
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class JSCKFragment : BaseFragment<FragmentDbHallBinding, BaseVM>() {

    /**
     * Paging cursor sent as the first argument of requestProductByCategory. A value of 0 marks the
     * next response as a first page, which replaces the grid. Otherwise it holds the sequence of
     * the last product loaded.
     */
    var lastTime = 0L
    var keyword = ""
    var category = ""
    var marketid = ""

    var headView: View? = null
    var ll_shop: LinearLayout? = null
    var ll_shop_more: LinearLayout? = null
    var rv_shop: RecyclerView? = null
    var ll_product_more: View? = null

    var mAdapter = ProductRectAdapter()
    var shopAdapter = ShopMenuAdapter()

    /**
     * Nothing in this class sets these three location fields, so they stay empty unless set from
     * outside. They are passed to both the shop and the product requests.
     */
    var city = ""
    var province = ""
    var country = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_db_hall
    }

    override fun initView() {
        // A missing bundle or a missing key leaves the field as an empty string.
        marketid = arguments?.getString("id") ?: ""
        category = arguments?.getString("cid") ?: ""
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh(keyword)
            }

            // Leaves lastTime unchanged, so the request continues after the last product already
            // shown, using the stored keyword.
            override fun onLoad() {
                requestProduct(keyword)
            }

        })
        binding.refreshlayout.setBackColor(R.color.colore)
        headView = LayoutInflater.from(context).inflate(R.layout.layout_hall_head, null, false)
        binding.refreshlayout.setGridLayoutManager(2)
        // The inflated header becomes the leading row of the product adapter, so the shop strip
        // scrolls together with the grid.
        mAdapter.addHeaderView(headView)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)

        ll_shop = headView?.findViewById(R.id.ll_shop)
        ll_shop_more = headView?.findViewById(R.id.ll_shop_more)
        rv_shop = headView?.findViewById(R.id.rv_shop)
        ll_product_more = headView?.findViewById(R.id.ll_product_more)
        ll_shop_more?.setOnClickListener {
            JumpUtils.startShopList(context, category, "", "", "")
        }
        ll_product_more?.setOnClickListener {
            // The product list opens only when category parses as an integer. For example, "12"
            // opens it with 12, while "" or "abc" makes the click do nothing.
            category.toIntOrNull()?.let { JumpUtils.startProductList(context, it, "", "", "", "0") }
        }
        initRecycerHomeMenu()
    }

    /**
     * 初始化热门企业
     */
    fun initRecycerHomeMenu() {
        // If the header layout has no rv_shop view, setup is skipped, but the click listeners
        // below are still assigned.
        rv_shop?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = shopAdapter
            it.setHasFixedSize(true)
        }
        shopAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            JumpUtils.startShopDetail(context, shopAdapter.data[position].shopId,
                shopAdapter.data[position].userId)
        }
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            JumpUtils.startProductDetail(context, mAdapter.data[position].id)
        }
    }

    override fun lazyLoad() {
        requestData()
    }

    override fun getVModel(): Class<BaseVM>?
            = BaseVM::class.java


    override fun bindViewMode(binding: FragmentDbHallBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    fun requestData() {
        refresh(this.keyword)
    }

    /**
     * The keyword is stored so that later load-more calls reuse it. lastTime must be reset before
     * requestProduct so that its response is handled as a first page and replaces the old
     * products.
     */
    fun refresh(key: String) {
        this.keyword = key
        lastTime = 0L
        requestShop(this.keyword)
        binding.refreshlayout.setRefreshState(true)
        requestProduct(this.keyword)
    }

    /**
     * 请求热门企业
     */
    fun requestShop(keyword: String) {
        // The shop section stays hidden while the request runs and shows once shops arrive.
        ll_shop?.visibility = View.GONE
        rv_shop?.visibility = View.GONE

        LanHanApi().requestShops(
            category,
            province, city, country, keyword,
            0, "", marketid,
            object : BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>() {
                override fun emptyData(msg: String?) {
                    ll_shop?.visibility = View.GONE
                    rv_shop?.visibility = View.GONE
                }

                // A null payload leaves the shop section hidden, as set before the request.
                override fun success(data: Any?) {
                    if (data != null) {
                        ll_shop?.visibility = View.VISIBLE
                        rv_shop?.visibility = View.VISIBLE
                        val list = data as ArrayList<RecomdBusinessBean>
                        shopAdapter.clear()
                        shopAdapter.setNewData(list)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ll_shop?.visibility = View.GONE
                    rv_shop?.visibility = View.GONE
                }
            })
    }

    /**
     * 根据分类请求商品列表
     */
    fun requestProduct(key: String) {
        LanHanApi().requestProductByCategory(lastTime, category, key,
            province, city, country, marketid,
            object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun emptyData(msg: String?) {
                    binding.refreshlayout.showContentView()
                    // An empty first page clears the products and ends the refresh. An empty later
                    // page calls loadFinish to end paging.
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mAdapter.clear()
                    } else {
                        binding.refreshlayout.loadFinish()
                    }
                }

                override fun success(data: Any?) {
                    if (data != null) {
                        val list = data as ArrayList<RecommendCommoditysBean>
                        binding.refreshlayout.showContentView()
                        if (lastTime == 0L) {
                            mAdapter.setNewData(list)
                            // The cursor advances to the last item's sequence. For example, a page
                            // with sequences 50, 40, 30 sets lastTime to 30 for the next load.
                            lastTime = list[list.size - 1].sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(list)
                            lastTime = list[list.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete()
                        }

                    }
                }

                // A failed first page only stops the refresh indicator and keeps any products
                // already shown. A failed later page marks load-more as failed. Both cases show
                // the error message.
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                    } else {
                        binding.refreshlayout.loadMoreFailed()
                    }
                    showToast(errorMsg)
                }
            })
    }
}
