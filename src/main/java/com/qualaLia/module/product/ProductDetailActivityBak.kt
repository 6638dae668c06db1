/*
 * Shows one product's detail page as a three-column grid whose header views carry the product's
 * own sections and whose items are a paged list of related goods. The flow is initView, then
 * requestDetail; a successful detail response fills the headers, copies city, province, county and
 * category into mParam, and starts requestProductList. Later pages come from onLoad, each using
 * the last item's sequence as a cursor in the shared mParam. Scroll deltas build up in scrollDy,
 * which drives the icon colours and the title bar's alpha.
 */
package com.qualaLia.module.product

import android.graphics.Color
import android.util.Log
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.ActivityProductDetailBinding
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.WebHeightEvent
import com.qualaLia.module.product.adapter.ProductDetailAdapter
import com.qualaLia.module.product.widget.LayoutProductComment
import com.qualaLia.module.product.widget.LayoutProductHeader
import com.qualaLia.module.product.widget.LayoutProductInfo
import com.qualaLia.module.product.widget.LayoutProductRecommend
import com.qualaLia.module.product.widget.ProductShopHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.utils.ServiceLogicUtils
import com.qualaLia.utils.UmengShareUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailActivityBak : BaseActivity<ActivityProductDetailBinding, BaseVM>(), EventBusInterface {


    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Pixel offset set in initView as commentHeight plus dpToPx(220f); if those come to 1617 and
     * 660, this is 2277.
     */
    var gongyingHeight: Int = 0
    override fun bindViewMode(binding: ActivityProductDetailBinding?, model: BaseVM) {
        binding?.vmodel = model

    }



    override fun initView() {
        // commentHeight already holds a value here because property initializers run when the
        // activity object is built.
        gongyingHeight = commentHeight.toInt() + DimenUtils.dpToPx(440 / 2f).toInt()

        // Adds dpToPx(110f), so 2277 plus 330 would give 2607.
        detailHeight = gongyingHeight + DimenUtils.dpToPx(220 / 2f).toInt()
        // With no extras or no "id" key, mId becomes empty and the detail request is still sent
        // with it.
        mId = intent.extras?.getString("id") ?: ""
        isfromLYDJ = intent.extras?.getString("isfromLYDJ") ?: ""
        // Header views are added in call order, so the page stacks header, comment, recommend,
        // then info.
        initProductHeader()
        initProductComment()
        initProductRecommend()
        initProductInfo()
        // Pull-to-refresh is off, which is why onRefresh below can stay empty.
        binding.refreshlayout.setRefreshEanble(false)

        var headerHeight = DimenUtils.dpToPx(70f)

        binding.refreshlayout.setScrollPosListener(object : EasyRefreshLayout.ScrollListener {
            override fun onScrollPos(pos: Int, dx: Int, dy: Int) {
                // scrollDy is a running sum of deltas rather than a position read from the list,
                // so it depends on every scroll event arriving.
                scrollDy += dy

                Log.e("gacmy", "pos:" + pos + "+dy:" + dy + " dx:" + dx + " scrollDy:" + scrollDy + " width:" + DimenUtils.getScreenWidth())
                when {
                    // Only offsets 0 to 99 keep the white icons; any other value, negative ones
                    // included, switches to black.
                    scrollDy >= 0 && scrollDy < 100 -> {
                        binding.ivBack.setImageResource(R.drawable.product_icon_back_white)
                        binding.ivShare1.setImageResource(R.drawable.product_icon_share_white)
                    }
                    else -> {
                        binding.ivBack.setImageResource(R.drawable.product_icon_back_black)
                        binding.ivShare1.setImageResource(R.drawable.product_icon_share_black)
                    }
                }
                // Up to headerHeight the bar fades in; past it the background is set to solid
                // white.
                if (scrollDy <= headerHeight) {
                    titleAlphaChange(scrollDy)
                } else {
                    binding.llRoot.setBackgroundResource(R.color.white)
                }
            }
        })


        // The click position indexes mAdapter.data, and isfromLYDJ equal to "1" picks the LYDJ
        // detail route for the tapped item.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (isfromLYDJ.equals("1")) {
                JumpUtils.startLYDJProductDetail(this, mAdapter.data.get(position).id, "1")
            } else {
                JumpUtils.startProductDetail(this, mAdapter.data.get(position).id)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Until the detail loads, tapping share does nothing; requestDetail swaps in the real
        // listener on success.
        binding.ivShare1.setOnClickListener {

        }
        binding.refreshlayout.setGridLayoutManager(3);
        binding.refreshlayout.setAdapterNoLoadMore(mAdapter)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {

            override fun onRefresh() {
            }

            override fun onLoad() {
                // Each load-more asks for the next page using the cursor left in mParam by the
                // previous page.
                requestProductList()
            }
        })

        // The list request is not sent here; it waits for the detail response, which supplies the
        // location and category filters.
        requestDetail()
    }

    var productHeader: LayoutProductHeader? = null
    var productComment: LayoutProductComment? = null
    var productInfo: LayoutProductInfo? = null
    var productShopInfo: ProductShopHeader? = null
    var productRecomment: LayoutProductRecommend? = null

    var scrollDy = 0


    var mAdapter = ProductDetailAdapter()


    var collectStatus = 0


    /**
     * 滑动过程中 ，头部title根据滑动距离改变透明度
     */
    fun titleAlphaChange(dy: Int) {
        val headerHeight = DimenUtils.dpToPx(70f)
        // Int divided by Float gives a Float ratio; with dy 105 and headerHeight 210 the alpha is
        // 0.5 times 255, truncated to 127.
        val alpha = (Math.abs(dy) / Math.abs(headerHeight) * 255).toInt()
        binding.llRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }

    fun requestDetail() {
        LanHanApi().requestGoodsDetail(mId, object : BaseResponseHandler<BaseResponse<ProductDetailModel>>() {
            override fun success(data: Any?) {
                // Any payload that is not a ProductDetailModel is handled by showing the empty
                // view.
                if (data is ProductDetailModel) {
                    binding.refreshlayout.showContentView()
                    productHeader?.setContent(data)
                    // Only the first comment is shown, together with the total count and the
                    // product id.
                    if (data.commentList != null && data.commentList.size > 0) {
                        productComment?.setContent(data.commentList!!.get(0), data.commentCnt, data.id)
                    }

                    productShopInfo?.setContent(data.shopInfo, data.categoryV1Id)
                    productInfo?.setContent(data.content)

                    // Resetting the cursor to 0 makes the first page replace the adapter's data
                    // instead of appending to it.
                    mParam.lastSequence = 0
                    mParam.city = data.city

                    mParam.province = data.province
                    mParam.county = data.county
                    mParam.categoryId = data.categoryId


                    requestProductList()

                    if (data.shopInfo != null) {
                        binding.llShopDetail.setOnClickListener {
                            // Registered only when shopInfo exists, so without it the shop row has
                            // no click action.
                            ServiceLogicUtils.startShopDetail(data.categoryV1Id, data.shopInfo.shopUserId, this@ProductDetailActivityBak)
                        }
                    }
                    collectStatus = data.isConcern
                    //状态取反
                    if (data.isConcern == 0) {
                        collectStatus = 1
                    } else {
                        collectStatus = 0
                    }

                    //right 分享按钮点击事件
                    binding.ivShare1.setOnClickListener {
                        // An empty share URL shows a toast and stops the share.
                        if (isEmpty(data.shareUrl)) {
                            showToast("暂无分享数据")
                            return@setOnClickListener
                        }
                        // The first image's originImage is used as the share thumbnail; with no
                        // images an empty string is passed.
                        if ((data.images?.size ?: 0) > 0) {
                            UmengShareUtil.shareUrl(this@ProductDetailActivityBak, data.shareUrl, data.name, data.images?.get(0)!!.originImage, "")
                        } else {
                            UmengShareUtil.shareUrl(this@ProductDetailActivityBak, data.shareUrl, data.name, "", "")
                        }
                    }
                    binding.tvShopCar.setOnClickListener {

                        // Always adds one unit of the product; the callback's data parameter
                        // shadows the product model inside it.
                        LanHanApi().addCar(data.id, 1, object : BaseResponseHandler<BaseResponse<Any>>() {
                            override fun success(data: Any?) {
                                showToast("添加购物车成功")
                            }
                        })
                    }


                } else {
                    binding.refreshlayout.showEmptyView()
                }
            }

            override fun emptyData(msg: String?) {
                binding.refreshlayout.showEmptyView()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView()
            }

        })

    }

    fun initProductHeader() {
        productHeader = LayoutProductHeader(this)
        mAdapter.addHeaderView(productHeader?.getView())
    }

    fun initProductComment() {
        productComment = LayoutProductComment(this)
        mAdapter.addHeaderView(productComment?.view)
    }

    fun initProductShopHeader() {
        productShopInfo = ProductShopHeader(this)
        mAdapter.addHeaderView(productShopInfo?.getView())
    }

    fun initProductInfo() {
        productInfo = LayoutProductInfo(this)
        mAdapter.addHeaderView(productInfo?.getView())
    }

    fun initProductRecommend() {
        productRecomment = LayoutProductRecommend(this)
        mAdapter.addHeaderView(productRecomment?.getView())
    }

    /**
     * Restarts paging from the first page and asks for 100 items per page.
     */
    fun refresh() {
        mParam.lastSequence = 0
        mParam.pageSize = 100
        requestProductList()
    }


    var mId = ""

    fun requestProductList() {
        LanHanApi().requestGoodsList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {

            override fun success(data: Any?) {
                if (data != null) {
                    var productList = data as ArrayList<RecommendCommoditysBean>
                    // A zero cursor means a first page, whose items replace the list; any other
                    // cursor appends.
                    if (mParam.lastSequence == 0L) {
                        mAdapter.setNewData(productList)
                    } else {
                        mAdapter.addData(productList)
                    }
                    binding.refreshlayout.loadMoreComplete()
                    // The last item's sequence becomes the cursor for the next onLoad request.
                    mParam.lastSequence = productList.get(productList.size - 1).sequence

                } else {
                    errorState()
                }

            }

            override fun emptyData(msg: String?) {
                errorState()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                errorState()
            }
        })
    }

    var mParam = ReqProductParams()

    /**
     * Runs on the main thread whenever a WebHeightEvent is posted on the bus this activity is
     * registered with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveWebHeight(event: WebHeightEvent) {

        // Density is truncated to Int before multiplying, so 2.75 counts as 2; the sum adds
        // detailHeight, dpToPx(60f) and the scaled web height.
        recommendHeight = detailHeight + DimenUtils.dpToPx(120 / 2f).toInt() + event.height * DimenUtils.density().toInt()
    }

    fun errorState() {
        // With the cursor still 0 the loader is only reset; after at least one page it is marked
        // finished, so no further pages are requested.
        if (mParam.lastSequence == 0L) {
            binding.refreshlayout.loadMoreComplete()
        } else {
            binding.refreshlayout.loadFinish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }

    var detailHeight: Int = 0
    /**
     * Screen width plus dpToPx(179f); on a 1080-pixel-wide screen where dpToPx(179f) returns 537,
     * this is 1617.
     */
    var commentHeight: Float = DimenUtils.getScreenWidth() + DimenUtils.dpToPx(358 / 2f)


    var recommendHeight: Int = 0

    var categoryVid: String = ""

    var isfromLYDJ: String = ""   //是否来自LYDJ
}
