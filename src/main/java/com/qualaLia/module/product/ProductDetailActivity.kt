/*
 * Shows a product detail page as a three-column list of recommended goods, with the product
 * header, comment, shop, detail and recommendation sections added above it as header views, and
 * keeps a locally stored shopping cart in step with it. initView reads the intent, computes fixed
 * pixel offsets for the section tabs, adds the header views, wires scrolling, tab clicks and back
 * handling, then requests the detail. Scrolling adds up dy in scrollDy, which drives the title
 * background alpha and which tab is highlighted; recommendHeight is only known once a
 * WebHeightEvent arrives. Cart changes run addShopCart, then queryMarketInfo and initShopCart when
 * shop info is missing, then addShopCart again. These calls share mShopCarBeanList, mShopCarBean,
 * productInfoBean and the quantity in count until the cart is saved back to ShopCartStore.
 */
package com.qualaLia.module.product

import android.content.Context
import android.graphics.Color
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.extensions.setTextColor
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.cyrevan.base.widget.imagepicker.internal.ui.widget.MediaGridInset
import com.cyrevan.base.widget.refresh.utils.DensityUtil
import com.cyrevan.base.widget.toast.ToastUtils
import com.google.gson.Gson
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.ActivityProductDetailBinding
import com.qualaLia.entity.BuyShopCarBean
import com.qualaLia.entity.GoodSpec
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.entity.ProductInfoBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.entity.ShopCartBean
import com.qualaLia.event.WebHeightEvent
import com.qualaLia.module.product.adapter.ProductDetailAdapter
import com.qualaLia.module.product.widget.LayoutProductComment
import com.qualaLia.module.product.widget.LayoutProductHeader
import com.qualaLia.module.product.widget.LayoutProductInfo
import com.qualaLia.module.product.widget.LayoutProductRecommend
import com.qualaLia.module.product.widget.ProductShopHeader
import com.qualaLia.module.shopcart.ShopCartStore
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.ui.adapter.SpecAdapter
import com.qualaLia.utils.LanHanUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品详情
 */
class ProductDetailActivity : BaseActivity<ActivityProductDetailBinding, BaseVM>(), EventBusInterface {
    /**
     * Recommended goods adapter; the five section views are added to it as header views in
     * initView, so they scroll together above the grid of recommendations.
     */
    var mAdapter = ProductDetailAdapter()
    /**
     * Product id from the intent extra "id"; both the detail request and the goods-info request
     * use it, and a missing extra leaves it empty.
     */
    var mId = ""
    /**
     * Value of the intent extra "from"; only whether it is empty matters, in onBackPressEvent.
     */
    var mStartFrom = ""
    /**
     * Shop and market info for the product; it stays null until requestGoodsInfo succeeds, and
     * while it is null addShopCart defers itself through queryMarketInfo.
     */
    var productInfoBean: ProductInfoBean? = null
    var productHeader: LayoutProductHeader? = null
    var productShopInfo: ProductShopHeader? = null
    var productInfo: LayoutProductInfo? = null
    var productComment: LayoutProductComment? = null
    var productRecomment: LayoutProductRecommend? = null
    /**
     * Whole cart as read from ShopCartStore on every queryMarketInfo call; initShopCart replaces
     * null with an empty list so addShopCart can append a new group to it.
     */
    var mShopCarBeanList: MutableList<ShopCartBean>? = null
    /**
     * Cart group for this product's market, chosen in initShopCart or created in addShopCart;
     * queryMarketInfo resets it to null before each reload.
     */
    var mShopCarBean: ShopCartBean? = null
    var collectStatus = 0
    /**
     * Running sum of every dy the list reports, used as the current scroll offset in pixels; it is
     * never reset, so it is only right if every scroll step is seen.
     */
    var scrollDy = 0
    /**
     * The offset tab 1 jumps to: screen width plus 179dp. The later offsets in initView build on
     * it.
     */
    var commentHeight = DimenUtils.getScreenWidth().toFloat() + DimenUtils.dpToPx(179f)  //评论的高度
    var gongyingHeight = 0
    var detailHeight = 0
    var recommendHeight = 0
    var categoryVid = ""
    /**
     * Only the value "1" changes behaviour: recommended items then open the LYDJ detail with "1"
     * passed on.
     */
    var isfromLYDJ = ""  //是否是LYDJ数据
    var is_add = false

    override fun bindViewMode(binding: ActivityProductDetailBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }


    /**
     * Reads the three string extras; a missing extra becomes an empty string, not null.
     */
    private fun getIntentData() {
        if (intent != null) {
            mId = intent.extras?.getString("id") ?: ""
            isfromLYDJ = intent.extras?.getString("isfromLYDJ") ?: ""
            mStartFrom = intent.extras?.getString("from") ?: ""
        }
    }

    override fun initView() {
        getIntentData()
        // The tab offsets stack: gongyingHeight = commentHeight + 220dp and detailHeight =
        // gongyingHeight + 110dp. On a 1080px-wide screen at density 3, commentHeight = 1080 + 537
        // = 1617, gongyingHeight = 1617 + 660 = 2277 and detailHeight = 2277 + 330 = 2607.
        gongyingHeight =
            commentHeight.toInt() + DimenUtils.dpToPx(220f).toInt()  //供应商的高度
        detailHeight =
            gongyingHeight + DimenUtils.dpToPx(110f).toInt()  //详情的高度

        // Header views appear above the recommendation grid in the order they are added here.
        initProductHeader()
        initProductComment()
        initProductShopHeader()
        initProductInfo()
        initProductRecommend()

        // Pull-to-refresh is switched off; only loading more through onLoad is used.
        binding.refreshlayout.setRefreshEanble(false)
        val headerHeight = DimenUtils.dpToPx(70f)
        binding.refreshlayout.setScrollPosListener(object : EasyRefreshLayout.ScrollListener {
            override fun onScrollPos(pos: Int, dx: Int, dy: Int) {
                // dy is negative when scrolling back, so scrollDy falls as well as rises.
                scrollDy += dy
                Log.e("dev_trace", "pos:$pos+dy:$dy dx:$dx scrollDy:$scrollDy width:${DimenUtils.getScreenWidth()}")
                // Tabs 2 to 4 are shown only once the offset passes 99px or goes negative; near
                // the top only tab 1 stays visible.
                if (scrollDy < 0 || scrollDy > 99) {
                    binding.llTag2.visibility = View.VISIBLE
                    binding.llTag3.visibility = View.VISIBLE
                    binding.llTag4.visibility = View.VISIBLE
                } else {
                    binding.llTag2.visibility = View.INVISIBLE
                    binding.llTag3.visibility = View.INVISIBLE
                    binding.llTag4.visibility = View.INVISIBLE
                }
                // Within the first 70dp the title background fades in with the offset; past that
                // point the background is solid white.
                if (scrollDy <= headerHeight) {
                    //需要改变标题栏颜色
                    titleAlphaChange(scrollDy)
                } else {
                    binding.llRoot.setBackgroundResource(R.color.white)
                }

                // Picks the highlighted tab from the range the offset lies in: below
                // gongyingHeight tab 1, then tab 2 up to detailHeight, tab 3 up to
                // recommendHeight, and tab 4 beyond. A negative offset also highlights tab 1.
                if (scrollDy < gongyingHeight) {
                    showTag1()
                } else if (scrollDy >= gongyingHeight && scrollDy < detailHeight) {
                    showTag2()
                } else if (scrollDy >= detailHeight && scrollDy < recommendHeight) {
                    showTag3()
                } else if (scrollDy >= recommendHeight) {
                    showTag4()
                }

            }
        })

        // Each tab scrolls by the gap between its target offset and scrollDy, so the list lands on
        // the target from wherever it starts. Tab 1 targets commentHeight rather than the top:
        // from scrollDy 500 with commentHeight 1617 it scrolls by 1117.
        binding.llTag1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                binding.refreshlayout.srcollToDy(0,commentHeight.toInt() - scrollDy)
            }
        })
        binding.llTag2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                binding.refreshlayout.srcollToDy(0,gongyingHeight  - scrollDy)
            }
        })
        binding.llTag3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                binding.refreshlayout.srcollToDy(0,detailHeight - scrollDy)
            }
        })
        binding.llTag4.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                binding.refreshlayout.srcollToDy(0,recommendHeight - scrollDy)
            }
        })

        // Tapping a recommended item opens another detail page for that item's id; pages reached
        // from LYDJ data open the LYDJ detail and pass "1" on, so the flag carries forward.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (isfromLYDJ.equals("1")) {   //LYDJ商品再次进入
                JumpUtils.startLYDJProductDetail(this, mAdapter.data.get(i).id,"1")
            } else {
                JumpUtils.startProductDetail(this, mAdapter.data.get(i).id)
            }

        }
        // The ivBack button and the back key share onBackPressEvent.
        binding.ivBack.setOnClickListener({
            onBackPressEvent()
        })
        // This button opens the shop car screen.
        binding.ivShare.setOnClickListener({
            JumpUtils.startShopCar(this)
        })
        // Recommendations show three per row; onLoad fetches the next page using the cursor in
        // mParam.
        binding.refreshlayout.setGridLayoutManager(3)
        binding.refreshlayout.setAdapterNoLoadMore(mAdapter)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
            }

            override fun onLoad() {
                requestProductList()
            }
        })


        // Sent last, after the header views have been created and added.
        requestDetail()

    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored cart each time the page returns to the foreground; passing null only
        // refreshes mShopCarBean and adds nothing.
        queryMarketInfo(null, false)
    }

    fun titleAlphaChange(dy: Int) {
        val headerHeight = DimenUtils.dpToPx(70f)
        // Alpha is the absolute offset over the header height in pixels, scaled by 255, so it
        // reaches 255 when dy equals the header height. Negative offsets fade the title in as
        // well.
        val alpha = (Math.abs(dy)  / Math.abs(headerHeight)* 255).toInt()
        binding.llRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }

    /**
     * 请求商品详情
     */
    fun requestDetail() {
        // The response goes to ProductDetailRequestHandler, which is given this activity.
        LanHanApi().requestGoodsDetail(mId, ProductDetailRequestHandler(this))
    }

    /**
     * 规格选择弹窗
     */
    fun initBottomDialog(productDetail: ProductDetailModel) {
        // Builds the spec picker as a full-width bottom sheet. The spec list, price, quantity and
        // buttons are filled, and the sheet shown, only when the product has at least one spec;
        // the close button is wired in either case.
        var context: Context = this
        val bottomSheetDialog = BottomSheetDialog(context, R.style.PromptDialogStyle)
        val contentView = View.inflate(context, R.layout.activity_new_choose_spec, null)
        //设置弹窗内容填充
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val dialogWindow = bottomSheetDialog.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val params = dialogWindow.attributes
        //需要设置这个才能设置宽度充满
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.windowAnimations = R.style.bottom_dialog_animation
        dialogWindow.attributes = params

        val rv_spec = contentView.findViewById<RecyclerView>(R.id.rv_spec)
        val tv_price = contentView.findViewById<TextView>(R.id.tv_price)
        val tv_goods_name = contentView.findViewById<TextView>(R.id.tv_goods_name)
        val iv_addcar = contentView.findViewById<RelativeLayout>(R.id.iv_addcar)
        val iv_cutcar = contentView.findViewById<RelativeLayout>(R.id.iv_cutcar)
        val iv_add_to_cart = contentView.findViewById<ImageView>(R.id.iv_add_to_cart)
        val edt_count = contentView.findViewById<TextView>(R.id.tv_count)
        val ivCloseDialog = contentView.findViewById<ImageView>(R.id.iv_close_dialog)
        val iv_goods_img = contentView.findViewById<ImageView>(R.id.iv_goods_img)
        val specInfos = productDetail?.subsInfo
        if (specInfos != null && !specInfos.isEmpty()) {

            val mSpecList = ArrayList<GoodSpec>()

            for (productsSpecInfo in specInfos) {
                val goodSpec = GoodSpec()
                // The list holds the same spec objects as subsInfo, so selecting mSpecList[0]
                // below also marks subsInfo[0] as selected, and the cart search relies on that.
                mSpecList.add(productsSpecInfo)
            }
            if (productDetail.images.size > 0) {
                LanHanUtils.loadImg(productDetail.images.get(0).image, iv_goods_img)
            }
            //默认选中第一种规格
            mSpecList[0]?.isSelected = true
            // The price shown is the first spec's, matching the default selection.
            tv_price?.text = "￥" + productDetail?.subsInfo?.get(0)?.price

            //从购物车中判断是否存在相同规格的商品
            var mShopCarBean: BuyShopCarBean? = null
            // Looks through every cart group for a line with this product id whose spec list
            // contains a currently selected spec id; the last match wins and supplies the starting
            // quantity.
            val carListBeans = mShopCarBeanList
            if (carListBeans != null) {
                for (carListBean in carListBeans) {
                    val goods = carListBean?.goods
                    if (goods == null || goods.isEmpty()) {
                        continue
                    }
                    for (goodsBean in goods) {
                        if (productDetail.subsInfo != null && !productDetail.subsInfo.isEmpty()) {
                            for (productsSpecInfo in productDetail.subsInfo) {
                                if (goodsBean.goodSpecList != null && goodsBean.goodSpecList.size > 0) {
                                    for (foodGoodsBasePriceInfoDto in goodsBean.goodSpecList) {
                                        if (goodsBean.id == productDetail.id && foodGoodsBasePriceInfoDto.id == productsSpecInfo.id && productsSpecInfo.isSelected) {
                                            mShopCarBean = goodsBean
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The quantity field and the shared count start at 1 for a new line, or at the
            // quantity already in the cart; addShopCart later reads count.
            if (mShopCarBean == null) {
                edt_count?.setText(Editable.Factory.getInstance().newEditable("1"))
                count = 1
            } else {
                edt_count?.setText(Editable.Factory.getInstance().newEditable(mShopCarBean.number.toString()))
                count = mShopCarBean.number
            }


            //商品名称
            tv_goods_name?.text = productDetail.name

            (rv_spec?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            //规格参数gridLayoutManager
            rv_spec?.layoutManager = GridLayoutManager(context, 3)
            //设置规格间距
            rv_spec.addItemDecoration(MediaGridInset(3, DensityUtil.dp2px(context, 10f), false))
            //规格
            val adapter = SpecAdapter(mSpecList, context)
            rv_spec?.adapter = adapter
            adapter.notifyDataSetChanged()
            if (context is ProductDetailActivity) {
                bottomSheetDialog.show()
            }


            // Typing a quantity updates the activity's count field, which is the value addShopCart
            // stores; clearing the field leaves count unchanged. The callback parameter named
            // count shadows the field, hence the qualified this.
            edt_count?.addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.toString().length != 0) {
                        this@ProductDetailActivity.count = Integer.parseInt(s.toString())
                        if (productDetail.number < 0) {
                            ToastUtils.showSingleLongToast("宝贝不能再减少了")
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            // Spec taps go to SpecItemClick, which is given the product, the quantity field, the
            // plus and minus buttons and the price view.
            adapter.setOnRecyclerViewItemClick(SpecItemClick(this, productDetail, edt_count, iv_addcar, iv_cutcar, tv_price))

            // Adds with the current count without opening the cart, then closes the sheet unless
            // the activity is finishing.
            iv_add_to_cart?.setOnClickListener {
                Log.i("---categoryCommodityBean2---", "" + Gson().toJson(productDetail))
                addShopCart(productDetail, false)
                if (context is ProductDetailActivity) {
                    if (!context.isFinishing() && bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss()
                    }
                }
            }
        }

        ivCloseDialog?.setOnClickListener(View.OnClickListener {
            if (context is ProductDetailActivity) {
                if (!context.isFinishing() && bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss()
                }
            }
        })

    }


    /**
     * 查询营销活动信息
     */
    fun queryMarketInfo(productDetail: ProductDetailModel?, toBuyPage: Boolean) {

        // Clears the chosen group before reloading, so a group from the previous cart is never
        // reused.
        mShopCarBean = null
        mShopCarBeanList = ShopCartStore.getShopCart(mContext)

        // Shop info is fetched once and cached. On success any pending add (non-null
        // productDetail) continues through initShopCart and the progress dialog started by
        // addShopCart closes; on failure the dialog closes and the pending add is dropped.
        if (productInfoBean == null) {
            LanHanApi().requestGoodsInfo(mId, object : BaseResponseHandler<BaseResponse<ProductInfoBean>>() {
                override fun success(data: Any?) {
                    productInfoBean = data as ProductInfoBean
                    initShopCart(productDetail, toBuyPage)
                    dismissDialog()
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    super.onFailure(statusCode, errorMsg)
                    dismissDialog()
                }
            })
        } else {
            initShopCart(productDetail, toBuyPage)
        }
    }

    /**
     * Chooses the cart group whose marketId equals this product's market key: the market id when
     * foodMarketDto exists, else the shop's userId, else "". If several groups match, the last one
     * is kept.
     */
    fun initShopCart(productDetail: ProductDetailModel?, toBuyPage: Boolean) {
        if (mShopCarBeanList != null && !mShopCarBeanList!!.isEmpty()) {
            mShopCarBeanList?.let {
                for (carListBean in it) {
                    val marketId = (if (productInfoBean?.foodMarketDto == null) productInfoBean?.shopInfoDto?.userId ?: "" else "${productInfoBean?.foodMarketDto?.id}")
                    if (carListBean?.marketId != null && carListBean.marketId == marketId) {
                        mShopCarBean = carListBean
                    }
                }
            }
        }

        // Ensures there is a list to append to even when the store returned none.
        if (mShopCarBeanList == null) {
            mShopCarBeanList = ArrayList<ShopCartBean>()
        }

        // A non-null product means an add was deferred in addShopCart; it resumes here now that
        // productInfoBean is set.
        if (productDetail != null) {
            addShopCart(productDetail, toBuyPage)
        }
    }

    /**
     * Adds or updates this product in the cart group for its market and saves the whole cart. With
     * toBuyPage true it then opens the shop's cart page, or opens it straight away when the line
     * already exists, leaving that line's quantity as it is.
     */
    fun addShopCart(data: ProductDetailModel, toBuyPage: Boolean) {
        // Without shop info the market key can't be built, so the call is deferred:
        // queryMarketInfo fetches the info and calls back here through initShopCart.
        if (productInfoBean == null) {
            showProgressDialog("正在加载...")
            queryMarketInfo(data, toBuyPage)
            return
        }

        //有购物车，判断是否有这个营销活动ID，没有，新增
        if (mShopCarBean == null) {
            // A new group for this market takes its key and name from foodMarketDto when present,
            // else from shopInfoDto; the delivery price falls back to 0 when neither supplies one.
            mShopCarBean = ShopCartBean()
            val marketId = (if (productInfoBean?.foodMarketDto == null) productInfoBean?.shopInfoDto?.userId ?: "" else "${productInfoBean?.foodMarketDto?.id}")
            mShopCarBean?.marketId = marketId

            val marketName = (if (productInfoBean?.foodMarketDto == null) productInfoBean?.shopInfoDto?.name ?: "" else "${productInfoBean?.foodMarketDto?.name}")
            mShopCarBean?.marketName = marketName

            val deliveryPrice = if (productInfoBean?.foodMarketDto == null) productInfoBean?.shopInfoDto?.freightFreeAmoun else productInfoBean?.foodMarketDto?.freight
            mShopCarBean?.deliveryPrice = deliveryPrice ?: 0f

            mShopCarBean?.shopId = productInfoBean?.shopInfoDto?.userId

            mShopCarBean?.shopName = productInfoBean?.shopInfoDto?.name

            mShopCarBean?.goods = ArrayList()
            mShopCarBean?.sum = 0

            mShopCarBeanList?.add(mShopCarBean!!)
        }

        var bean: BuyShopCarBean? = null

        // Finds an existing line. With specs it needs this product id and a spec whose id matches
        // a selected spec; without specs the product id alone matches. The last match wins.
        val goods = mShopCarBean?.goods
        goods?.let {
            for (goodsBean in it) {
                if (data.subsInfo != null && !data.subsInfo.isEmpty()) {
                    for (info in data.subsInfo) {
                        if (goodsBean.goodSpecList != null && goodsBean.goodSpecList.size > 0) {
                            for (goodSpec in goodsBean.goodSpecList) {
                                if (goodsBean.id == data.id && goodSpec.id == info.id && info.isSelected) {
                                    bean = goodsBean
                                }
                            }
                        }
                    }
                } else {
                    if (goodsBean.id == data.id) {
                        bean = goodsBean
                    }
                }
            }
        }

        if (bean != null && toBuyPage) {
            JumpUtils.startShopCart(this@ProductDetailActivity, productInfoBean?.shopInfoDto?.userId)
            return
        }

        // Set to the product id when an existing line's quantity drops to 0, so the line is
        // removed below.
        var removeId = ""
        if (bean == null) {
            bean = BuyShopCarBean()
            bean?.id = data.id
            bean?.title = data.name

            // The first image string may hold several images joined by "|"; only the first segment
            // is stored, so "a|b" gives "a".
            if (data.images.size > 0) {
                if (data.images.get(0).image != null) {
                    val strs = data.images.get(0).image
                    if (strs.contains("|")) {
                        val result = strs.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        Log.i("---strs", "" + result)
                        for (s in result) {
                            println(s)
                            Log.i("---strs[i]", "" + s)
                            bean?.image = result[0]
                        }
                    } else {
                        bean?.image = data.images.get(0).image
                    }
                }
            }


            // Base price from the product; the chosen spec's own price goes into goodSpecList.
            bean?.price = data.price.toDouble()
            bean?.unit = data.unit
            // Only selected specs are copied, and goodSpecList stays unset when none is selected.
            val specList: MutableList<GoodSpec> = ArrayList()
            if (data.subsInfo != null && !data.subsInfo.isEmpty()) {
                for (info in data.subsInfo) {
                    val goodSpec = GoodSpec()
                    if (info.isSelected) {
                        goodSpec.id = info.id
                        goodSpec.price = info.price
                        goodSpec.name = info.name
                        goodSpec.unitPrice = info.unitPrice
                        specList.add(goodSpec)
                        bean?.goodSpecList = specList
                    }
                }
            }
            // count is the quantity last set by the spec sheet; a count of zero still adds one
            // item.
            if (Integer.valueOf(count).equals(0)) {
                bean?.number = 1
            } else {
                bean?.number = count
            }

            bean?.shopId = productInfoBean?.shopInfoDto?.userId


            val marketId = (if (productInfoBean?.foodMarketDto == null) productInfoBean?.shopInfoDto?.userId ?: "" else "${productInfoBean?.foodMarketDto?.id}")
            bean?.marketId = marketId

            val marketName = (if (productInfoBean?.foodMarketDto == null) productInfoBean?.shopInfoDto?.name ?: "" else "${productInfoBean?.foodMarketDto?.name}")
            bean?.marketName = marketName
            bean?.isNeedAddress = 1

            // goods is the chosen group's own list, so the line lands in the cart held in
            // mShopCarBeanList.
            goods?.let {
                it.add(bean!!)
            }

        } else {
            // For an existing line the quantity is replaced by count, not added to; a negative
            // value is clamped to 0, which marks the line for removal.
            bean?.number = count

            if (bean?.number!! < 0) {
                bean?.number = 0
            }

            if (bean?.number == 0) {
                removeId = bean?.id ?: ""
            }
        }

        // Removes the first line with that id from each group whose shopId equals the product's
        // shopUserId.
        if (removeId.isNotEmpty()) {
            mShopCarBeanList?.let {
                for (carListBean in it) {
                    if (carListBean?.shopId == data.shopUserId) {
                        val iterator = carListBean?.goods?.iterator()
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                val goodsBean = iterator.next()
                                if (removeId.equals(goodsBean.id)) {
                                    iterator.remove()
                                    break
                                }

                            }
                        }
                    }
                }
            }
        }

        // Persists the whole list, including any newly created group, then shows a toast or opens
        // the shop's cart page.
        ShopCartStore.saveShopCart(this@ProductDetailActivity, mShopCarBeanList)

        if (!toBuyPage) {
            showToast("添加购物车成功")
        } else {
            JumpUtils.startShopCart(this@ProductDetailActivity, productInfoBean?.shopInfoDto?.userId)
        }

    }

    /**
     * Each showTag method highlights one tab with the accent colour and its underline and greys
     * out the other three.
     */
    fun showTag1() {
        binding.tvTag1.setTextColor(Color.parseColor("#23BE9F"))
        binding.tvTag2.setTextColor(Color.parseColor("#999999"))
        binding.tvTag3.setTextColor(Color.parseColor("#999999"))
        binding.tvTag4.setTextColor(Color.parseColor("#999999"))

        binding.tvLine1.visibility = View.VISIBLE
        binding.tvLine2.visibility = View.INVISIBLE
        binding.tvLine3.visibility = View.INVISIBLE
        binding.tvLine4.visibility = View.INVISIBLE

    }

    fun showTag2() {
        binding.tvTag1.setTextColor(Color.parseColor("#999999"))
        binding.tvTag2.setTextColor(Color.parseColor("#23BE9F"))
        binding.tvTag3.setTextColor(Color.parseColor("#999999"))
        binding.tvTag4.setTextColor(Color.parseColor("#999999"))

        binding.tvLine1.visibility = View.INVISIBLE
        binding.tvLine2.visibility = View.VISIBLE
        binding.tvLine3.visibility = View.INVISIBLE
        binding.tvLine4.visibility = View.INVISIBLE
    }

    fun showTag3() {
        binding.tvTag1.setTextColor(Color.parseColor("#999999"))
        binding.tvTag2.setTextColor(Color.parseColor("#999999"))
        binding.tvTag3.setTextColor(Color.parseColor("#23BE9F"))
        binding.tvTag4.setTextColor(Color.parseColor("#999999"))

        binding.tvLine1.visibility = View.INVISIBLE
        binding.tvLine2.visibility = View.INVISIBLE
        binding.tvLine3.visibility = View.VISIBLE
        binding.tvLine4.visibility = View.INVISIBLE
    }

    fun showTag4() {
        binding.tvTag1.setTextColor(Color.parseColor("#999999"))
        binding.tvTag2.setTextColor(Color.parseColor("#999999"))
        binding.tvTag3.setTextColor(Color.parseColor("#999999"))
        binding.tvTag4.setTextColor(Color.parseColor("#23BE9F"))

        binding.tvLine1.visibility = View.INVISIBLE
        binding.tvLine2.visibility = View.INVISIBLE
        binding.tvLine3.visibility = View.INVISIBLE
        binding.tvLine4.visibility = View.VISIBLE
    }

    /**
     * 商品详情头部
     */
    fun initProductHeader() {
        productHeader = LayoutProductHeader(this)
        mAdapter.addHeaderView(productHeader?.getView())
    }

    /**
     * 评价信息
     */
    fun initProductComment() {
        productComment = LayoutProductComment(this)
        mAdapter.addHeaderView(productComment?.view)
    }

    /**
     * Shop section, added third, between the comments and the detail info.
     */
    fun initProductShopHeader() {
        productShopInfo = ProductShopHeader(this)
        mAdapter.addHeaderView(productShopInfo?.getView())
    }

    /**
     * 商品详情信息
     */
    fun initProductInfo() {
        productInfo = LayoutProductInfo(this)
        mAdapter.addHeaderView(productInfo?.getView())
    }

    fun initProductRecommend() {
        productRecomment = LayoutProductRecommend(this)
        mAdapter.addHeaderView(productRecomment?.getView())
    }

    /**
     * Quantity shared between the spec sheet and addShopCart; it starts at 1.
     */
    var count = 1

    /**
     * Paging request for recommendations; lastSequence is the cursor, and 0 means the first page.
     */
    var mParam = ReqProductParams()

    /**
     * Starts paging again from the first page, with 100 items per page.
     */
    fun refresh() {
        mParam.lastSequence = 0
        mParam.pageSize = 100
        requestProductList()
    }

    /**
     * 请求商品列表
     */
    fun requestProductList() {
        LanHanApi().requestGoodsList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    Log.i("---商品详情页--", "" + Gson().toJson(data))
                    val goodsList = data as ArrayList<RecommendCommoditysBean>?
                    if (goodsList != null) {
                        if (goodsList.size > 0) {
                            // The first page replaces the list and later pages are appended; the
                            // last item's sequence becomes the cursor for the next onLoad.
                            if (mParam.lastSequence == 0L) {
                                mAdapter.setNewData(goodsList)
                            } else {
                                mAdapter.addData(goodsList)
                            }
                            binding.refreshlayout.loadMoreComplete()
                            mParam.lastSequence = goodsList.get(goodsList.size - 1).sequence
                        } else {
                            // An empty page, null data, emptyData or a failure all end in
                            // errorState.
                            errorState()
                        }
                        return
                    }
                }

                errorState()
            }

            override fun emptyData(msg: String?) {
                errorState()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                errorState()
            }
        })

    }

    /**
     * 获取到webview返回的高度,设置相关location
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveWebHeight(event: WebHeightEvent) {   //图文详情WebView的高度+价格高度
        // Offset where the recommend section starts: detailHeight + 60dp + web content height ×
        // density, with the product cut to an integer. For example, density 2.75 with a height of
        // 1000 adds 2750px. Until this event arrives recommendHeight is 0, so any
        // offset at or past detailHeight highlights tag 4.
        recommendHeight = detailHeight + DimenUtils.dpToPx(60f).toInt() + (event.height * DimenUtils.density()).toInt()
    }


    /**
     * Calls loadMoreComplete when still on the first page and loadFinish once a later page has
     * been reached.
     */
    fun errorState() {
        if (mParam.lastSequence == 0L) {
            binding.refreshlayout.loadMoreComplete()
        } else {
            binding.refreshlayout.loadFinish()
        }
    }

    /**
     * The back key always goes through onBackPressEvent, and its result becomes this handler's
     * result.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when {
            keyCode == KeyEvent.KEYCODE_BACK -> return onBackPressEvent()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Both paths finish the activity; the result is true only when a "from" extra was given, so
     * otherwise the back key is reported as not handled.
     */
    private fun onBackPressEvent(): Boolean {
        if (!TextUtils.isEmpty(mStartFrom)) {
            finish()
            return true
        }
        finish()
        return false
    }
}
