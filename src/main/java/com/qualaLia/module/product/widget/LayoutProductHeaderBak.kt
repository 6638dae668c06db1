/*
 * Builds a simpler product header from the same layout: a square banner, title, price, and a
 * description and original-price text. The constructor inflates the layout, caches those views and
 * sets strike-through on the original price. setContent copies the model's images into imgs,
 * attaches a new looping adapter with one page per image, and fills only title and price. The
 * banner pages load each image's originImage, while a tap opens the browser with each image's
 * image field.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.banner.OnItemClickListener
import com.cyrevan.base.widget.banner.RollPagerView
import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter
import com.cyrevan.base.widget.banner.hintview.TextHintView
import com.cyrevan.base.widget.refresh.utils.DensityUtil
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.entity.UploadImageBean
import com.qualaLia.utils.ImageUtils

class LayoutProductHeaderBak(context: Context) {
    var mContext:Context = context
    var rootView:View? = null
    var rollpager: RollPagerView? = null
    var tv_price:TextView? = null
    var tv_title:TextView? = null
    var tvDesc:TextView? = null

    var mModel: ProductDetailModel? = null
    var tvOriginalPrice:TextView? = null


    /**
     * Image list the banner adapter reads for its count and pages; setContent clears and refills
     * it.
     */
    var imgs: ArrayList<UploadImageBean> = ArrayList<UploadImageBean>()

    var imgAdapter:ImageLoopAdapter? = null

    init {
        var inflater:LayoutInflater = LayoutInflater.from(mContext)
        // Inflated without a parent, so the caller must add getView() to a hierarchy itself.
        rootView = inflater.inflate(R.layout.layout_product_header,null)
        rollpager = rootView?.findViewById(R.id.rollpager)
        tv_price = rootView?.findViewById(R.id.tv_price)
        tv_title = rootView?.findViewById(R.id.tv_title)

        // The banner is a square with the screen width as its side, the same size each page uses.
        rollpager?.layoutParams = LinearLayout.LayoutParams(DimenUtils.getScreenWidth(), DimenUtils.getScreenWidth())
        tvDesc = rootView?.findViewById(R.id.tv_desc)
        tvOriginalPrice = rootView?.findViewById(R.id.tv_original_price)
        // Strike-through is added to the paint's existing flag set, keeping its other flags.
        tvOriginalPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    /**
     * A null model is stored and every view is left unchanged.
     */
    fun setContent(model: ProductDetailModel?){
        this.mModel = model

        mModel?.let {
            rollpager?.let {
                it.hintView = TextHintView(mContext)
                it.setHintPadding(0, 0, 0, DensityUtil.dp2px(mContext,8f))
                it.setPlayDelay(4000)
                // imgs is refilled before the new adapter is attached, because the adapter reads
                // it for its count and pages.
                imgs.clear()
                mModel!!.images?.let { images -> imgs.addAll(images) }
                imgAdapter = ImageLoopAdapter(it)
                it.adapter = imgAdapter
            }
            if (mModel!!.images != null && mModel!!.images.size > 0) {
                // One entry per image, in order, so tap position n opens the n-th image's url.
                var urls = ArrayList<String?>()
                for ((i, bean) in mModel!!.images.withIndex()) {
                    urls.add(bean.image)
                }
                rollpager?.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        JumpUtils.browseImagesActivity(mContext, urls as ArrayList<String>, position)
                    }
                })
            }
            tv_title?.text = mModel!!.name
            tv_price?.text = "${mModel!!.price}"
        }

    }
    fun getView(): View? {
        return rootView
    }

    inner class ImageLoopAdapter(viewPager: RollPagerView) : LoopPagerAdapter(viewPager) {

        override fun getRealCount(): Int {
            // One page per image; an empty list gives 0 pages.
            return imgs!!.size
        }
        override fun getView(container: ViewGroup, position: Int): View {
            val view = ImageView(container.context)
            // Center-crop fills the square page and cuts off whatever overflows, instead of
            // stretching.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP)
            val width = DimenUtils.getScreenWidth()
            view.layoutParams = ViewGroup.LayoutParams(width, width)
            // The page loads originImage, while the tap list above holds the image field.
            ImageUtils.loadImage(imgs!!.get(position).originImage, view)
            return view
        }
    }
}
