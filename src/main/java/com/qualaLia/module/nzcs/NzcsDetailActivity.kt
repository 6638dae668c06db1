/*
 * Shows one shop's goods as a filterable, paged list and keeps a locally stored cart for that shop
 * in step with it. Every filter control writes into the shared productQueryParam, then calls
 * requestProductList, which restarts paging from sequence 0; load-more continues from the last
 * item's sequence. Cart entries come from ShopCartStore on start and in onResume. The entry for
 * this shop is picked once queryMarketInfo has supplied the market and shop ids. changeShopCart
 * edits quantities and saves the whole list, then notifyShopCartChanged copies those quantities
 * onto the list rows and rebuilds the bottom bar and total. An address event switches to another
 * shop and reloads everything.
 */
package com.qualaLia.module.nzcs

import android.graphics.Color
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.banner.RollPagerView
import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter
import com.google.gson.Gson
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.databinding.ActivityNewNzcsDetailNewBinding
import com.qualaLia.entity.BuyShopCarBean
import com.qualaLia.entity.LatParam
import com.qualaLia.entity.NZCSCategoryBean
import com.qualaLia.entity.NZCSCategoryMainBranch
import com.qualaLia.entity.NZCSCategoryMainBranchSubItem
import com.qualaLia.entity.NZCSCategoryRelationBranch
import com.qualaLia.entity.NZCSQueryParam
import com.qualaLia.entity.ProductInfoBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.entity.ShopCartBean
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.entity.ShopUserId
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.nmsc.widget.NmscShopDetailHeader
import com.qualaLia.module.nzcs.adapter.CategoryListAdapter
import com.qualaLia.module.nzcs.adapter.GridChoiceAdapter
import com.qualaLia.module.nzcs.adapter.NzcsAdapter
import com.qualaLia.module.shopcart.ShopCartStore
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqShopInfoParam
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.JavaUtils
import com.qualaLia.utils.ToastUtils
import com.qualaLia.widget.CustomGridView
import com.makeramen.roundedimageview.RoundedImageView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements LoadMoreListener so the product list calls onLoadMore when scrolled to its end;
 * receiveSelectAddr is annotated for EventBus delivery on the main thread.
 */
class NzcsDetailActivity : BaseActivity<ActivityNewNzcsDetailNewBinding, BaseVM>(), EventBusInterface,
        SwipeRecyclerView.LoadMoreListener {

    var imgAdapter: ImageLoopAdapter? = null
    /**
     * Set by both requestShopInfo and requestData; layService checks it to choose between loading
     * the shop and opening customer service.
     */
    var mShopDetailBean: ShopDetailBean? = null
    var mIt: BuyShopCarBean? = null
    /**
     * Shared by the main-category popup and both spec popups; each show overwrites it, so the
     * item-click dismiss calls reach whichever popup was opened last.
     */
    var mainCategoryPopupWindow: PopupWindow? = null
    var relationCategoryPopupWindow: PopupWindow? = null
    var priceCategoryPopupWindow: PopupWindow? = null
    /**
     * Index into both categoryList and categoryAdapter.data, which hold the same branches; the
     * relation click handlers read it, and an address change resets it to 0.
     */
    var lastTimeSelectPos = 0
    /**
     * Category id from the "cateid" extra, handed to the product adapter and to the search screen.
     */
    var catePId = ""
    /**
     * Shop user id from the "id" extra; an address change replaces it, and requestData reads it on
     * each call.
     */
    var userId = ""
    var categoryList = ArrayList<NZCSCategoryMainBranch>()
    var mHeader: NmscShopDetailHeader? = null
    /**
     * Single mutable filter state: category, child category, spec list, price range, update flag
     * and the lastSequence paging cursor all live here and are sent whole on every list request.
     */
    val productQueryParam = NZCSQueryParam()
    /**
     * Slot 0 holds the SpecItem chosen in relation1 and slot 1 the one from relation2, kept so the
     * previous choice can be taken out of productQueryParam.specList before the new one goes in.
     */
    val specsArr = arrayOfNulls<NZCSQueryParam.SpecItem>(2)
    var categoryAdapter = CategoryListAdapter()
    var productAdapter = NzcsAdapter()
    var menuHeaderView: RightSideslipLay? = null
    /**
     * Filled by queryMarketInfo; its market id and shop id decide which cart entry belongs to this
     * screen. Until it arrives, id.toString() on a null id gives the text "null" and the shop id
     * is null.
     */
    var productInfoBean: ProductInfoBean? = null
    /**
     * Points to an element of mNzcsCartBeanList itself, so edits made through it land in the list
     * that ShopCartStore saves.
     */
    var mNzcsCartBean: ShopCartBean? = null
    var mNzcsCartBeanList: MutableList<ShopCartBean?>? = ArrayList<ShopCartBean?>()
    /**
     * Total item count in the cart entry; notifyShopCartChanged recomputes it from the goods, so
     * changeShopCart's ++/-- only last until that call.
     */
    var cartSum = 0
    private val mItList = ArrayList<BuyShopCarBean>()
    /**
     * Request parameter for requestData; lastSequence 0 marks the first page, anything else is the
     * cursor for appending.
     */
    var mParam = ReqShopInfoParam()

    public override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    /**
     * The stored cart is loaded before anything else so a tap on add or subtract always has a list
     * to edit. The three requests at the end run asynchronously, and their answers may arrive in
     * any order.
     */
    override fun initView() {
        mNzcsCartBeanList = ShopCartStore.getShopCart(this)
        initAppBarStatus()
        // Missing extras fall back to "", so the requests still go out with an empty shop id.
        catePId = intent?.extras?.getString("cateid") ?: ""
        userId = intent?.extras?.getString("id") ?: ""
        productQueryParam.userId = userId
        productAdapter.categoryPid = catePId
        binding.rvMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.adapter = categoryAdapter
        binding.refreshlayout.useDefaultLoadMore()
        binding.refreshlayout.setLoadMoreListener(this)
        binding.refreshlayout.setLayoutManager(LinearLayoutManager(this))
        binding.refreshlayout.adapter = productAdapter
        binding.ivBack.setOnClickListener { finish() }
        binding.rlSearch.setOnClickListener {
            // Reads the intent's "id" again instead of userId, so the search keeps the original
            // shop even after an address change has switched userId.
            val shopId = intent?.extras?.getString("id") ?: ""
            JumpUtils.startSearchNzcsActivity(this, shopId, catePId)
        }
        // Tapping a tab records its position and opens its sub-category popup; the product request
        // waits until a sub-category is picked.
        categoryAdapter.setOnItemClickListener { adapter, view, position -> selectMainCategory(position) }
        productAdapter.setOnItemClickListener { _, _, position ->
            val detailBean = productAdapter.data[position]
            JumpUtils.startProductDetail(this, detailBean.id)
        }
        productAdapter.setAddOrSubListener(object : NzcsAdapter.AddOrSubListener {
            override fun sub(data: RecommendCommoditysBean?) {
                changeShopCart(data, false)
            }

            override fun add(data: RecommendCommoditysBean?) {
                changeShopCart(data, true)
            }
        })
        // Locked closed so a swipe cannot open the side drawer; only closeMenu, reached through
        // RightSideslipLay's callback, moves it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
        menuHeaderView = RightSideslipLay(this)
        binding.navView.addView(menuHeaderView)
        //关闭
        menuHeaderView?.setCloseMenuCallBack(object : RightSideslipLay.CloseMenuCallBack {
            override fun setupCloseMean() {
                closeMenu()
            }
        })

        binding.multiCategory.setOnClickListener {
            showPriceCategoryPopup(binding.category2)
        }
        binding.layService.setOnClickListener {
            // Before shop details have loaded, a tap only starts requestData; the user has to tap
            // again once mShopDetailBean is set to reach customer service.
            if (mShopDetailBean == null) {
                requestData(true)
            } else {
                val shopUserId: String = mShopDetailBean?.userId ?: ""
                JumpUtils.startKefu(this, shopUserId)
            }
        }
        binding.btnSettleSub.setOnClickListener {
            // The count comes from this shop's cart entry. The shop id passed on comes from
            // productInfoBean and stays null until queryMarketInfo succeeds.
            val sum = mNzcsCartBean?.sum ?: 0
            if (sum > 0) {
                val shopId = productInfoBean?.shopInfoDto?._id
                JumpUtils.startShopCart(this, shopId)
            } else {
                showToast("该店铺购物车没有商品")
            }

        }
        binding.relation1.setOnClickListener {
            // relation1 opens only when the selected category has exactly one spec group, and
            // relation2 only when it has exactly two, using group [1]. Example: a category with
            // two groups does nothing on relation1 and opens the second group on relation2. Both
            // popups anchor to the category_2 view.
            val branch = categoryList[lastTimeSelectPos]
            val specs: ArrayList<NZCSCategoryRelationBranch>? = branch.specsList
            if (specs != null) {
                if (specs.size == 1 && specs[0] != null && specs[0].specsList != null) {
                    val specsList = specs[0].specsList
                    showRelationPopup1(findViewById<View>(R.id.category_2)!!, specsList!!, specs[0].categoryId)
                }
            }
        }
        binding.relation2.setOnClickListener {
            val branch = categoryList[lastTimeSelectPos]
            val specs: ArrayList<NZCSCategoryRelationBranch>? = branch.specsList
            if (specs != null) {
                if (specs.size == 2 && specs[1] != null && specs[1].specsList != null) {
                    val specsList = specs[1].specsList
                    showRelationPopup2(findViewById<View>(R.id.category_2)!!, specsList!!, specs[1].categoryId)
                }
            }
        }
        // Clears every filter, including both spec slots, then reloads from the first page.
        binding.resetAll.setOnClickListener {
            productQueryParam.categoryId = ""
            productQueryParam.childCategoryId = ""
            productQueryParam.priceMax = ""
            productQueryParam.priceMin = ""
            productQueryParam.updateFlag = "0"
            productQueryParam.specList.clear()
            specsArr[0] = null
            specsArr[1] = null
            requestProductList()
        }
        requestShopCategory(userId)
        requestShopInfo(userId)
        requestProductList()
    }

    private fun openMenu() {
        binding.drawerLayout.openDrawer(Gravity.END)
    }

    private fun closeMenu() {
        binding.drawerLayout.closeDrawer(Gravity.END)
    }

    /**
     * 从本地购物车中获取购物车
     */
    private fun getShopCartBeanFromLocalCart() {
        val iterator = mNzcsCartBeanList?.iterator()
        var it: ShopCartBean?
        if (iterator != null) {
            while (iterator.hasNext()) {
                it = iterator.next()
                if (TextUtils.equals(it?.marketId, productInfoBean?.foodMarketDto?.id.toString())
                        && TextUtils.equals(it?.shopId, productInfoBean?.shopInfoDto?._id)) {
                    mNzcsCartBean = it
                    return
                }
            }
        }

        mNzcsCartBean = null
    }

    /**
     * 购物车改变
     */
    fun changeShopCart(data: RecommendCommoditysBean?, isAdd: Boolean) {
        if (mNzcsCartBean == null) {
            mNzcsCartBean = createShopCartBean()
            mNzcsCartBeanList?.add(mNzcsCartBean)
        }
        // The entry can still be referenced after deleteShopCartBeanInhopCart has taken it out of
        // the list; this puts it back before it is edited again.
        if (!(mNzcsCartBeanList?.contains(mNzcsCartBean) ?: throw NullPointerException())) {
            mNzcsCartBeanList?.add(mNzcsCartBean)
        }
        var itShopCarBean: BuyShopCarBean? = null
        if (mNzcsCartBean!!.goods != null && mNzcsCartBean!!.goods.isNotEmpty()) {
            // Matches on goods id with no break, so if ids repeat, the last match is the one
            // changed.
            for (it in mNzcsCartBean!!.goods) {
                if (it.id == data?.id) {
                    itShopCarBean = it
                }
            }
        }
        if (itShopCarBean == null) {
            // New lines start at number 0, so an add makes them 1. A subtract on an unknown item
            // goes 0 → -1, is clamped to 0 and is then removed again.
            itShopCarBean = createBuyShopCarBean(data)
            mNzcsCartBean!!.goods?.add(itShopCarBean)
        }

        if (isAdd) {
            if (itShopCarBean != null) {
                itShopCarBean.number = itShopCarBean.number + 1
            }
            // cartSum still holds the total set by the last notifyShopCartChanged. Example: goods
            // at 2 and 1 give cartSum 3, and an add stores sum 4.
            mNzcsCartBean!!.sum = ++cartSum
        } else {
            if (itShopCarBean != null) {
                itShopCarBean.number = itShopCarBean.number - 1
            }
            if (itShopCarBean != null) {
                if (itShopCarBean.number < 0) {
                    itShopCarBean.number = 0
                }
            }
            if (itShopCarBean != null) {
                if (itShopCarBean.number == 0) {
                    // A line that reaches 0 is removed from this shop's goods, so zero-quantity
                    // lines are not saved.
                    deleteBuyShopCarBeanInShopCart(itShopCarBean.id ?: "")
                }
            }
            mNzcsCartBean!!.sum = --cartSum
            if (cartSum < 0) {
                cartSum = 0
                mNzcsCartBean!!.sum = cartSum
            }
            // When the count drops to 0, the whole entry is removed, but only if its goods list is
            // already empty.
            if (cartSum == 0) {
                deleteShopCartBeanInhopCart()
            }
        }
        //保存入购物车
        ShopCartStore.saveShopCart(this@NzcsDetailActivity, mNzcsCartBeanList)
        // Recomputes cartSum from the goods, so the stored sum and the badge agree again after the
        // ±1 guess above.
        notifyShopCartChanged()
    }

    private fun createShopCartBean(): ShopCartBean {
        val bean = ShopCartBean()
        // Market and shop come from productInfoBean; a missing market id becomes the text "null",
        // and a missing freight becomes a delivery price of 0.
        bean.marketId = productInfoBean?.foodMarketDto?.id.toString()
        bean.marketName = productInfoBean?.foodMarketDto?.name
        bean.deliveryPrice = productInfoBean?.foodMarketDto?.freight ?: 0f
        bean.shopId = productInfoBean?.shopInfoDto?._id
        bean.shopName = productInfoBean?.shopInfoDto?.name
        bean.goods = ArrayList()
        bean.sum = 0
        return bean
    }

    /**
     * Copies display fields from the list row and ties the line to this shop and market. Passing
     * data, or data with a null price, throws NullPointerException. The number starts at 0 because
     * changeShopCart applies the first +1 itself.
     */
    private fun createBuyShopCarBean(data: RecommendCommoditysBean?): BuyShopCarBean {
        val bean = BuyShopCarBean()
        bean.id = data?.id
        bean.title = data?.name
        bean.image = data?.displayImg
        bean.price = data?.price ?: throw NullPointerException()
        bean.unit = data?.unit
        bean.number = 0
        bean.shopId = productInfoBean?.shopInfoDto?._id
        bean.marketId = productInfoBean?.foodMarketDto?.id.toString()
        bean.marketName = productInfoBean?.foodMarketDto?.name.toString()
        bean.isNeedAddress = 1
        return bean
    }

    /**
     * 删除购物车中该商品
     */
    private fun deleteBuyShopCarBeanInShopCart(deleteId: String) {
        loop@ for (it in mNzcsCartBeanList!!) {
            if (it == null) {
                throw NullPointerException()
            }
            if (it.shopId != productInfoBean?.shopInfoDto?._id) {
                continue
            } else {
                val iterator = it.goods?.iterator() ?: continue
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (TextUtils.equals(deleteId, next.id)) {
                        iterator.remove()
                        break@loop
                    }
                }
            }
        }
    }

    /**
     * 删除购物车
     */
    private fun deleteShopCartBeanInhopCart() {
        val iterator = mNzcsCartBeanList?.iterator() ?: return
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next == null) {
                throw NullPointerException()
            }
            if (next.shopId == productInfoBean?.shopInfoDto?._id) {
                if (next.goods.size == 0) {
                    iterator.remove()
                    return
                }
            }
        }
    }


    /**
     * Reloads the stored cart so changes made on other screens show up. mNzcsCartBean must be
     * re-picked because the old reference belongs to the list that was just replaced.
     */
    override fun onResume() {
        super.onResume()
        mNzcsCartBeanList = ShopCartStore.getShopCart(this)
        getShopCartBeanFromLocalCart()
        // Loads a first page only when the list is empty, so coming back keeps the rows already
        // shown.
        if (productAdapter.data.size == 0) {
            refresh()
        }
        notifyShopCartChanged()
    }


    fun refresh() {
        // Setting the cursor to 0 makes requestData's success take its first-page path, which
        // replaces the rows instead of adding to them.
        mParam.lastSequence = 0
        requestData(false)
    }

    /**
     * Loads shop details and goods through mParam. The first page sets the header, replaces the
     * list and looks up market info; later pages are appended. The cursor moves to the last item's
     * sequence each time.
     */
    fun requestData(needService: Boolean) {
        mParam.shopUserId = userId
        LanHanApi().getShopInfo(mParam, object : BaseResponseHandler<BaseResponse<ShopDetailBean>>() {
            override fun emptyData(msg: String?) {
                when {
                    mParam.lastSequence < 0 -> {
                    }
                    mParam.lastSequence == 0L -> {
                    }
                    else -> {
                    }
                }
            }

            public override fun onFailure(statusCode: Int, errorMsg: String?) {
                when {
                    mParam.lastSequence < 0 -> {
                    }
                    mParam.lastSequence == 0L -> {
                    }
                    else -> {
                    }
                }
            }

            public override fun success(data: Any?) {
                if (data is ShopDetailBean) {
                    mShopDetailBean = data

                    // The minimum-order label is refreshed from the shop details on every page.
                    binding.tvMinPrice.text = "￥${data.minAmount}起送"
                    //商家的信息
                    if (mParam.lastSequence == 0L) {
                        mHeader?.setContent(data)
                        productAdapter.setNewData(data.commodiList)
                        if (data.commodiList.isNotEmpty())
                            // Only the first commodity's id is used to fetch the ProductInfoBean
                            // that supplies the market and shop ids for cart matching.
                            queryMarketInfo(data.commodiList[0].id)

                        if (data.commodiList != null) {
                            if (data.commodiList?.size ?: 0 > 0) {
                                // Cursor for the next page is the sequence of the last item
                                // received; an empty page leaves it as it was.
                                mParam.lastSequence = data.commodiList[data.commodiList.size - 1].sequence
                            }
                        }
                    } else {
                        productAdapter.addData(data.commodiList)
                        if (data.commodiList.size > 0) {
                            mParam.lastSequence = data.commodiList[data.commodiList.size - 1].sequence
                        }
                    }
                    notifyShopCartChanged()
                }
            }
        })
    }


    /**
     * An empty id skips the request. On success it stores the product info, then re-picks the cart
     * entry and redraws, because matching needs these ids.
     */
    fun queryMarketInfo(commodityId: String) {
        if (TextUtils.isEmpty(commodityId)) {
            return
        }
        LanHanApi().requestGoodsInfo(commodityId, object : BaseResponseHandler<BaseResponse<ProductInfoBean>>() {
            override fun success(data: Any?) {
                productInfoBean = data as ProductInfoBean
                getShopCartBeanFromLocalCart()
                notifyShopCartChanged()
            }
        })
    }

    /**
     * Adds up the numbers in this shop's cart entry and copies each goods line's number onto the
     * list row with the same id, zeroing the other rows first. Example: goods A×2 and B×1 show "3"
     * on the badge, A's row shows 2, B's row 1 and every other row 0.
     */
    fun notifyShopCartChanged() {
        var sum = 0
        if (mNzcsCartBean?.goods != null && mNzcsCartBean!!.goods.size > 0) {
            for (it in mNzcsCartBean!!.goods) {
                sum += it.number
            }
            for (it in productAdapter.data) {
                it.number = 0
                if (mNzcsCartBean?.goods != null) {
                    for (it2 in mNzcsCartBean!!.goods) {
                        if (it.id == (it2.id)) {
                            it.number = it2.number
                        }
                    }
                }
            }

        } else {
            for (it in productAdapter.data) {
                it.number = 0
            }
        }
        // The adapter is redrawn only when it has rows.
        if (isNotEmpty(productAdapter.data)) {
            productAdapter.notifyDataSetChanged()
        }
        // Any item in the cart shows the money area, the badge and the settle button and switches
        // the cart icon; an empty cart hides all three.
        if (sum > 0) {
            binding.layMoney.visibility = View.VISIBLE
            binding.tvCartCount.visibility = View.VISIBLE
            binding.btnSettleSub.visibility = View.VISIBLE
            binding.tvCartCount.text = sum.toString() + ""
            binding.ivCart.setImageResource(R.drawable.shop_icon_cart_enabled)
        } else {
            binding.layMoney.visibility = View.GONE
            binding.tvCartCount.visibility = View.GONE
            binding.btnSettleSub.visibility = View.GONE
            binding.ivCart.setImageResource(R.drawable.shop_icon_cart_normal)
        }
        cartSum = sum
        setSettlementMoney()
    }

    /**
     * Totals price × number over this shop's goods lines. Example: price 2.5 with number 3 plus
     * price 4 with number 1 gives 11.5. The total is passed through JavaUtils.getFloat before it
     * is shown.
     */
    fun setSettlementMoney() {
        var totalMoney = 0.0f
        if (mNzcsCartBean != null) {
            if (mNzcsCartBean?.goods != null) {
                for (its in mNzcsCartBean!!.goods) {
                    totalMoney += its.price.toFloat() * its.number
                    for (i in 0 until mItList.size) {
                        if (mItList[i].id == its.id) {
                            mItList[i].number++
                        } else {
                            mItList.add(its)
                        }

                    }
                }
            }
        }
        binding.tvSettlement.text = (JavaUtils.getFloat(totalMoney)).toString()
    }


    public override fun bindViewMode(binding: ActivityNewNzcsDetailNewBinding?, vModel: BaseVM?) {
        binding?.vmodel = vModel
    }

    /**
     * 选择一级菜单
     */
    private fun selectMainCategory(position: Int = 0) {
        lastTimeSelectPos = position
        LHLog.e("chenghao", "selectMainCategory() position=$position")
        for ((index, value) in categoryAdapter.data.withIndex()) {
            categoryAdapter.data[index].isSelected = index == position
            categoryAdapter.data[index].isShowing = index == position
        }
        if (isNotEmpty(productAdapter.data)) {
            productAdapter.notifyDataSetChanged()
        }
        val mainBranch = categoryList[position]
        LHLog.e("---mainBranch", "selectMainCategory() position=" + categoryList[position])
        // The relation1 title follows the category only when the category has exactly one spec
        // group.
        if (mainBranch.specsList.size == 1) {
            binding.relationTitle1.text = mainBranch.specsList[0].categoryName
        }
        LHLog.e("---productQueryParam.categoryId", "productQueryParam.categoryId=" + productQueryParam.categoryId + "mainBranch.categoryId=" + mainBranch.categoryId)
        if (productQueryParam.categoryId != mainBranch.categoryId) {
            productQueryParam.categoryId = mainBranch.categoryId
            productQueryParam.childCategoryId = ""
            productQueryParam.specList.clear()
            specsArr[0] = null
            specsArr[1] = null
        }

        showMainCategoryPopup(binding.rvMenu, mainBranch.categoryList)
    }

    /**
     * 一级菜单下二级菜单选择与非选择的状态
     */
    private fun clearCategoryShowing() {
        for ((index, value) in categoryAdapter.data.withIndex()) {
            categoryAdapter.data[index].isShowing = false
            categoryAdapter.notifyDataSetChanged()
            if (isNotEmpty(productAdapter.data)) {
                productAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 显示一级菜单
     */
    private fun showMainCategoryPopup(view: View, list: ArrayList<NZCSCategoryMainBranchSubItem>) {
        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_nzcs_single_choice_popup, null)
        val gridChoice = rootView.findViewById<CustomGridView>(R.id.grid_choice)!!
        gridChoice.layoutParams.width = resources.displayMetrics.widthPixels
        gridChoice.adapter = GridChoiceAdapter(this, list, productQueryParam.childCategoryId)
        gridChoice.setOnItemClickListener { parent, view, position, id ->
            LHLog.e("---productQueryParam.childCategoryId", "productQueryParam.childCategoryId=" + productQueryParam.childCategoryId + "list[position].categoryId=" + list[position].categoryId)
            // Picking the item already chosen only closes the popup. A new pick stores its id,
            // renames the tab after it and reloads from the first page.
            if (productQueryParam.childCategoryId != list[position].categoryId) {
                productQueryParam.childCategoryId = list[position].categoryId
                categoryAdapter.data[lastTimeSelectPos].categoryName = list[position].categoryName
                categoryAdapter.notifyDataSetChanged()
                requestProductList()
            }

            mainCategoryPopupWindow?.dismiss()
        }
        // A new PopupWindow is built on every open. Focusable plus outside-touchable with a
        // background drawable lets a tap outside dismiss it.
        mainCategoryPopupWindow = PopupWindow(this)
        mainCategoryPopupWindow?.isOutsideTouchable = true
        mainCategoryPopupWindow?.isFocusable = true
        mainCategoryPopupWindow?.contentView = rootView
        mainCategoryPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_gray_popup_half_round))
        mainCategoryPopupWindow?.width = resources.displayMetrics.widthPixels
        mainCategoryPopupWindow?.setOnDismissListener {
            clearCategoryShowing()
        }
        mainCategoryPopupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * 规格一筛选
     */
    private fun showRelationPopup1(view: View, list: ArrayList<NZCSCategoryMainBranchSubItem>, specId: String) {
        binding.relationXiala1.setImageResource(R.drawable.icon_shangla)
        binding.relationTitle1.setTextColor(Color.parseColor("#55BC99"))
        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_nzcs_single_choice_popup, null)
        val gridChoice = rootView.findViewById<CustomGridView>(R.id.grid_choice)!!
        gridChoice.layoutParams.width = resources.displayMetrics.widthPixels
        val checkId = if (specsArr[0] != null) specsArr[0]!!.childSpecId else ""
        gridChoice.adapter = GridChoiceAdapter(this, list, checkId)
        gridChoice.setOnItemClickListener { parent, view, position, id ->
            val specItem = NZCSQueryParam.SpecItem()
            specItem.specId = specId
            specItem.childSpecId = list[position].categoryId
            binding.relationTitle1.text = list[position].categoryName
            productQueryParam.specList.remove(specsArr[0])
            productQueryParam.specList.add(specItem)
            specsArr[0] = specItem
            requestProductList()
            mainCategoryPopupWindow?.dismiss()
        }
        mainCategoryPopupWindow = PopupWindow(this)
        mainCategoryPopupWindow?.isOutsideTouchable = true
        mainCategoryPopupWindow?.isFocusable = true
        mainCategoryPopupWindow?.contentView = rootView
        mainCategoryPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_gray_popup_half_round))
        mainCategoryPopupWindow?.width = resources.displayMetrics.widthPixels
        mainCategoryPopupWindow?.setOnDismissListener {
            binding.relationXiala1.setImageResource(R.drawable.icon_xiala)
            binding.relationTitle1.setTextColor(Color.parseColor("#1C1C1C"))
        }
        mainCategoryPopupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * 规格二筛选
     */
    private fun showRelationPopup2(view: View, list: ArrayList<NZCSCategoryMainBranchSubItem>, specId: String) {
        binding.relationXiala2.setImageResource(R.drawable.icon_shangla)
        binding.relationTitle2.setTextColor(Color.parseColor("#55BC99"))
        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_nzcs_single_choice_popup, null)
        val gridChoice = rootView.findViewById<CustomGridView>(R.id.grid_choice)!!
        gridChoice.layoutParams.width = resources.displayMetrics.widthPixels
        // The checked item is the child spec already in slot 1, so reopening shows the current
        // choice.
        val checkId = if (specsArr[1] != null) specsArr[1]!!.childSpecId else ""
        gridChoice.adapter = GridChoiceAdapter(this, list, checkId)
        gridChoice.setOnItemClickListener { parent, view, position, id ->
            val specItem = NZCSQueryParam.SpecItem()
            specItem.specId = specId
            specItem.childSpecId = list[position].categoryId
            binding.relationTitle2.text = list[position].categoryName
            productQueryParam.specList.remove(specsArr[1])
            productQueryParam.specList.add(specItem)
            specsArr[1] = specItem
            requestProductList()
            mainCategoryPopupWindow?.dismiss()
        }
        mainCategoryPopupWindow = PopupWindow(this)
        mainCategoryPopupWindow?.isOutsideTouchable = true
        mainCategoryPopupWindow?.isFocusable = true
        mainCategoryPopupWindow?.contentView = rootView
        mainCategoryPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_gray_popup_half_round))
        mainCategoryPopupWindow?.width = resources.displayMetrics.widthPixels
        mainCategoryPopupWindow?.setOnDismissListener {
            binding.relationXiala2.setImageResource(R.drawable.icon_xiala)
            binding.relationTitle2.setTextColor(Color.parseColor("#1C1C1C"))
        }
        mainCategoryPopupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * 价格与更新时间筛选
     */
    private fun showPriceCategoryPopup(view: View) {
        binding.multiTitle.setTextColor(Color.parseColor("#55BC99"))
        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_nzcs_multiple_choice_popup, null)
        val priceMin = rootView.findViewById<EditText>(R.id.price_min)!!
        val priceMax = rootView.findViewById<EditText>(R.id.price_max)!!
        val updateInThree = rootView.findViewById<TextView>(R.id.update_in_three)!!
        val updateInSeven = rootView.findViewById<TextView>(R.id.update_in_seven)!!
        val reset = rootView.findViewById<TextView>(R.id.reset)!!
        val ensure = rootView.findViewById<TextView>(R.id.ensure)!!

        if (!TextUtils.isEmpty(productQueryParam.priceMin)) {
            priceMin.setText(productQueryParam.priceMin)
        }
        if (!TextUtils.isEmpty(productQueryParam.priceMax)) {
            priceMax.setText(productQueryParam.priceMax)
        }
        if (productQueryParam.updateFlag == "3") {
            updateInThree.setTextColor(Color.parseColor("#FFFFFF"))
            updateInThree.setBackgroundResource(R.drawable.shape_green_round_14)
        } else {
            updateInThree.setTextColor(Color.parseColor("#1C1C1C"))
            updateInThree.setBackgroundResource(R.drawable.shape_white_round_14)
        }
        if (productQueryParam.updateFlag == "7") {
            updateInSeven.setTextColor(Color.parseColor("#FFFFFF"))
            updateInSeven.setBackgroundResource(R.drawable.shape_green_round_14)
        } else {
            updateInSeven.setTextColor(Color.parseColor("#1C1C1C"))
            updateInSeven.setBackgroundResource(R.drawable.shape_white_round_14)
        }

        // Local to this popup, so it starts empty each time; confirming without tapping a chip
        // keeps the earlier updateFlag.
        var updateStr = ""
        // 选中"三天内更新"
        updateInThree.setOnClickListener {
            updateStr = "3"
            updateInThree.setTextColor(Color.parseColor("#FFFFFF"))
            updateInThree.setBackgroundResource(R.drawable.shape_green_round_14)
            updateInSeven.setTextColor(Color.parseColor("#1C1C1C"))
            updateInSeven.setBackgroundResource(R.drawable.shape_white_round_14)
        }
        // 选中"七天内更新"
        updateInSeven.setOnClickListener {
            updateStr = "7"
            updateInSeven.setTextColor(Color.parseColor("#FFFFFF"))
            updateInSeven.setBackgroundResource(R.drawable.shape_green_round_14)
            updateInThree.setTextColor(Color.parseColor("#1C1C1C"))
            updateInThree.setBackgroundResource(R.drawable.shape_white_round_14)
        }
        // Clears the price range and sets updateFlag back to "0", leaving category and spec
        // filters as they are.
        reset.setOnClickListener {
            productQueryParam.priceMin = ""
            productQueryParam.priceMax = ""
            productQueryParam.updateFlag = "0"
            requestProductList()
            priceCategoryPopupWindow?.dismiss()
        }
        ensure.setOnClickListener {
            if (!TextUtils.isEmpty(updateStr)) {
                productQueryParam.updateFlag = updateStr
            }
            // An empty box keeps the previous value rather than clearing it. Example: priceMin was
            // "10", the box is emptied and confirmed, and it stays "10"; only reset clears it.
            if (!TextUtils.isEmpty(priceMin.text)) {
                productQueryParam.priceMin = priceMin.text.toString()
            }
            if (!TextUtils.isEmpty(priceMax.text)) {
                productQueryParam.priceMax = priceMax.text.toString()
            }
            requestProductList()
            priceCategoryPopupWindow?.dismiss()
        }

        priceCategoryPopupWindow = PopupWindow(this)
        priceCategoryPopupWindow?.isOutsideTouchable = true
        priceCategoryPopupWindow?.isFocusable = true
        priceCategoryPopupWindow?.contentView = rootView
        priceCategoryPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_white_round_14))
        priceCategoryPopupWindow?.width = resources.displayMetrics.widthPixels
        priceCategoryPopupWindow?.setOnDismissListener {
            binding.multiTitle.setTextColor(Color.parseColor("#1C1C1C"))
        }
        priceCategoryPopupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * 获取商家信息
     */
    private fun requestShopInfo(shopUserId: String) {
        val param = ReqShopInfoParam()
        param.shopUserId = shopUserId
        Log.i("---mParam", "" + Gson().toJson(param))
        LanHanApi().getShopInfo(param, object : BaseResponseHandler<BaseResponse<ShopDetailBean>>() {
            override fun success(data: Any?) {
                if (data is ShopDetailBean) {
                    mShopDetailBean = data
                    binding.tvMinPrice.text = "￥${data.minAmount}起送"
                    NzcsDetailActivityRequestShopInfo1(this@NzcsDetailActivity).success(data)
                }
            }
        })
    }

    /**
     * 获取商家店铺分类
     */
    private fun requestShopCategory(shopUserId: String) {
        val param = ReqShopInfoParam()
        param.shopUserId = shopUserId
        Log.i("---requestParams", "" + Gson().toJson(param))
        LanHanApi().requestShopCategoryTree(param, object : BaseResponseHandler<BaseResponse<NZCSCategoryBean>>() {
            override fun success(data: Any?) {
                if (data is NZCSCategoryBean) {
                    // categoryList is replaced by this shop's categories so it matches the adapter.
                    categoryList.clear()
                    categoryList.addAll(data.categoryList)
                    LHLog.i("---categoryList", "" + categoryList)
                    data.categoryList[0].isShowing = true
                    categoryAdapter.setNewData(data.categoryList)
                    val defaultCheckMainBranch = categoryList[0]
                    if (defaultCheckMainBranch != null) {
                        if (defaultCheckMainBranch.specsList.size == 1) {
                            binding.relationTitle1.text = defaultCheckMainBranch.specsList[0].categoryName
                        }
                    }
                }
            }

            // A failure is shown as a toast; an empty reply leaves the tabs unchanged.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtils.SingleToastUtil(this@NzcsDetailActivity, errorMsg)
            }

            override fun emptyData(msg: String?) {
            }
        })
    }

    /**
     * 选择不同收货地址时调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        // Only events with type 100 are handled. The region codes are sent to requestLatestShop,
        // and the shop user id it returns replaces the current one.
        Log.e("gacmy", "receiveSelectAddr")
        if (event.type == 100) {
            val param = LatParam()
            param.province = event.provinceCode
            param.city = event.cityCode
            param.county = event.areaCode
            param.town = event.townCode
            LanHanApi().requestLatestShop(param, object : BaseResponseHandler<BaseResponse<ShopUserId>>() {
                override fun success(data: Any?) {
                    if (data is ShopUserId) {
                        // Switching shops resets the tab position and the category and spec
                        // filters, but keeps the price and update filters. It then reloads
                        // categories, shop details and the first product page for the new shop.
                        lastTimeSelectPos = 0
                        userId = data.userId
                        productQueryParam.userId = data.userId
                        productQueryParam.categoryId = ""
                        productQueryParam.childCategoryId = ""
                        productQueryParam.specList.clear()
                        specsArr[0] = null
                        specsArr[1] = null
                        requestShopCategory(data.userId)
                        requestShopInfo(data.userId)
                        requestProductList()
                    }
                }

            })
        }

    }

    /**
     * 初始化AppBar的监听
     */
    private fun initAppBarStatus() {
        // fraction is 1 with the bar fully expanded (offset 0) and 0 fully collapsed (offset
        // -range), clamped at 0. Example: range 300 and offset -150 give fraction 0.5 and alpha
        // 127.5, which becomes 127 in the gray argb color.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var range = appBarLayout.totalScrollRange
            var fraction = (verticalOffset + range) * 1.0f / range
            if (fraction < 0) fraction = 0f
            var alpha = (1 - fraction) * 255
            var color = Color.argb(alpha.toInt(), 133, 133, 133)
        })
    }

    /**
     * 请求更多
     */
    override fun onLoadMore() {
        // Continues from productQueryParam.lastSequence, which the last page request set.
        requestMoreProduct()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_nzcs_detail_new
    }

    /**
     * Resets the cursor and empties the list before the request, so old rows go even if the reply
     * fails. On success it sets the rows, moves the cursor to the last item's sequence, tells the
     * list that more may follow, and copies cart quantities onto the new rows.
     */
    private fun requestProductList() {
        LHLog.e("requestProductList", productQueryParam.toString())
        productQueryParam.lastSequence = 0
        productAdapter.clear()
        LanHanApi().requestShopProductList(productQueryParam, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val beans: ArrayList<RecommendCommoditysBean> = data as ArrayList<RecommendCommoditysBean>
                    productAdapter.setNewData(beans)
                    productQueryParam.lastSequence = beans[beans.size - 1].sequence
                    binding.refreshlayout.loadMoreFinish(false, true)
                    notifyShopCartChanged()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.loadMoreError(statusCode, errorMsg)
            }

            override fun emptyData(msg: String?) {
                // Empty reply: reported to the list as empty data with nothing more to load, which
                // stops load-more.
                binding.refreshlayout.loadMoreFinish(true, false)
            }
        })
    }

    /**
     * Sends the current filters with the cursor as it stands, appends the returned rows, and moves
     * the cursor to the last one's sequence.
     */
    private fun requestMoreProduct() {
        LHLog.e("requestMoreProduct", productQueryParam.toString())
        LanHanApi().requestShopProductList(productQueryParam, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val beans: ArrayList<RecommendCommoditysBean> = data as ArrayList<RecommendCommoditysBean>
                    productAdapter.addData(beans)
                    productQueryParam.lastSequence = beans[beans.size - 1].sequence
                    binding.refreshlayout.loadMoreFinish(false, true)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.loadMoreError(statusCode, errorMsg)
            }

            override fun emptyData(msg: String?) {
                binding.refreshlayout.loadMoreFinish(true, false)
            }
        })
    }

    /**
     * Looping banner adapter over the shop's images. getRealCount gives the real image count, and
     * getView indexes imgs with the position it receives.
     */
    inner class ImageLoopAdapter(var imgs: ArrayList<ShopDetailBean.ImagesBean>, viewPager: RollPagerView) : LoopPagerAdapter(viewPager) {

        override fun getRealCount(): Int {
            return imgs.size

        }

        /**
         * Each page is a square as wide as the screen, with 5-pixel rounded corners and
         * center-cropped, loaded through ImageUtils.
         */
        override fun getView(container: ViewGroup, position: Int): View {
            val riv = RoundedImageView(container.context)
            riv.setScaleType(ImageView.ScaleType.CENTER_CROP)
            val screenWidth = DimenUtils.getScreenWidth()
            riv.setCornerRadius(5f, 5f, 5f, 5f)
            riv.layoutParams = ViewGroup.LayoutParams(screenWidth, screenWidth)
            val it = imgs[position]
            ImageUtils.loadImage(it.image, riv)
            return riv
        }
    }
}
