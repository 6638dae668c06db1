/*
 * Shows discounted products as a paged two-column grid, with a header whose shop section is hidden
 * and whose two links open the shop list and the product list. Paging uses a cursor: lastTime is 0
 * for the first page and otherwise holds the sequence of the last product received. refresh resets
 * the cursor and reloads, and load-more requests the next page from the current cursor. The
 * response handler checks lastTime to decide whether to replace or append data and whether to end
 * the refresh or the load-more state. initView must run before any request, because it attaches
 * the adapter and header to the refresh layout.
 */
package com.qualaLia.module.hall.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentDbHallBinding
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.module.hall.adapter.ShopMenuAdapter
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class DiscountCommodityFragment : BaseFragment<FragmentDbHallBinding, BaseVM>() {

    /**
     * Search text sent with every product request; refresh stores its argument here so later
     * load-more calls reuse the same keyword.
     */
    var keyword: String = ""
    var category = ""
    var marketid = ""
    var mAdapter = ProductRectAdapter()
    var shopAdapter = ShopMenuAdapter()

    var city = ""
    var province = ""
    var country = ""


    //记录时间戳
    var lastTime: Long = 0
    /**
     * Inflated once in initView and attached as mAdapter's header. The view fields below are found
     * inside it, so they stay null until initView has run.
     */
    var headView: View? = null
    var tv_hot_shop: TextView? = null
    var tv_hot_commodity: TextView? = null
    var ll_shop: LinearLayout? = null
    var ll_shop_more: LinearLayout? = null
    var rv_shop: RecyclerView? = null
    var ll_product_more: View? = null

    override fun initView() {
        // Pull-to-refresh restarts from the first page with the stored keyword, while load-more
        // continues from the current cursor.
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh(keyword)
            }

            override fun onLoad() {
                requestProduct(keyword)
            }
        })
        binding.refreshlayout.setBackColor(R.color.colore)
        // Header titles are replaced here so the shared header layout fits this discount screen.
        headView = LayoutInflater.from(context).inflate(R.layout.layout_hall_head, null, false)
        tv_hot_shop = headView?.findViewById(R.id.tv_hot_shop)
        tv_hot_shop?.let {
            it.text = "打折商店"
        }
        tv_hot_commodity = headView?.findViewById(R.id.tv_hot_commodity)
        tv_hot_commodity?.let {
            it.text = "打折爆款商品"
        }

        binding.refreshlayout.setGridLayoutManager(2)
        // The header is added before the adapter is handed to the refresh layout, so it is already
        // in place for the first bind.
        mAdapter.addHeaderView(headView)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)

        // The shop block and its list are hidden here, and nothing in this class makes them
        // visible again.
        ll_shop = headView?.findViewById(R.id.ll_shop)
        ll_shop?.let {
            it.visibility = View.GONE
        }
        rv_shop = headView?.findViewById(R.id.rv_shop)
        rv_shop?.let {
            it.visibility = View.GONE
        }
        ll_shop_more = headView?.findViewById(R.id.ll_shop_more)
        rv_shop = headView?.findViewById(R.id.rv_shop)
        ll_product_more = headView?.findViewById(R.id.ll_product_more)
        ll_shop_more?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the shop list filtered by the current category field.
                    JumpUtils.startShopList(this@DiscountCommodityFragment.context, category, "", "", "")
                }

            })
        }
        ll_product_more?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    JumpUtils.startProductList(this@DiscountCommodityFragment.context, 0, "", "", "", "1")
                }

            })
        }
        // Must run after rv_shop has been looked up above; otherwise the shop list gets no layout
        // manager or adapter.
        initRecycerHomeMenu()
    }

    /**
     * Gives the shop list a horizontal layout when it exists. Both click handlers use the clicked
     * position as an index into their adapter's data to open the shop or product detail.
     */
    fun initRecycerHomeMenu() {
        if (rv_shop != null) {
            rv_shop!!.layoutManager = LinearLayoutManager(rv_shop!!.context, LinearLayoutManager.HORIZONTAL, false)
            rv_shop!!.adapter = shopAdapter
            rv_shop!!.setHasFixedSize(true)
        }
        shopAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                JumpUtils.startShopDetail(this@DiscountCommodityFragment.context, shopAdapter.data[position].shopId, shopAdapter.data[position].userId)
            }
        }
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                JumpUtils.startProductDetail(this@DiscountCommodityFragment.context, mAdapter.data[position].id)
            }
        }
    }

    /**
     * The first lazy load performs a full refresh with the current keyword.
     */
    override fun lazyLoad() {
        requestData()
    }

    //  商店
    fun requestShop(keyword: String) {
    }

    fun requestData() {
        refresh(keyword)
    }


    /**
     * Resetting lastTime to 0 makes the coming response replace the list instead of appending to
     * it. The spinner is shown before the request starts.
     */
    fun refresh(key: String) {
        keyword = key
        lastTime = 0
        requestShop(keyword)
        binding.refreshlayout.setRefreshState(true)
        requestProduct(keyword)
    }

    /**
     * Sends lastTime as the cursor. The handler reads lastTime when the response arrives to tell a
     * first page from a load-more.
     */
    fun requestProduct(key: String) {
        LanHanApi().reuqestDiscountCommodity("0", lastTime, "0", "",
                "", key, "1",
                object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                    override fun success(data: Any?) {
                        if (data != null) {
                            val list = data as ArrayList<RecommendCommoditysBean>
                            binding.refreshlayout.showContentView()
                            // First page: replace the grid's data and end the refresh state.
                            if (lastTime == 0L) {
                                mAdapter.setNewData(list)
                                lastTime = list[list.size - 1].sequence
                                binding.refreshlayout.refreshComplete()
                            } else {
                                // Later page: append the items and end the load-more state.
                                mAdapter.addData(list)
                                lastTime = list[list.size - 1].sequence
                                binding.refreshlayout.loadMoreComplete()
                            }
                        }
                    }

                    // An empty first page clears the grid. An empty later page signals through
                    // loadFinish that there are no more pages.
                    override fun emptyData(msg: String?) {
                        binding.refreshlayout.showContentView()
                        if (lastTime == 0L) {
                            binding.refreshlayout.refreshComplete()
                            mAdapter.clear()
                        } else {
                            binding.refreshlayout.loadFinish()
                        }
                    }

                    // The cursor is left unchanged, so a retried load-more asks for the same page
                    // again.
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

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Binds the plain base view model; this screen's data comes from the network handler, not from
     * the model.
     */
    override fun bindViewMode(binding: FragmentDbHallBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_db_hall
    }

}
