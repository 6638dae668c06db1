/*
 * Shows one shop's product list under a header, loaded page by page, and keeps that shop's stored
 * cart in step with the list's add and reduce buttons. onResume loads the first page if the list
 * is empty, reloads the cart from ShopCartStore and redraws the counters. requestData fills or
 * extends the list, then calls queryMarketInfo, which fetches the first product's details to learn
 * the market id, name and freight. Add and reduce clicks go to changeShopCart, which edits
 * mShopCarBean inside mShopCarBeanList, saves the whole list and calls notifyShopCartChanged.
 * mParam.lastSequence is both the paging cursor and, when 0, the mark of a first-page request.
 */
package com.qualaLia.module.nmsc

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.ActivityNmcsShopDetailBinding
import com.qualaLia.entity.BuyShopCarBean
import com.qualaLia.entity.ProductInfoBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.entity.ShopCartBean
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.module.nmsc.adapter.NmscShopProductAdapter
import com.qualaLia.module.nmsc.widget.NmscShopDetailHeader
import com.qualaLia.module.shopcart.ShopCartStore
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqShopInfoParam
import com.qualaLia.utils.JavaUtils
import com.qualaLia.utils.LanHanUtils

class NmscShopDetailActivity : BaseActivity<ActivityNmcsShopDetailBinding, BaseVM>() {
    var marketId: String? = null
    var marketName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either extra may be missing; queryMarketInfo later overwrites both values from the
        // fetched product details.
        marketId = intent?.getStringExtra("marketId")
        marketName = intent?.getStringExtra("marketName")
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nmcs_shop_detail
    }

    override fun bindViewMode(binding: ActivityNmcsShopDetailBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    var mHeader: NmscShopDetailHeader? = null
    var mShopDetailBean: ShopDetailBean? = null
    var mShopCarBeanList: MutableList<ShopCartBean?>? = null
    var mShopCarBean: ShopCartBean? = null //当前店铺的
    var mAdapter = NmscShopProductAdapter()
    /**
     * Carries shopUserId and lastSequence to getShopInfo; lastSequence 0 asks for the first page.
     */
    var mParam = ReqShopInfoParam()

    override fun initView() {
        // Defaults to an empty string; this id is stamped on every cart line and used to filter
        // lines in the count and the total.
        mParam.shopUserId = intent?.extras?.getString("id") ?: ""
        mHeader = NmscShopDetailHeader(this@NmscShopDetailActivity)
        mAdapter.addHeaderView(mHeader?.getView())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.startProductDetail(
                this@NmscShopDetailActivity,
                mAdapter.data[position].id
            )
        }
        mAdapter.listener = object : NmscShopProductAdapter.AddCarListener {
            override fun addCar(data: RecommendCommoditysBean) {
                Log.e("888888","88888888")
                // Until productInfo, marketId and marketName are all known, the click goes through
                // queryMarketInfo, which replays it once the market details arrive.
                if(productInfo == null || marketId.isNullOrEmpty() || marketName.isNullOrEmpty()){
                    queryMarketInfo(data,true)
                }else{
                    changeShopCart(data,true)
                }
            }

            override fun reduceCar(data: RecommendCommoditysBean) {
                Log.e("888888","111111111111")
                if(productInfo == null || marketId.isNullOrEmpty() || marketName.isNullOrEmpty()){
                    queryMarketInfo(data,false)
                }else{
                    changeShopCart(data,false)
                }

            }

        }
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onLoad() {
                requestData(false)
            }

            override fun onRefresh() {
                refresh()
            }

        })
        binding.refreshlayout.setAdapterLoadMore(mAdapter)

        binding.btnSettle.setOnClickListener {
            // Elvis binds tighter than the comparison, so this reads as (sum ?: 0) > 0; with no
            // entry for this shop, a toast is shown instead.
            if (mShopCarBean?.sum ?: 0 > 0) {
                JumpUtils.startShopCart(this@NmscShopDetailActivity, mParam.shopUserId)
            } else {
                showToast("该店铺购物车没有商品")
            }
        }
        binding.layService.setOnClickListener {
            // If shop details have not loaded yet, requestData(true) opens the chat itself after a
            // successful response.
            if (mShopDetailBean == null) {
                requestData(true)
            } else {
                JumpUtils.startKefu(this@NmscShopDetailActivity, mShopDetailBean?.userId ?: "")
            }

        }

        val mHeaderHeight: Float = DimenUtils.dpToPx(70f)
        binding.refreshlayout.setScrollPosListener(object : EasyRefreshLayout.ScrollListener {
            override fun onScrollPos(pos: Int, dx: Int, dy: Int) {
                // scrollDy is the running sum of scroll deltas, treated as the distance from the
                // top; icons stay white for the first 0 to 49 px.
                scrollDy += dy

                if (scrollDy >= 0 && scrollDy < 50) {
                    binding.ivBack.setImageResource(R.drawable.product_icon_back_white)
                    binding.tvTitle.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    binding.ivBack.setImageResource(R.drawable.product_icon_back_black)
                    binding.tvTitle.setTextColor(Color.parseColor("#333333"))
                }
                // Within the header height the background fades in with the scroll; past it the
                // background stays opaque white.
                if (scrollDy <= mHeaderHeight) {//透明

                    titleAlphaChange(scrollDy)

                } else {//不透明
                    binding.llRoot.setBackgroundResource(R.color.white)
                }

            }
        })

        binding.ivBack?.setOnClickListener { finish() }

    }

    var productInfo: ProductInfoBean? = null

    /**
     * Finds or creates this shop's cart entry, then the product line, changes its number by one,
     * drops the line at 0 and the entry when sum reaches 0. It then saves the list and redraws.
     */
    fun changeShopCart(data: RecommendCommoditysBean?, isAdd: Boolean) {
        if (mShopCarBean == null) {
            mShopCarBean = ShopCartBean()
            mShopCarBean?.marketId = marketId
            mShopCarBean?.marketName = marketName
            // Freight comes from productInfo and is 0 when the market details are missing.
            mShopCarBean?.deliveryPrice = productInfo?.foodMarketDto?.freight ?: 0f
            mShopCarBean?.shopId = mParam.shopUserId
            mShopCarBean?.shopName = mShopDetailBean?.name
            mShopCarBean?.goods = ArrayList<BuyShopCarBean>()
            mShopCarBean?.sum = 0
            // A new entry only joins the stored list here; mShopCarBeanList is non-null once
            // queryShopCart has run in onResume.
            mShopCarBeanList?.add(mShopCarBean)
        }
        var mList = mShopCarBean?.goods
        var carBean: BuyShopCarBean? = null
        if (!mList.isNullOrEmpty()) {
            // Lines are matched by product id; if ids repeat, the last match wins.
            for (item in mList) {
                if (item.id == data?.id) {
                    carBean = item
                }
            }
        }
        // A product with no line yet gets a fresh line with number 1.
        if (carBean == null) {
            carBean = BuyShopCarBean()
            carBean.id = data?.id
            carBean.title = data?.name
            carBean.image = data?.displayImg
            carBean.price = data?.price ?: 0.0
            carBean.unit = data?.unit
            carBean.number = 1
            carBean.shopId = mParam.shopUserId
            carBean.marketId = marketId
            carBean.marketName = marketName
            carBean.setIsNeedAddress(1)
            mList?.add(carBean)
        } else {
            var idStr = ""
            if (isAdd) {
                carBean.number = carBean.number + 1
            } else {
                // The decrement is clamped at 0, and a line that reaches 0 has its id kept for
                // removal below.
                carBean.number = carBean.number - 1
                if (carBean.number < 0) {
                    carBean.number = 0
                }
                if (carBean.number == 0) {
                    idStr = carBean.id ?: ""
                }
            }

            //删除购物车商品
            if (!idStr.isNullOrEmpty()) {
                // Removal goes through the iterator so the list can shrink during the walk; only
                // the first line with that id is removed.
                val it: MutableIterator<BuyShopCarBean>? = mShopCarBean?.goods?.iterator()
                if (it != null) {
                    while (it.hasNext()) {
                        val x = it.next()
                        if (idStr == x.id) {
                            it.remove()
                            break
                        }
                    }
                }
            }
        }

        // sum counts units across all lines: lines of 2 and 1 give 3, and one reduce makes it 2.
        if (isAdd) {
            mShopCarBean?.sum = mShopCarBean?.sum?.plus(1)
        } else {
            mShopCarBean?.sum = mShopCarBean?.sum?.minus(1)
            if ((mShopCarBean?.sum?:0) < 0) {
                mShopCarBean?.sum = 0
            }
            //删除购物车
            if ((mShopCarBean?.sum ?: 0) == 0) {
                // When sum reaches 0, the entry with the same shopId leaves the list and
                // mShopCarBean is cleared, so the next add builds a new entry.
                val it: MutableIterator<ShopCartBean?>? = mShopCarBeanList?.iterator()
                if (it != null) {
                    while (it.hasNext()) {
                        val x = it.next()
                        if (mShopCarBean?.shopId.equals(x?.shopId)) {
                            it.remove()
                            break
                        }
                    }
                }
                mShopCarBean = null
            }
        }
        // The whole list is saved after each change, and then the badge, list numbers and total
        // are redrawn.
        ShopCartStore.saveShopCart(this@NmscShopDetailActivity, mShopCarBeanList)
        notifyShopCartChanged()

    }

    var scrollDy = 0

    /**
     * 数值越小越透明,0 是完全透明
     */
    fun titleAlphaChange(dy: Int) {
        val mHeaderHeight: Float = DimenUtils.dpToPx(70f)
        // Example: 70 dp is 210 px at 3x density, so dy 105 gives scale 0.5 and alpha 127.
        val scale: Float = Math.abs(dy) / Math.abs(mHeaderHeight)
        val alpha: Int = (255 * scale).toInt()
        binding.llRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }


    override fun onResume() {
        super.onResume()
        // Only an empty list triggers a reload; the cart is re-read from the store on every
        // resume.
        if (mAdapter.data.isNullOrEmpty()) {
            refresh()
        }
        queryShopCart()
        notifyShopCartChanged()
    }

    fun refresh() {
        // Resetting the cursor makes requestData replace the list and header instead of appending.
        mParam.lastSequence = 0
        binding.refreshlayout.setRefreshState(true)
        requestData(false)
    }

    fun queryShopCart() {
        // Cleared first so that a store with no entry for this market leaves none selected;
        // entries match by marketId, the last match wins, and a null marketId matches nothing.
        mShopCarBean = null
        mShopCarBeanList = ShopCartStore.getShopCart(this@NmscShopDetailActivity)
        if (!mShopCarBeanList.isNullOrEmpty()) {
            mShopCarBeanList?.forEach {
                if(it?.marketId!=null&&it.marketId == marketId){
                    mShopCarBean = it
                }
            }
        }
        // Keeps the list non-null so changeShopCart can append a new entry.
        if (mShopCarBeanList == null) {
            mShopCarBeanList = ArrayList()
        }
    }

    fun requestData(needService: Boolean) {
        LanHanApi().getShopInfo(mParam, object : BaseResponseHandler<BaseResponse<ShopDetailBean>>() {
            override fun success(data: Any?) {
                if (data is ShopDetailBean) {
                    mShopDetailBean = data
                    binding.tvMinPrice?.text = "￥" + data.minAmount + "起送"
                    binding.refreshlayout.showContentView()//隐藏所有空页面等
                    // First page: the header and list are replaced and the cursor moves to the
                    // last item's sequence. Later pages append, and an empty page ends loading.
                    if (mParam.lastSequence == 0L) {
                        mHeader?.setContent(data)
                        mAdapter.setNewData(data.commodiList)
                        if (data.commodiList != null && data.commodiList.size > 0) {
                            mParam.lastSequence = data.commodiList[data.commodiList.size - 1].sequence
                        }
                        binding.refreshlayout.refreshComplete()//停止刷新
                    } else {
                        mAdapter.addData(data.commodiList)
                        if (data.commodiList.size > 0) {
                            mParam.lastSequence = data.commodiList[data.commodiList.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete()//停止加载动画
                        } else {
                            binding.refreshlayout.loadFinish()//停止加载动画(无数据)
                        }

                    }
                    notifyShopCartChanged()
                    setSettlementMoney()
                    // Runs after every successful page, but it only sends a request while
                    // productInfo is still null.
                    queryMarketInfo(null, true)
                    if (needService)
                        JumpUtils.startKefu(this@NmscShopDetailActivity, data.userId ?: "")
                }

            }

            override fun emptyData(msg: String?) {
                binding.refreshlayout.showContentView()//隐藏所有空页面等
                // An empty first page shows the empty view; an empty later page only stops
                // load-more.
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.refreshComplete()//停止刷新
                    binding.refreshlayout.showEmptyView()//显示列表项为空的页面(第一页数据为空时调用）
                } else {
                    binding.refreshlayout.loadFinish()//停止加载动画(无数据)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.showErrorView()//显示第一页数据和网络请求失败的页面
                } else {
                    binding.refreshlayout.loadMoreFailed()//停止加载动画（失败）
                }
            }

        })
    }

    //购物车数量驱动
    fun notifyShopCartChanged() {
        //数量改变
        var cartCount = 0
        // Only lines whose shopId equals this shop count; each product's number is reset to 0 and
        // then copied from the cart line with the same id.
        if (mShopCarBean!=null&&mShopCarBean?.goods!=null&&(mShopCarBean?.goods?.size?:0) > 0) {
            mShopCarBean?.goods?.forEach {
                if (it.shopId.equals(mParam.shopUserId)) {
                    cartCount += it.number
                }
            }
            mAdapter.data.forEach { product ->
                product.number = 0
                mShopCarBean?.goods?.forEach {
                    if (product.id.equals(it.id)) {
                        product.number = it.number
                    }
                }
            }
        }else{
            mAdapter.data.forEach { product ->
                product.number = 0
            }
        }
        mAdapter.notifyDataSetChanged()
        // With no units in the cart, the money bar, badge and settle button are hidden.
        if (cartCount > 0) {
            binding.layMoney.visibility = View.VISIBLE
            binding.tvCartCount.visibility = View.VISIBLE
            binding.btnSettle.visibility = View.VISIBLE
            binding.tvCartCount.text = cartCount.toString()
            binding.ivCart.setImageResource(R.drawable.shop_icon_cart_enabled)
        } else {
            binding.layMoney.visibility = View.GONE
            binding.tvCartCount.visibility = View.GONE
            binding.btnSettle.visibility = View.GONE
            binding.ivCart.setImageResource(R.drawable.shop_icon_cart_normal)

        }
        setSettlementMoney()
    }

    fun queryMarketInfo(commoditysBean: RecommendCommoditysBean? = null, isAdd: Boolean = true) {
        val data = mAdapter.data
        // The market is learned from the first listed product, so nothing is requested while the
        // list is empty or once productInfo is set.
        if ((data.size != 0) && (productInfo == null)) {
            LanHanApi().requestGoodsInfo(
                data[0].id,
                object : BaseResponseHandler<BaseResponse<ProductInfoBean>>() {
                    override fun success(data: Any?) {
                        productInfo = data as ProductInfoBean
                        marketId = productInfo?.foodMarketDto?.id.toString()
                        marketName = productInfo?.foodMarketDto?.name
                        // Now that marketId is known, the cart is re-read to pick this market's
                        // entry and the UI is redrawn.
                        queryShopCart()
                        notifyShopCartChanged()
                        var mFreight = productInfo?.foodMarketDto?.freight?.toDouble() ?: 0.0
                        // The freight value is divided by 100 before display, so 500 is shown from
                        // 5.0.
                        binding.tvTransfer?.text ="另需配送费￥${LanHanUtils.sava2Decimal(mFreight/100)}"
                        // Replays the add or reduce click that was waiting for the market details.
                        if (commoditysBean != null) {
                            changeShopCart(commoditysBean, isAdd)
                        }
                    }
                })
        }
    }

    fun setSettlementMoney() {
        var allMoney = 0f
        if(mShopCarBean!=null&&mShopCarBean?.goods!=null){
            mShopCarBean?.goods?.forEach {
                if (it.shopId == mParam.shopUserId) {
                    // Total of price times number over this shop's lines: 2 × 3.5 plus 1 × 4 gives
                    // 11.
                    allMoney += it.price.toFloat() * it.number
                }
            }
        }

        binding.tvSettlement?.text = JavaUtils.getFloat(allMoney).toString()
    }
}
