/*
 * Shows a farm-market card: a banner of market images that rolls on its own, the market name, an
 * address and a tappable cooking area. Calling setMarketBean stores the bean, shows its name and
 * starts a detail request. A successful reply goes to setContent, which refills the shared imgs
 * list and attaches a fresh ImageLoopAdapter. That adapter is an inner class and reads imgs from
 * this layout each time, so the list and the adapter must stay in step. Tapping a banner image
 * opens an image browser with the same list and the tapped position.
 */
package com.qualaLia.module.nmscnew

import android.animation.Animator
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.banner.OnItemClickListener
import com.cyrevan.base.widget.banner.RollPagerView
import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter
import com.cyrevan.base.widget.toast.ToastUtils
import com.google.gson.Gson
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.MarketBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.utils.ImageUtils
import com.makeramen.roundedimageview.RoundedImageView

class MerchantContentLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {
    private var animListener: MerchantContentLayout.AnimatorListenerAdapter1? = null
    private var mMarketBean: MarketBean? = null
    private var imgs: ArrayList<String>
    private var imgAdapter: MerchantContentLayout.ImageLoopAdapter? = null

    /**
     * Runs only for clicks where this layout was registered as the listener, and always opens the
     * market screen with the same fixed arguments.
     */
    override fun onClick(view: View) {
        JumpUtils.startNewFarmMarketActivity(context,"农贸市场","6","0")
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_content_layout, this)
        // Banner height follows a 700:340 ratio of the available width
        val bannerHeight = (this.screenWidth() - dp(110)) * 340 / 700

        val banner = findViewById<RelativeLayout>(R.id.banner)!!
        val bannerParams = banner.getLayoutParams() as ConstraintLayout.LayoutParams
        bannerParams.height = bannerHeight
        // Assigning the params back makes the view request a new layout, so the new height takes
        // effect.
        findViewById<RelativeLayout>(R.id.banner)!!.layoutParams = bannerParams
        val params = findViewById<View>(R.id.view_cooking)!!.layoutParams as ViewGroup.MarginLayoutParams
        // The cooking view's top margin follows the computed banner height, so it stays in the
        // same place relative to the banner's bottom on any screen width.
        params.topMargin = bannerHeight + dp(10) - dp(18)
        findViewById<View>(R.id.view_cooking)!!.layoutParams = params
        findViewById<View>(R.id.view_cooking)!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                JumpUtils.startNutrition(context)
            }
        })
        imgs = ArrayList()
    }

    fun effectByOffset(offset: Float) {
        // Translation only shifts where the view is drawn and hit-tested, and its layout bounds
        // stay the same.
        setTranslationY(offset)
    }

    fun getAnimListener(): MerchantContentLayout.AnimatorListenerAdapter1? {
        return this.animListener
    }

    fun setAnimListener(value: MerchantContentLayout.AnimatorListenerAdapter1?) {
        this.animListener = value
    }

    fun setMarketBean(value: MarketBean?) {
        // The bean is stored before the query because queryMarketDetail reads its id from this
        // field.
        this.mMarketBean = value
        findViewById<TextView>(R.id.tv_nmsc)!!.setText(value?.name)
        this.queryMarketDetail()
    }

    fun setAddress(value: String) {
        findViewById<TextView>(R.id.tv_addr)!!.setText(value)
    }

    fun queryMarketDetail() {
        val productParams = ReqProductParams()

        // If no bean or id is set, an empty string is used and the request is still sent.
        val foodMarketId: String = this.mMarketBean?.foodMarketId ?: ""

        productParams.marketId=foodMarketId
        productParams.lastSequence=0L
        LanHanApi().requestFoodMarketDetail(productParams,object : BaseResponseHandler<BaseResponse<FoodMarketDetail>>() {
            override fun success(data: Any?) {
                // Only a FoodMarketDetail payload is passed on, and any other type is dropped.
                if (data is FoodMarketDetail) {
                    Log.i("---农贸市场了轮播图---", Gson().toJson(data).toString())
                    setContent(data)
                }
            }

            // Failures and empty replies do nothing, so the banner keeps whatever it last showed.
            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }

            override fun emptyData(msg: String?) {

            }

        })
    }


    fun getImgs(): ArrayList<String> {
        return this.imgs
    }

    fun setImgs(value: ArrayList<String>) {
        this.imgs = value
    }

    fun getImgAdapter(): MerchantContentLayout.ImageLoopAdapter? {
        return this.imgAdapter
    }

    fun setImgAdapter(value: MerchantContentLayout.ImageLoopAdapter?) {
        this.imgAdapter = value
    }

    fun setContent(value: FoodMarketDetail?) {
        val loopViewPage = findViewById<RollPagerView>(R.id.rollpager)
        // If the pager is missing from the layout, the call does nothing and shows no toast.
        if (loopViewPage != null) {
            var displayImgs: List<String>? = value?.displayImgs
            if (displayImgs != null && displayImgs!!.size > 0) {
                // The list is cleared and refilled in place, so anyone holding it through getImgs
                // sees the new images.
                imgs!!.clear()
                imgs!!.addAll(displayImgs!!)
                // Each successful reply builds a new adapter and click listener instead of reusing
                // the old ones.
                imgAdapter = ImageLoopAdapter(loopViewPage)
                loopViewPage.setAdapter(imgAdapter)
                loopViewPage.findViewById<RollPagerView>(R.id.rollpager)?.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        JumpUtils.browseImagesActivity(loopViewPage.getContext(), imgs, position)
                    }
                })
                loopViewPage.setPlayDelay(2000)
                loopViewPage.setAnimationDurtion(1000)
                return
            }

            // A null or empty image list shows this toast and leaves the earlier images and
            // adapter as they were.
            ToastUtils.showToast("暂无图片浏览")
        }

    }

    interface AnimatorListenerAdapter1 {
        fun onAnimationStart(animation: Animator, toExpanded: Boolean)
    }

    inner class ImageLoopAdapter(viewPager: RollPagerView) : LoopPagerAdapter(viewPager) {
        override fun getRealCount(): Int {
            return imgs!!.size
        }

        override fun getView(container: ViewGroup, position: Int): View {
            var loop_image = RoundedImageView(container.getContext())
            loop_image.setScaleType(ImageView.ScaleType.CENTER_CROP)
            var w = DimenUtils.getScreenWidth()
            val cornorPx = DimenUtils.dpToPx(16.0f)
            loop_image.setCornerRadius(cornorPx, cornorPx, cornorPx, cornorPx)
            loop_image.setLayoutParams(ViewGroup.LayoutParams(w, w))
            // The position indexes imgs directly, so it must be below getRealCount, which is the
            // size of the same list.
            ImageUtils.loadImage(imgs.get(position), loop_image)
            return loop_image
        }
    }
}
