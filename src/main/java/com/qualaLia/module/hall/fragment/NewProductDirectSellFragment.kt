/*
 * Shows a two-column product grid under a header row of recommended shops, both filtered by the
 * fragment's category, its keyword and the region held by a host NewProductDirectSellActivity. The
 * first load comes through lazyLoad, which calls refresh; refresh resets the paging cursor
 * lastTime to 0, reloads the shop header and requests the first product page. Pull-to-refresh
 * takes the same path, while load-more calls requestProduct with the current cursor. Each product
 * response either replaces or appends the grid data, depending on whether lastTime is still 0.
 * Header views are looked up once in initView; until then they are null and the null checks skip
 * them.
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
import com.qualaLia.module.hall.activity.NewProductDirectSellActivity
import com.qualaLia.module.hall.adapter.ShopMenuAdapter
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewProductDirectSellFragment :
    BaseFragment<FragmentDbHallBinding, BaseVM>() {
    /**
     * Search text for both requests; refresh overwrites it with its key argument, and load-more
     * reuses the stored value.
     */
    var keyword: String = ""
    /**
     * Read from the fragment arguments under "category" in initView, or empty when absent; both
     * the shop and the product requests send this field.
     */
    var category: String = ""
    // Sequence of the last loaded product; 0 means the first page is requested
    var lastTime: Long = 0
    /**
     * Holds the product grid, with headView added as its header.
     */
    var mAdapter: ProductRectAdapter = ProductRectAdapter()
    /**
     * Inflated from layout_hall_head in initView; the shop and "more" views are found inside it.
     */
    var headView: View? = null
    var shopAdapter: ShopMenuAdapter = ShopMenuAdapter()
    var ll_shop_more: LinearLayout? = null
    var rv_shop: RecyclerView? = null
    var ll_shop: LinearLayout? = null
    var ll_product_more: View? = null
    var isFirstCall: Boolean = true

    /**
     * Sets up the grid, the refresh listeners and the header, then looks up the header views and
     * wires their clicks.
     */
    override fun initView() {
        binding!!.refreshlayout.setGridLayoutManager(2)
        binding!!.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh(category, keyword)
            }

            override fun onLoad() {
                requestProduct(category, keyword)
            }
        })
        binding!!.refreshlayout.setBackColor(R.color.colore)
        headView = LayoutInflater.from(context).inflate(R.layout.layout_hall_head, null, false)
        // The header is added before the adapter is handed to the refresh layout, so it is present
        // when the list first attaches.
        mAdapter.addHeaderView(headView)
        binding!!.refreshlayout.setAdapterLoadMore(mAdapter)
        // Each lookup gives null if the header was not inflated, and every later use checks for
        // that.
        ll_shop = (if (headView == null) null else headView!!.findViewById<LinearLayout>(R.id.ll_shop)) as LinearLayout?
        ll_shop_more =
            (if (headView == null) null else headView!!.findViewById<LinearLayout>(R.id.ll_shop_more)) as LinearLayout?
        rv_shop =
            (if (headView == null) null else headView!!.findViewById<RecyclerView>(R.id.rv_shop)) as RecyclerView?
        ll_product_more =
            if (headView == null) null else headView!!.findViewById(R.id.ll_product_more)
        // Read here rather than in a request, so any refresh that runs before initView sends an
        // empty category.
        category = arguments?.getString("category") ?: ""
        Log.e("gacmy", "category:$category initView")
        // Region values come from the host activity; under any other host they stay empty strings
        // and the list opens without a region filter.
        if (ll_shop_more != null) {
            ll_shop_more!!.setOnClickListener(View.OnClickListener {
                var province = ""
                var city = ""
                var area = ""
                if (activity is NewProductDirectSellActivity) {
                    province = (activity as NewProductDirectSellActivity?)!!.province ?: ""
                    city = (activity as NewProductDirectSellActivity?)!!.city ?: ""
                    area = (activity as NewProductDirectSellActivity?)!!.area ?: ""
                }
                Log.e(
                    "chenghao",
                    "ll_shop_more?.setOnClickListener 1${province}2 $city 3$area"
                )
                // Opens the full shop list for the same category and region as the header.
                JumpUtils.startShopList(context, category, province, city, area)
            })
        }
        if (ll_product_more != null) {
            ll_product_more!!.setOnClickListener(View.OnClickListener {
                var province = ""
                var city = ""
                var area = ""
                if (activity is NewProductDirectSellActivity) {
                    province = (activity as NewProductDirectSellActivity?)!!.province ?: ""
                    city = (activity as NewProductDirectSellActivity?)!!.city ?: ""
                    area = (activity as NewProductDirectSellActivity?)!!.area ?: ""
                }
                Log.e(
                    "chenghao",
                    "ll_product_more?.setOnClickListener 1${province}2 $city 3$area"
                )
                // The product list takes the category as an Int, so the link opens it only when
                // category is a numeric string.
                category.toIntOrNull()?.let {
                    JumpUtils.startProductList(context, it, province, city, area, "0")
                }
            })
        }
        // Runs after rv_shop is found, so the horizontal layout and the shop adapter can be
        // attached.
        initRecycerHomeMenu()
        isFirstCall = false
    }

    fun initRecycerHomeMenu() {
        if (rv_shop != null) {
            // Recommended shops scroll sideways.
            rv_shop!!.setLayoutManager(LinearLayoutManager(rv_shop!!.context, LinearLayoutManager.HORIZONTAL, false))
            rv_shop!!.setAdapter(shopAdapter)
            rv_shop!!.setHasFixedSize(true)
        }
        // Items are read back from the adapter's data by position. The adapter holds only
        // RecomdBusinessBean entries.
        shopAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            JumpUtils.startShopDetail(
                context,
                shopAdapter.getData().get(position).shopId,
                shopAdapter.getData().get(position).userId
            )
        })
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            JumpUtils.startProductDetail(
                context,
                mAdapter.getData().get(position).id
            )
        })
    }

    /**
     * The first data load runs here rather than in initView.
     */
    override fun lazyLoad() {
        requestData()
    }

    fun requestData() {
        refresh(category, keyword)
    }

    /**
     * Resets the cursor before requesting products, so the success handler replaces the grid
     * instead of appending. For example, after a few load-more pages lastTime might be 120;
     * refresh sets it back to 0 and the first page is fetched again.
     */
    fun refresh(categoryId: String, key: String) {
        keyword = key
        lastTime = 0
        // Receives the keyword just stored, so the shop header and the product grid use the same
        // search text.
        requestShop(keyword)
        // Shows the refresh indicator; the product handlers end it with refreshComplete while
        // lastTime is still 0.
        binding!!.refreshlayout.setRefreshState(true)
        requestProduct(categoryId, key)
        Log.e("gacmy", "refresh $categoryId")
    }

    /**
     * Reloads the recommended shops for the current category, region and given keyword.
     */
    fun requestShop(keyword: String) {
        var province = ""
        var city = ""
        var area = ""
        if (activity is NewProductDirectSellActivity) {
            province = (activity as NewProductDirectSellActivity?)!!.province ?: ""
            city = (activity as NewProductDirectSellActivity?)!!.city ?: ""
            area = (activity as NewProductDirectSellActivity?)!!.area ?: ""
        }
        Log.e("gacmy", "product direct framgment :$city area:$area province：$province")
        // The shop header stays hidden while shops load and shows once shops arrive.
        if (ll_shop != null) {
            ll_shop!!.visibility = View.GONE
        }
        if (rv_shop != null) {
            rv_shop!!.visibility = View.GONE
        }
        // Uses the category field, not a parameter, so the shops always follow the category read
        // in initView.
        LanHanApi().requestShops(
            category,
            province,
            city,
            area,
            keyword,
            0,
            "",
            "",
            object : BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>() {
                // A success with null data leaves the header hidden.
                override fun success(data: Any?) {
                    if (data != null) {
                        ll_shop?.visibility = View.VISIBLE
                        rv_shop?.visibility = View.VISIBLE
                        val list = data as ArrayList<RecomdBusinessBean?>
                        // The old shop list is cleared before the new data is set, so a shorter
                        // result leaves no stale entries.
                        shopAdapter.clear()
                        shopAdapter.setNewData(list)
                    }
                }

                // With no shops, or after a failure, the header stays hidden, as it was set before
                // the request.
                protected override fun emptyData(msg: String) {
                    if (ll_shop != null) {
                        ll_shop!!.visibility = View.GONE
                    }
                    if (rv_shop != null) {
                        rv_shop!!.visibility = View.GONE
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                    if (ll_shop != null) {
                        ll_shop!!.visibility = View.GONE
                    }
                    if (rv_shop != null) {
                        rv_shop!!.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Fetches one product page after the cursor lastTime, which is 0 for the first page.
     */
    fun requestProduct(categoryId: String, key: String) {
        var province = ""
        var city = ""
        var area = ""
        if (activity is NewProductDirectSellActivity) {
            province = (activity as NewProductDirectSellActivity?)!!.province ?: ""
            city = (activity as NewProductDirectSellActivity?)!!.city ?: ""
            area = (activity as NewProductDirectSellActivity?)!!.area ?: ""
        }
        // The cursor comes from the field, so a load-more continues after the last item already
        // shown.
        LanHanApi().requestProductByCategory(
            lastTime,
            category,
            key,
            province,
            city,
            area,
            "",
            object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun success(data: Any?) {
                    if (data != null) {
                        val list = data as ArrayList<RecommendCommoditysBean?>

                        binding!!.refreshlayout.showContentView()
                        // A cursor of 0 means this response is the first page. For example, if a
                        // first page ends with an item whose sequence is 57, setNewData replaces
                        // the grid and lastTime becomes 57; the next load-more sends 57 and
                        // addData appends the result.
                        if (lastTime == 0.toLong()) {
                            mAdapter.setNewData(list)
                            lastTime = list.get(list.size - 1)!!.sequence
                            binding!!.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(list)
                            lastTime = list.get(list.size - 1)!!.sequence
                            binding!!.refreshlayout.loadMoreComplete()
                        }
                    }
                }

                // An empty first page clears the grid, while an empty later page tells the layout
                // there is nothing more to load.
                protected override fun emptyData(msg: String) {
                    binding!!.refreshlayout.showContentView()
                    if (lastTime == 0.toLong()) {
                        binding!!.refreshlayout.refreshComplete()
                        mAdapter.clear()
                    } else {
                        binding!!.refreshlayout.loadFinish()
                    }
                }

                // The cursor is left as it was, so another load-more asks for the same page again;
                // the server message is shown as a toast.
                override fun onFailure(statusCode: Int, errorMsg: String) {
                    if (lastTime == 0.toLong()) {
                        binding!!.refreshlayout.refreshComplete()
                    } else {
                        binding!!.refreshlayout.loadMoreFailed()
                    }
                    showToast(errorMsg)
                }
            })
    }

    public override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Puts the view model on the binding when the binding exists.
     */
    override fun bindViewMode(binding: FragmentDbHallBinding?, model: BaseVM?) {
        if (binding != null) {
            binding.vmodel = model
        }
    }

    /**
     * Handled on the main thread; events of any type other than HALLTYPE return at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy", "receiveSelectAddr")

        if (event.type != SelectAddrEvent.Companion.HALLTYPE) {
            return
        }
    }

    /**
     * Inflates fragment_db_hall, whose binding type is FragmentDbHallBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_db_hall
    }
}
