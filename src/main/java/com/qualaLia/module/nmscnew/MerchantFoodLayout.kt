/*
 * Runs a market's food page: a side list of categories next to a product list, plus a shop cart
 * grouped by shop that is stored through ShopCartStore and copied onto the product rows.
 * setMarketBean starts it. The category response selects the first category and fetches its
 * products, and the stored cart is reloaded so its counts land on the rows. Plus and minus taps on
 * a row change a line by one through changeShopCart, while the spec dialog and typed quantities
 * set a line to an exact number through changeShopCartManualInput. Both save the cart and end in
 * notifyShopCartChanged, which recounts the totals and the price and passes them to
 * NewMmscDetailActivity when that is the context. Cart taps first need productInfo, marketId and
 * marketName, which queryMarketInfo fills from the first listed product; until those are set, a
 * tap starts that request and the tap itself is not applied.
 */
package com.qualaLia.module.nmscnew

import android.content.Context
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.dialog.DialogUtils
import com.cyrevan.base.widget.imagepicker.internal.ui.widget.MediaGridInset
import com.cyrevan.base.widget.toast.ToastUtils
import com.google.gson.Gson
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.entity.BuyShopCarBean
import com.qualaLia.entity.CategoryCommodityBean
import com.qualaLia.entity.GoodSpec
import com.qualaLia.entity.GoodsDetailsBean
import com.qualaLia.entity.MarketBean
import com.qualaLia.entity.MarketCategoryBean
import com.qualaLia.entity.ProductInfoBean
import com.qualaLia.entity.ShopCartBean
import com.qualaLia.module.shopcart.ShopCartStore
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqCategoryCommodityParams
import com.qualaLia.ui.adapter.SpecAdapter
import com.qualaLia.utils.LanHanUtils

/**
 * Implements ScrollableViewProvider by exposing the product list. Implements
 * NewNmscProductAdapter.IShopCartChange so that a quantity typed on a row comes back here as an
 * exact cart quantity.
 */
class MerchantFoodLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
        ScrollableViewProvider, NewNmscProductAdapter.IShopCartChange {
    /**
     * Product lists per categoryId, so returning to a category skips the network. Lists are only
     * stored when no search keyword is active.
     */
    private var commodityMap: MutableMap<Int, ArrayList<CategoryCommodityBean>>
    /**
     * Category list shown in vSide; its selectedIndex marks the current row.
     */
    var mSideAdapter = SideAdapter(null)
    var mProductAdapter = NewNmscProductAdapter()
    /**
     * Set by setMarketBean. Its foodMarketId filters which cart lines count toward the badge total
     * and the price, and it is needed by every product request.
     */
    var mMarketBean: MarketBean? = null
    /**
     * Cart as one ShopCartBean per shop, each holding BuyShopCarBean lines and a running sum of
     * units; the whole list is saved after every change.
     */
    var mShopCarBeanList: MutableList<ShopCartBean> = java.util.ArrayList()
    /**
     * The category whose products are shown. A null value or categoryId 0 routes the product
     * request to the keyword query.
     */
    var selectedCategory: MarketCategoryBean? = null
    /**
     * Empty or blank means no search is active; only then are results cached in commodityMap.
     */
    var searchKeyword: String = ""
    /**
     * Total units in the cart for this market; notifyShopCartChanged overwrites it with a fresh
     * recount. clickSettle opens the cart only while it is above zero.
     */
    var cartSum = 0
    /**
     * Together with recommendHeight, this caps how far the side list is shifted up as the product
     * list scrolls.
     */
    var topHeight = 0
    var recommendHeight = 0
    var inInput = true
    /**
     * Quantity field of the spec dialog most recently opened; it is reassigned each time
     * initBottomDialog builds a dialog.
     */
    var tvCount: EditText? = null
    /**
     * Quantity the spec dialog will commit. The dialog's text watcher keeps it equal to the typed
     * number.
     */
    var count = 1
    /**
     * marketName and marketId are filled from productInfo by queryMarketInfo; all three being
     * present is the readiness check used before cart taps.
     */
    var marketName: String? = null
    var marketId: String? = null
    var is_add = false
    /**
     * Once this is non-null, queryMarketInfo returns right away, so no further info request is
     * sent.
     */
    var productInfo: ProductInfoBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_page_food_layout, this)
        initialData()
        // Assigned after initialData, which only wires adapters and listeners and does not read
        // the map.
        commodityMap = mutableMapOf()
    }

    override fun totalPriceAndGoods(): MutableList<GoodsDetailsBean> {
        TODO("not implemented")
    }

    /**
     * The number on cat is taken as the exact new quantity, not as a step.
     */
    override fun notifyShopCartNumberChanged(cat: CategoryCommodityBean) {
        //修改购物车数据
        changeShopCartManualInput(cat, cat.number)
    }

    /**
     * Sets the cart line for data, and for its selected spec if it has specs, to exactly count
     * units. A count of 0 on an existing line removes that line; on a new line it becomes 1.
     * Example: a line holding 3 set to 5 gives oldNumber 3 and a difference of +2, which is added
     * to cartSum and to the shop's sum. Set to 0, the difference is -3 and the line is removed.
     * The shop group itself is dropped when its sum reaches 0.
     */
    fun changeShopCartManualInput(data: CategoryCommodityBean?, count: Int) {
        var is_need_add_shop = false
        // A shop group is created on first use so the new line below has a group to join.
        is_need_add_shop = mShopCarBeanList.any { it.shopId == data?.shopUserId }

        if (!is_need_add_shop) {
            var cartBean = ShopCartBean()
            cartBean.marketId = mMarketBean?.foodMarketId
            cartBean.marketName = mMarketBean?.name
            cartBean.deliveryPrice = productInfo?.foodMarketDto?.freight ?: 0F
            cartBean.shopId = data?.shopUserId
            cartBean.shopName = data?.shopName
            cartBean.goods = ArrayList()
            // The group starts at 0, so the difference applied further down gives it its first
            // units.
            cartBean.sum = 0
            mShopCarBeanList.add(cartBean)
        }
        var bean: BuyShopCarBean? = null
        // Scans all shops, and the last matching line wins.
        for (item in mShopCarBeanList) {
            if (item.goods != null && item.goods!!.isNotEmpty()) {
                for (i in item.goods!!) {
                    // A product without specs matches by id alone.
                    if (data?.subInfo.isNullOrEmpty()) {
                        if (i.id == data?.id) {
                            bean = i
                        }
                    } else {
                        // A product with specs matches a line with the same id that carries the id
                        // of a spec currently selected on data. Example: with spec A selected and
                        // B not, a line holding spec A matches, while a line holding only B does
                        // not.
                        for (j in data?.subInfo!!) {
                            if (i.goodSpecList != null && i.goodSpecList!!.size > 0) {
                                for (m in i.goodSpecList!!) {
                                    if (i.id == data.id) {
                                        //判断商品规格
                                        if (m.id == j.id && j.isSelected!!) {
                                            bean = i
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        var deleteGoodsId: String = ""
        // The line's number before this change; the cart sums below move by the difference.
        var oldNumber = 0
        //商品为null时
        if (bean == null) {
            // A new line copies the product's display fields. Its oldNumber stays 0, so the whole
            // quantity counts as added.
            bean = BuyShopCarBean()
            bean.id = data?.id
            bean.title = data?.name
            bean.image = data?.imageUrl ?: ""
            bean.price = data?.price ?: 0.0
            bean.unit = data?.unit
            var goodsDetailsBean: GoodSpec
            var goodSpecBeanList: MutableList<GoodSpec> = ArrayList<GoodSpec>()

            //判断是否有规格
            if (!data?.subInfo.isNullOrEmpty()) {
                for (i in data?.subInfo!!) {
                    goodsDetailsBean = GoodSpec()
                    //if被选中
                    if (i.isSelected!!) {
                        //保存选中规格
                        goodsDetailsBean.id = i.id
                        goodsDetailsBean.price = i.price
                        goodsDetailsBean.name = i.name
                        goodsDetailsBean.unitPrice = i.unitPrice
                        goodSpecBeanList.add(goodsDetailsBean)
                        bean.goodSpecList = goodSpecBeanList
                    }
                }
            }

            // A new line never starts at 0.
            if (count == 0) {
                bean.number = 1
            } else {
                bean.number = count
            }
            bean.shopId = data?.shopUserId
            bean.marketId = mMarketBean?.foodMarketId
            bean.marketName = mMarketBean?.name
            bean.isNeedAddress = 1
            // The group for this shop exists at this point because of the step above.
            for (cart in mShopCarBeanList) {
                if (cart.shopId == data?.shopUserId) {
                    cart.goods?.add(bean)
                }
            }
        } else {
            // Saved before the overwrite so the sums can move by the difference.
            oldNumber = bean.number
            bean.number = count
            if (bean.number < 0) {
                bean.number = 0
            }
            if (bean.number == 0) {
                // Serves only as a flag here; the removal below compares by identity.
                deleteGoodsId = bean.id ?: ""
            }
        }

        // Only that line is removed, not another spec's line of the same product.
        if (deleteGoodsId.isNotEmpty()) {
            for (cart in mShopCarBeanList) {
                if (cart.shopId == data?.shopUserId) {
                    val iterator = cart.goods?.iterator()
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            if (bean === iterator.next()) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                }
            }
        }

        // Clamped before the difference is added, so a stale negative total does not carry into
        // the new one.
        if (cartSum < 0) {
            cartSum = 0
        }

        // Example: a new line with count 2 adds 2; an existing line going from 4 to 1 subtracts 3.
        cartSum += bean.number - oldNumber

        Log.i("---cartSum", "${cartSum}")

        for (cartBean in mShopCarBeanList) {
            if (cartBean.shopId == data?.shopUserId) {
                // The shop's sum moves by the same difference and is floored at 0.
                cartBean.sum = cartBean.sum?.plus((bean.number - oldNumber))
                if (cartBean?.sum ?: 0 < 0) {
                    cartBean?.sum = 0
                }
                Log.i("---cartBean?.sumReduce---", "${cartBean?.sum}")
                if (cartBean?.sum ?: 0 == 0) {
                    // 使用迭代器安全地移除元素
                    val iterator = mShopCarBeanList.iterator()
                    while (iterator.hasNext()) {
                        if (cartBean?.shopId == iterator.next().shopId) {
                            iterator.remove()
                            break
                        }
                    }
                    // Leaves the outer loop at once because it iterates the same list the iterator
                    // just changed.
                    break
                }
            }
        }

        // The cart is saved before the refresh. notifyShopCartChanged then replaces cartSum with a
        // total recounted from the lines of this market.
        ShopCartStore.saveShopCart(context, mShopCarBeanList)
        notifyShopCartChanged()
    }

    /**
     * Wires the product list, the scroll link between the two lists, and the category list. It
     * runs from init, after the layout is inflated, so the views exist.
     */
    private fun initialData() {
        findViewById<RecyclerView>(R.id.vRecycler)!!.run {
            adapter = mProductAdapter
            // Gives the adapter the context and this layout, which implements its IShopCartChange
            // callback.
            mProductAdapter.initContext(context, this@MerchantFoodLayout)
            mProductAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View?,
                        position: Int
                ) {
                    // Opens the product detail for the tapped row's id.
                    JumpUtils.startProductDetail(context, mProductAdapter.data[position].id)
                }
            })
            // Plus and minus on a row change the cart by one unit. If market info is not loaded,
            // the tap only starts queryMarketInfo and is not applied.
            mProductAdapter.setAddCarListener(object : NewNmscProductAdapter.AddCarListener {
                override fun reduceCar(data: CategoryCommodityBean) {
                    //判断数据是否请求完毕
                    if (productInfo != null && !marketId.isNullOrEmpty() && !marketName.isNullOrEmpty()) {
                        changeShopCart(data, false)
                    } else {
                        //未请求成功则进行加载
                        queryMarketInfo(data, false, false)
                    }
                }

                override fun addCar(data: CategoryCommodityBean) {
                    //判断数据是否请求完毕
                    if (productInfo != null && !marketId.isNullOrEmpty() && !marketName.isNullOrEmpty()) {
                        changeShopCart(data, true)
                    } else {
                        //未请求成功则进行加载
                        queryMarketInfo(data, true, false)
                    }
                }
            })

            // Products with specs open the spec dialog instead, under the same readiness check.
            mProductAdapter.setSpecListener(object : NewNmscProductAdapter.SpecListener {
                override fun showSpecDialog(data: CategoryCommodityBean) {
                    //判断数据是否请求完毕
                    if (productInfo != null && !marketId.isNullOrEmpty() && !marketName.isNullOrEmpty()) {
                        Log.i("---specData---", "${Gson().toJson(data)}")
                        initBottomDialog(data)
                    } else {
                        //未请求成功则进行加载
                        queryMarketInfo(data, false, false)
                    }
                }
            })
        }

        findViewById<RecyclerView>(R.id.vRecycler)!!.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Accumulated scroll, negated so that scrolling the list up gives a negative value
            // that matches translationY.
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy -= dy
                // 侧栏跟随列表上移，最多移动顶部分类与推荐区的高度
                val translation = if (totalDy > -(topHeight + recommendHeight)) {
                    totalDy
                } else {
                    -(topHeight + recommendHeight)
                }
                findViewById<RecyclerView>(R.id.vSide)!!.translationY = translation.toFloat()
            }
        })

        with(findViewById<RecyclerView>(R.id.vSide)!!) {
            // Its own nested scrolling is off, so only the translation above moves it with the
            // product list.
            this.isNestedScrollingEnabled = false
            adapter = mSideAdapter
            // Tapping the row that is already selected does nothing; any other row updates the
            // selection and loads that category's products.
            mSideAdapter.setOnItemClickListener { adapter, _, position ->
                if (mSideAdapter.selectedIndex != position) {
                    mSideAdapter.selectedIndex = position
                    mSideAdapter.notifyDataSetChanged()
                    selectedCategory = mSideAdapter.data[position]
                    refreshCategoryCommodityList()
                }
            }
        }
    }

    /**
     * Builds and shows the spec picker for a product. The quantity is prefilled from the cart line
     * of the selected spec. The plus and minus buttons edit only the text, and add-to-cart commits
     * that number as an exact quantity. Everything but the close button is set up only when the
     * product has specs.
     */
    private fun initBottomDialog(data: CategoryCommodityBean?) {

        //商品规格选择弹框
        val mBottomSheetDialog = BottomSheetDialog(context, R.style.PromptDialogStyle)
        val view: View =
                View.inflate(context, R.layout.activity_new_choose_spec, null)

        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        val mDialogWindow = mBottomSheetDialog.window
        // 设置显示动画
        mDialogWindow?.setGravity(Gravity.BOTTOM)
        val wl = mDialogWindow?.attributes
        // The window comes from the dialog; height wraps the content and width fills the screen,
        // sliding in from the bottom.
        wl!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.windowAnimations = R.style.bottom_dialog_animation
        mBottomSheetDialog.window?.attributes = wl


        val rvSpec = view.findViewById<RecyclerView>(R.id.rv_spec)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val tvGoodsName = view.findViewById<TextView>(R.id.tv_goods_name)
        val ivAddCar = view.findViewById<RelativeLayout>(R.id.iv_addcar)
        val ivReduceCar = view.findViewById<RelativeLayout>(R.id.iv_cutcar)
        val ivAddCart = view.findViewById<ImageView>(R.id.iv_add_to_cart)
        tvCount = view.findViewById<EditText>(R.id.tv_count)
        val ivCloseDialog = view.findViewById<ImageView>(R.id.iv_close_dialog)
        val imgProduct = view.findViewById<ImageView>(R.id.iv_goods_img)

        if (!data?.subInfo.isNullOrEmpty()) {

            var contentList: MutableList<GoodSpec> = ArrayList<GoodSpec>()

            // contentList holds the same GoodSpec objects as data.subInfo, not copies, so a change
            // to isSelected through either list is visible in both.
            for (spec in data?.subInfo!!) {
                val goodsDetailsBean: GoodSpec = GoodSpec()
                // A spec picked in an earlier dialog is no longer selected.
                spec.isSelected = false
                contentList.add(spec)
            }

            LanHanUtils.loadImg(data?.imageUrl, imgProduct)

            //默认选中第一个
            var firstSpec = data?.subInfo!!.get(0)
            // Marks the first spec, and only it, selected on data itself, so the cart lookups
            // below and in changeShopCartManualInput match it.
            firstSpec.isSelected = true
            // The price shown is the first spec's price, matching the spec selected by default.
            tvPrice?.text = "￥" + data?.subInfo?.get(0)?.price

            // The same match as in changeShopCartManualInput. With only the first spec selected,
            // it finds the cart line for that spec.
            var bean: BuyShopCarBean? = null
            for (item in mShopCarBeanList) {
                //如果有则去判断是否有商品
                if (item.goods != null && item.goods!!.isNotEmpty()) {
                    for (i in item.goods!!) {
                        if (!data?.subInfo.isNullOrEmpty()) {
                            for (j in data?.subInfo!!) {
                                if (i.goodSpecList != null && i.goodSpecList!!.size > 0) {
                                    for (m in i.goodSpecList!!) {
                                        if (i.id == data.id) {
                                            //判断商品规格
                                            if (m.id == j.id && j.isSelected!!) {
                                                bean = i
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

            //商品为null时
            if (bean == null) {
                // With no matching line the field starts at 1; otherwise it shows the line's
                // current quantity.
                tvCount?.text = Editable.Factory.getInstance().newEditable("1")
            } else {
                tvCount?.text = Editable.Factory.getInstance().newEditable(bean.number.toString())
            }
            // The watcher below is not attached yet, so count is set to the prefilled quantity here.
            count = bean?.number ?: 1

            tvGoodsName?.text = data?.name
            (rvSpec?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Specs are shown three per row.
            rvSpec?.layoutManager = GridLayoutManager(context, 3)
            rvSpec?.addItemDecoration(MediaGridInset(3, 10, false))

            val specAdapter = SpecAdapter(contentList, context)
            rvSpec?.adapter = specAdapter

            // The dialog is shown only when hosted by NewMmscDetailActivity.
            if (context is NewMmscDetailActivity) {
                mBottomSheetDialog.show()
            }

            // Attached after the prefill, so from here on every text change, including those made
            // by the buttons, updates count.
            tvCount?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                ) {
                }

                override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    if (charSequence.toString().length != 0) {
                        // The parameter count shadows the field, hence the qualified name. Empty
                        // text leaves the field unchanged.
                        this@MerchantFoodLayout.count = charSequence.toString().toInt()
                        if (data.number < 0) {
                            ToastUtils.showToast("宝贝不能再减少了")
                            return
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })

            // On a spec tap, the field is prefilled with the cart quantity for whichever spec is
            // marked selected in data.subInfo when this runs, or 1 if none. The price switches to
            // the tapped spec.
            specAdapter.setOnRecyclerViewItemClick(object : SpecAdapter.OnRecyclerViewItemClick {

                override fun onItemClick(position: Int) {
                    var bean: BuyShopCarBean? = null
                    for (item in mShopCarBeanList) {
                        //如果有则去判断是否有商品
                        if (item.goods != null && item.goods!!.isNotEmpty()) {
                            for (i in item.goods!!) {
                                if (data?.subInfo != null) {
                                    if (data?.subInfo!!.isNotEmpty()) {
                                        for (j in data?.subInfo!!) {
                                            if (i.goodSpecList != null && i.goodSpecList!!.size > 0) {
                                                for (m in i.goodSpecList!!) {
                                                    if (i.id == data.id) {
                                                        //判断商品规格
                                                        if (m.id == j.id && j.isSelected!!) {
                                                            bean = i
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                    //商品为null时
                    if (bean == null) {
                        tvCount?.text = Editable.Factory.getInstance().newEditable("1")
                    } else {
                        tvCount?.text =
                                Editable.Factory.getInstance().newEditable(bean?.number.toString())
                    }

                    tvPrice?.text = "￥" + data?.subInfo?.get(position)?.price
                    Log.i("---categoryCommodityBean1---", "${Gson().toJson(data)}")
                }
            })

            // Only the text becomes count + 1, and onTextChanged copies that back into count; the
            // cart line changes when add-to-cart commits count.
            ivAddCar?.setOnClickListener {
                // Buttons are ignored while the host activity is finishing.
                if (context is NewMmscDetailActivity && !(context as NewMmscDetailActivity).isFinishing) {
                    //判断数据是否请求完毕
                    if (productInfo != null && !marketId.isNullOrEmpty() && !marketName.isNullOrEmpty()) {
                        //主动触发加入购物车状态
                        is_add = true
                        var bean: BuyShopCarBean? = null
                        for (item in mShopCarBeanList) {
                            //如果有则去判断是否有商品
                            if (item.goods != null && item.goods!!.isNotEmpty()) {
                                for (i in item.goods!!) {
                                    if (data?.subInfo != null) {
                                        if (data?.subInfo!!.isNotEmpty()) {
                                            for (j in data?.subInfo!!) {
                                                if (i.goodSpecList != null && i.goodSpecList!!.size > 0) {
                                                    for (m in i.goodSpecList!!) {
                                                        if (i.id == data.id) {
                                                            //判断商品规格
                                                            if (m.id == j.id && j.isSelected!!) {
                                                                bean = i
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        //去做加效果的一些操作
                        if (bean == null) {
                            tvCount?.text = Editable.Factory.getInstance().newEditable((count + 1).toString())
                        } else {
                            tvCount?.text =
                                    Editable.Factory.getInstance().newEditable((count + 1).toString())
                        }
                    } else {
                        //未请求成功则进行加载
                        queryMarketInfo(data, true, false)
                    }
                }
            }

            // The dialog quantity never drops below 1. Example: count 4 becomes 3, while count 1
            // stays 1 and shows a toast. A line can only be removed through the dialog by typing
            // 0.
            ivReduceCar?.setOnClickListener {
                if (context is NewMmscDetailActivity && !(context as NewMmscDetailActivity).isFinishing) {


                    //判断数据是否请求完毕
                    if (productInfo != null && !marketId.isNullOrEmpty() && !marketName.isNullOrEmpty()) {
                        //主动触发减少购物车状态
                        is_add = false
                        var bean: BuyShopCarBean? = null
                        for (item in mShopCarBeanList) {
                            //如果有则去判断是否有商品
                            if (item.goods != null && item.goods!!.isNotEmpty()) {
                                for (i in item.goods!!) {
                                    if (data?.subInfo != null) {
                                        if (data?.subInfo!!.isNotEmpty()) {
                                            for (j in data?.subInfo!!) {
                                                if (i.goodSpecList != null && i.goodSpecList!!.size > 0) {
                                                    for (m in i.goodSpecList!!) {
                                                        if (i.id == data.id) {
                                                            //判断商品规格
                                                            if (m.id == j.id && j.isSelected!!) {
                                                                bean = i
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        if (bean == null) {
                            var reducedCount = 1
                            if (count < 2) {
                                Toast.makeText(context, "宝贝不能减少", Toast.LENGTH_LONG).show()
                            } else {
                                reducedCount = count - 1
                            }
                            tvCount?.text =
                                    Editable.Factory.getInstance().newEditable(reducedCount.toString())
                        } else {
                            var reducedCount = count - 1
                            if (reducedCount < 1) {
                                reducedCount = 1
                                Toast.makeText(context, "宝贝不能减少", Toast.LENGTH_LONG).show()
                            }
                            tvCount?.text =
                                    Editable.Factory.getInstance().newEditable(reducedCount.toString())
                        }
                    } else {
                        //未请求成功则进行加载
                        queryMarketInfo(data, false, false)
                    }
                }
            }

            // Commits count as the exact quantity for the selected spec, then closes the dialog.
            ivAddCart?.setOnClickListener {

                changeShopCartManualInput(data, count)

                if (context is NewMmscDetailActivity && !(context as NewMmscDetailActivity).isFinishing) {
                    if (mBottomSheetDialog.isShowing) {
                        mBottomSheetDialog.dismiss()
                    }
                }
            }
        }

        // Set up even for products without specs, so the close button always works.
        ivCloseDialog?.setOnClickListener {
            if (context is NewMmscDetailActivity && !(context as NewMmscDetailActivity).isFinishing) {
                if (mBottomSheetDialog.isShowing) {
                    mBottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * Loads the product info of the first listed product. Its foodMarketDto provides the market
     * id, name and freight used for new cart groups. The request is skipped when the list is empty
     * or the info is already loaded, so it needs products to be shown first; both list responses
     * call it afterwards.
     */
    fun queryMarketInfo(commoditysBean: CategoryCommodityBean?, isAdd: Boolean, isInput: Boolean) {
        var data = mProductAdapter.data
        if (data.size == 0 || productInfo != null) return
        Log.i("---commodityId----", "${data[0].id}")
        LanHanApi().requestGoodsInfo(
                data[0].id,
                object : BaseResponseHandler<BaseResponse<ProductInfoBean>>() {
                    override fun success(o: Any?) {
                        Log.i("---农贸市场和对应商铺---", "${Gson().toJson(o)}")
                        productInfo = o as ProductInfoBean
                        marketId = productInfo?.foodMarketDto?.id.toString()
                        marketName = productInfo?.foodMarketDto?.name
                        // The loaded info is also handed to the host activity when it is
                        // NewMmscDetailActivity.
                        if (context is NewMmscDetailActivity) {
                            (context as NewMmscDetailActivity).setProductInfo(productInfo!!)
                        }
                    }
                })
    }

    /**
     * cartSum counts only lines of this market, so settling is refused when the cart holds items
     * from other markets only.
     */
    fun clickSettle(){
        if(cartSum > 0){
            JumpUtils.startShopCartMarket(context,marketId)
        }else{
            ToastUtils.showToast("购物车中没有商品")
        }
    }

    fun queryShopCart() {
        // Replaces the in-memory cart with the stored one, or with an empty list when the store
        // returns null.
        mShopCarBeanList = ShopCartStore.getShopCart(context) ?: ArrayList()
    }

    /**
     * Moves the product's cart line by one unit. The line is matched by id alone, so specs are not
     * told apart here. Example: a line at 2 reduced twice goes to 1 and then 0, and at 0 it is
     * removed. cartSum and the shop's sum move by one each time, and the shop group is dropped
     * when its sum reaches 0.
     */
    fun changeShopCart(data: CategoryCommodityBean?, isAdd: Boolean) {
        Log.i("---data---", "${Gson().toJson(data)}")
        var is_need_add_shop = false
        is_need_add_shop = mShopCarBeanList.any { it.shopId == data?.shopUserId }
        if (!is_need_add_shop) {
            var cartBean: ShopCartBean = ShopCartBean()
            cartBean.marketId = mMarketBean?.foodMarketId
            cartBean.marketName = mMarketBean?.name
            cartBean.deliveryPrice = productInfo?.foodMarketDto?.freight ?: 0F
            cartBean.shopId = data?.shopUserId
            cartBean.shopName = data?.shopName
            cartBean.goods = ArrayList()
            cartBean.sum = 0
            mShopCarBeanList.add(cartBean)
        }

        var deleteGoodsId = ""
        var bean: BuyShopCarBean? = null
        for (item in mShopCarBeanList) {
            if (item.goods != null && item.goods!!.isNotEmpty()) {
                for (i in item.goods!!) {
                    // Scans every shop, and the last line with this id wins.
                    if (i.id == data?.id) {
                        bean = i
                    }
                }
            }
        }

        if (bean == null) {
            bean = BuyShopCarBean()
            bean.id = data?.id
            bean.title = data?.name
            bean.image = data?.imageUrl ?: ""
            bean.price = data?.price ?: 0.0
            bean.unit = data?.unit
            // A newly created line starts at 1.
            bean.number = 1
            bean.shopId = data?.shopUserId
            bean.marketId = mMarketBean?.foodMarketId
            bean.marketName = mMarketBean?.name
            bean.isNeedAddress = 1
            for (cart in mShopCarBeanList) {
                if (cart.shopId == data?.shopUserId) {
                    cart.goods?.add(bean)
                }
            }
        } else {
            if (isAdd) {
                bean.number++
            } else {
                bean.number--
                if (bean.number < 0) {
                    bean.number = 0
                }
                if (bean.number == 0) {
                    deleteGoodsId = bean?.id ?: ""
                }
            }
        }

        if (deleteGoodsId.isNotEmpty()) {
            for (cart in mShopCarBeanList) {
                if (cart.shopId == data?.shopUserId) {
                    val iter = cart.goods?.iterator()
                    iter?.run {
                        while (hasNext()) {
                            // Removes the first line in this shop whose id matches, not by
                            // identity as the manual path does.
                            if (deleteGoodsId == next().id) {
                                iter?.remove()  //此处进行删除操作
                                break
                            }
                        }
                    }
                }
            }
        }

        // Applied even when a new line was just created, so the totals gain the line's first unit.
        if (isAdd) {
            cartSum = cartSum + 1;
            for (cartBean in mShopCarBeanList) {
                if (cartBean.shopId == data?.shopUserId) {
                    cartBean.sum = cartBean.sum?.plus(1)
                }
            }
        } else {
            cartSum = cartSum - 1;
            if (cartSum < 0) {
                cartSum = 0
            }

            for (cartBean in mShopCarBeanList) {
                if (cartBean.shopId == data?.shopUserId) {
                    cartBean.sum = cartBean.sum?.minus(1)
                    if (cartBean?.sum ?: 0 < 0) {
                        cartBean?.sum = 0
                    }
                    if (cartBean?.sum ?: 0 == 0) {
                        // 使用迭代器安全地移除元素
                        val iterator = mShopCarBeanList.iterator()
                        while (iterator.hasNext()) {
                            if (cartBean?.shopId == iterator.next().shopId) {
                                iterator.remove()
                                break
                            }
                        }
                        // Leaves the loop right after the list it iterates was changed.
                        break
                    }
                }
            }
        }

        ShopCartStore.saveShopCart(context, mShopCarBeanList)
        notifyShopCartChanged()
    }

    /**
     * Rebuilds the row counts and the total from the cart. Every row's number is reset to 0 and
     * then set from the lines with its id. allnum adds only lines whose marketId is this market,
     * but rows take counts from every line. When a product has several spec lines, the row shows
     * the last one read. Example: spec lines of 2 and 3 add 5 to allnum, while the row shows 3 if
     * that line comes last.
     */
    fun notifyShopCartChanged() {
        var data: MutableList<CategoryCommodityBean?>? = mProductAdapter.data
        for (item in data?.iterator()!!) {
            item?.number = 0
        }

        var allnum = 0
        for (item in mShopCarBeanList) {
            if (item.goods != null) {
                for (i in item.goods!!) {
                    if (i.marketId == mMarketBean?.foodMarketId) {
                        allnum += i.number
                    }
                }
            }
            for (gd in mProductAdapter.data) {
                if (item.goods != null) {
                    for (cg in item.goods!!) {
                        if (gd?.id == cg?.id) {
                            gd?.number = cg?.number ?: 0
                        }
                    }
                }
            }
        }

        // RecyclerView throws when the adapter is notified during a layout pass, so the refresh is
        // posted until the pass ends.
        if (findViewById<RecyclerView>(R.id.vRecycler)!!.isComputingLayout) {
            findViewById<RecyclerView>(R.id.vRecycler)!!.post(Runnable {
                mProductAdapter.notifyDataSetChanged()
            })
        } else {
            mProductAdapter.notifyDataSetChanged()
        }

        if (context is NewMmscDetailActivity) {
            (context as NewMmscDetailActivity).setCartCount(allnum)
        }

        // cartSum is kept equal to the recount rather than to the running value adjusted by the
        // change methods.
        cartSum = allnum

        setSettlementMoney()
    }

    /**
     * Totals the price of the cart groups of this market. A line with specs adds each spec's price
     * times the line quantity for every spec with a non-empty id; a line without specs adds its
     * own price times its quantity. Example: a spec at 5.5 with quantity 2 adds 11.0, and an
     * unspecced item at 3 with quantity 4 adds 12.0.
     */
    fun setSettlementMoney(){
        var sum = 0F
        for (item in mShopCarBeanList) {
            if (item.marketId == mMarketBean?.foodMarketId) {
                if (item.goods != null) {
                    for (i in item.goods!!) {
                        if (i.goodSpecList != null && i.goodSpecList!!.size > 0) {
                            for (m in i.goodSpecList!!) {
                                if (m.id != null && m.id != "" && !TextUtils.isEmpty(m.id)) {
                                    sum += (m.price.toFloat() * i.number)
                                }
                            }
                        } else {
                            sum += (i.price.toFloat() * i.number)
                        }

                    }
                }
            }
        }

        if (context is NewMmscDetailActivity) {
            (context as NewMmscDetailActivity).setSettlement(sum)
        }
    }

    /**
     * Reports the product list as this page's scrolling view.
     */
    override fun getScrollableView(): View? {
        return findViewById<RecyclerView>(R.id.vRecycler)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The side list is sized and animated once this view is attached.
        adjustSideLayoutPosition()
    }

    private fun adjustSideLayoutPosition() {
        val params = findViewById<RecyclerView>(R.id.vSide)!!.layoutParams as ViewGroup.MarginLayoutParams
        // The side list's height is set to the value screenHeight returns for this view, then it
        // runs the platform fade-in animation.
        params.height = screenHeight(this)
        findViewById<RecyclerView>(R.id.vSide)!!.layoutParams = params
        findViewById<RecyclerView>(R.id.vSide)!!.anim(android.R.anim.fade_in, 0)
    }

    /**
     * Entry point for a market. The category request is started first; the stored cart is then
     * loaded and its counts applied to whatever rows are present. The rows are recounted again
     * when the products arrive.
     */
    fun setMarketBean(bean: MarketBean?) {
        mMarketBean = bean

        // The content layout gets the same market and the app's current address.
        findViewById<MerchantContentLayout>(R.id.layContent)!!.setMarketBean(bean)
        findViewById<MerchantContentLayout>(R.id.layContent)!!.setAddress(AppAplication.get().address)
        queryCategoryList()

        queryShopCart()
        notifyShopCartChanged()
    }

    /**
     * Rereads the stored cart and replaces the in-memory list before recounting.
     */
    fun refreshShopCart() {
        queryShopCart()
        notifyShopCartChanged()
    }

    /**
     * Loads the market's categories, sorts them by sortNum and inserts an "all products" entry
     * with categoryId 0 at index 1. The first sorted category stays selected. Example: sorted [A,
     * B, C] becomes [A, all, B, C], and A's products load first. An empty or null list leaves the
     * page unchanged.
     */
    private fun queryCategoryList() {
        val lanHanApi = LanHanApi()
        lanHanApi.requestMarketCategoryList(
                mMarketBean?.foodMarketId.toString(),
                object :
                        BaseResponseHandler<BaseResponse<ArrayList<MarketCategoryBean>>>() {
                    override fun success(data: Any?) {
                        val categoryList = data as ArrayList<MarketCategoryBean>?
                        if (categoryList == null) return
                        Log.i("---农贸市场分类商品---", "${Gson().toJson(data)}")

                        val allCategory = MarketCategoryBean()
                        if (categoryList!!.size > 0) {
                            if (categoryList!!.size > 1) {
                                categoryList!!.sortBy { it.sortNum }
                            }
                            allCategory.name = "全部商品"
                            allCategory.categoryId = 0
                            categoryList!!.add(1, allCategory)
                            selectedCategory = categoryList!![0]

                            Log.i("---allList", "1）${categoryList!![0]!!.name}2）${categoryList!![1]!!.name}3)${categoryList!!.getOrNull(2)?.name}")
                            mSideAdapter.setNewData(categoryList)
                            queryCategoryCommodityList()
                        }
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        ToastUtils.showToast(errorMsg)
                    }

                    override fun emptyData(msg: String?) {
                    }
                })
    }

    /**
     * Clears the list and shows a progress dialog until the keyword request answers.
     */
    fun searchCommodity(keyword: String) {
        searchKeyword = keyword
        DialogUtils.showProgressDialog("正在加载", context)
        mProductAdapter.setNewData(null)
        queryCategoryCommodityListByKeyWords()
    }

    /**
     * Queries this market's products by name. It serves both searches and the "all products"
     * category, with the current keyword.
     */
    private fun queryCategoryCommodityListByKeyWords() {
        val params = ReqCategoryCommodityParams()
        params.marketId = mMarketBean?.foodMarketId ?: ""
        params.name = searchKeyword
        Log.i("---二级商品请求参数---", "${Gson().toJson(params)}")
        val lanHanApi = LanHanApi()
        lanHanApi.requestCommodityByCategoryListByKeyWords(
                mMarketBean?.foodMarketId.toString(),
                searchKeyword,
                object :
                        BaseResponseHandler<BaseResponse<ArrayList<CategoryCommodityBean>>>() {
                    override fun success(data: Any?) {
                        DialogUtils.dismissProgressDialog()
                        val categoryCommodityList = data as ArrayList<CategoryCommodityBean>?
                        if (categoryCommodityList == null) return
                        Log.i("---模糊查询的商品信息---", "${Gson().toJson(data)}")

                        // Results replace the list. They are cached only when no keyword is
                        // active, so a search never takes the place of a category's list.
                        mProductAdapter.setNewData(categoryCommodityList)
                        if ((searchKeyword == "" || searchKeyword.isNullOrBlank())) {
                            commodityMap.put(params.categoryId, categoryCommodityList)
                        }

                        // The rows are recounted from the cart, then market info is requested,
                        // which needs at least one listed product.
                        notifyShopCartChanged()
                        queryMarketInfo(null, false, false)
                    }

                    // The list stays empty because it was cleared before the request.
                    override fun emptyData(msg: String?) {
                        ToastUtils.showToast("暂无商品")
                        DialogUtils.dismissProgressDialog()
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        DialogUtils.dismissProgressDialog()
                        ToastUtils.showToast(errorMsg)
                    }
                })
    }

    /**
     * Switching category ends any search, including the keyword held by the activity. A cached
     * list is shown without a network call, with its counts taken from the cart again.
     */
    private fun refreshCategoryCommodityList() {
        searchKeyword = ""
        if (context is NewMmscDetailActivity) {
            (context as NewMmscDetailActivity).clearSearchKeyword()
        }
        // A missing selection uses key 0, the same key as the "all products" entry.
        if (commodityMap.containsKey(selectedCategory?.categoryId ?: 0)) {
            mProductAdapter.setNewData(commodityMap[selectedCategory?.categoryId ?: 0])
            notifyShopCartChanged()
        } else {
            DialogUtils.showProgressDialog("正在加载", context)
            mProductAdapter.setNewData(null)
            queryCategoryCommodityList()
        }
    }

    /**
     * Loads the products of selectedCategory. categoryId 0 goes to the keyword query. Any other id
     * needs selectedCategory and mMarketBean.foodMarketId to be non-null, since both are forced
     * with !!.
     */
    private fun queryCategoryCommodityList() {
        val params = ReqCategoryCommodityParams()
        params.categoryId = (selectedCategory?.categoryId ?: 0)
        params.marketId = mMarketBean?.foodMarketId ?: ""
        params.name = searchKeyword
        if (params.categoryId == 0) {
            queryCategoryCommodityListByKeyWords()
            return
        }
        val lanHanApi = LanHanApi()
        lanHanApi.requestCommodityByCategoryList(
                selectedCategory?.categoryId!!,
                mMarketBean?.foodMarketId!!,
                object :
                        BaseResponseHandler<BaseResponse<ArrayList<CategoryCommodityBean>>>() {
                    override fun success(data: Any?) {
                        DialogUtils.dismissProgressDialog()
                        val categoryCommodityList = data as ArrayList<CategoryCommodityBean>?
                        if (categoryCommodityList == null) return

                        // Same handling as the keyword response: replace the list, cache it when
                        // no search is active, recount, then load market info.
                        mProductAdapter.setNewData(categoryCommodityList)
                        if ((searchKeyword == "" || searchKeyword.isNullOrBlank())) {
                            commodityMap.put(params.categoryId, categoryCommodityList)
                        }

                        notifyShopCartChanged()
                        queryMarketInfo(null, false, false)
                    }

                    override fun emptyData(msg: String?) {
                        ToastUtils.showToast("暂无商品")
                        DialogUtils.dismissProgressDialog()
                    }

                    // The progress dialog is dismissed on every outcome, and a failure shows the
                    // server message.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        DialogUtils.dismissProgressDialog()
                        ToastUtils.showToast(errorMsg)
                    }
                })
    }

}
