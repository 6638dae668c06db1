/*
 * Builds the header for a product detail view: a square image banner above price, unit, address,
 * title, score, view-count and order-count texts. The constructor inflates the layout and caches
 * the child views. setContent copies the model's images into imgs, then attaches a new looping
 * adapter that reads imgs. It also builds the url list that a tap opens in the image browser, and
 * fills the texts. Images arrive either as one entry per url or as a first entry whose url joins
 * several urls with '|'; the adapter and the tap list both handle both forms.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.util.Log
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

class LayoutProductHeader(context: Context) {
    var mContext:Context = context
    var rootView:View? = null
    var rollpager: RollPagerView? = null
    var tv_price:TextView? = null
    var tv_unit:TextView? = null
    var tv_address:TextView? = null
    var tv_title:TextView? = null
    var tv_pf:TextView? = null
    var tv_see:TextView? = null
    var tv_buy_count:TextView? = null

    var mModel: ProductDetailModel? = null

    /**
     * Image list the banner adapter reads for its count and pages; only setContent changes it.
     */
    var imgs: ArrayList<UploadImageBean> = ArrayList<UploadImageBean>()

    var imgAdapter:ImageLoopAdapter? = null

    init {
        var inflater:LayoutInflater = LayoutInflater.from(mContext)
        // Inflated without a parent, so the caller has to add getView() to a hierarchy itself.
        rootView = inflater.inflate(R.layout.layout_product_header,null)
        rollpager = rootView?.findViewById(R.id.rollpager)
        tv_price = rootView?.findViewById(R.id.tv_price)
        tv_unit = rootView?.findViewById(R.id.tv_unit)
        tv_address = rootView?.findViewById(R.id.tv_address)
        tv_title = rootView?.findViewById(R.id.tv_title)
        tv_pf = rootView?.findViewById(R.id.tv_pf)
        tv_see = rootView?.findViewById(R.id.tv_see)
        tv_buy_count = rootView?.findViewById(R.id.tv_buy_count)
        // The banner is a square with the screen width as its side, the same size each adapter
        // page gets.
        rollpager?.layoutParams = LinearLayout.LayoutParams(DimenUtils.getScreenWidth(), DimenUtils.getScreenWidth())

    }

    /**
     * A null model is stored and every view is left as it was; nothing else runs.
     */
    fun setContent(model: ProductDetailModel?){
        this.mModel = model

        mModel?.let {
            rollpager?.let {
                it.hintView = TextHintView(mContext)
                it.setHintPadding(0, 0, 0, DensityUtil.dp2px(mContext,8f))
                it.setPlayDelay(4000)
                // imgs is refilled before the new adapter is attached, since that adapter reads
                // imgs whenever it counts or builds a page.
                imgs.clear()
                mModel!!.images?.let { images -> imgs.addAll(images) }
                imgAdapter = ImageLoopAdapter(it)
                it.adapter = imgAdapter
            }
            if (mModel!!.images != null && mModel!!.images.size > 0) {
                var imgurl:Array<String>
                var urls: ArrayList<String?>
                urls = ArrayList<String?>()
                // Every pass tests the first image's url, not the current bean's. If that url
                // holds '|', only pass 0 adds anything: all its parts. If it does not, each pass
                // adds its own bean's image, so a null first url adds nothing.
                for ((i, bean) in mModel!!.images.withIndex()) {
                    var newUrl = mModel!!.images.get(0).image
                    newUrl?.let {
                        // the first image may hold several urls joined by '|'
                        if (i == 0 && newUrl.contains("|")) {
                            // Trailing empty parts are dropped, so "a|b|" splits into "a", "b", ""
                            // and yields "a" and "b".
                            var parts = newUrl.split("\\|".toRegex())
                            var urlParts = parts.dropLastWhile {
                                it.isEmpty()
                            }
                            imgurl =  urlParts.toTypedArray()
                            Log.i("---strs", "" + imgurl)
                            for (s in imgurl) {
                                println(s)
                                Log.i("---strs[i]", "" + s)
                                urls.add(s)
                            }
                        }else if (!newUrl.contains("|")) {
                            urls.add(bean.image)
                        }
                    }
                }


                // The tap opens the image browser at the tapped page's position, with the urls
                // built above.
                rollpager?.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        JumpUtils.browseImagesActivity(mContext, urls as ArrayList<String>, position)
                    }
                })
            }
            tv_price?.text = "${mModel!!.price}"
            // Unit text is the fixed prefix "元/" followed by the model's unit.
            tv_unit?.text = "元/"+mModel!!.unit
            tv_address?.text = mModel!!.detailAddress
            tv_title?.text = mModel!!.name
            tv_pf?.text = mModel!!.score
            // A null view count shows "0" in front of the suffix; turnover below works the same
            // way.
            tv_see?.text = "${if(mModel!!.viewCnt!=null){mModel!!.viewCnt}else{"0"}}人已看"
            tv_buy_count?.text = "${if(mModel!!.turnover!=null){
                mModel!!.turnover
            }else{
                "0"
            }}个已订"
        }

    }
    /**
     * Returns the inflated root. It stays empty of content until setContent has run with a
     * non-null model.
     */
    fun getView(): View? {
        return rootView
    }

    inner class ImageLoopAdapter(viewPager: RollPagerView) : LoopPagerAdapter(viewPager) {

        /**
         * If the first url holds '|', the page count is its number of parts. Otherwise it is the
         * number of images. An empty list or a null first url gives 0.
         */
        override fun getRealCount(): Int {
            var count = 0
            var newUrl = imgs.getOrNull(0)?.image
            newUrl?.let {
                if (newUrl.contains("|")) {
                    var parts = newUrl.split("\\|".toRegex())
                    var urlParts = parts.dropLastWhile {
                        it.isEmpty()
                    }
                    count = urlParts.size
                }else{
                    count = imgs.size

                }
            }

            return count
        }

        override fun getView(container: ViewGroup, position: Int): View {
            // Each page is a new square ImageView with the screen width as its side, with the
            // image stretched to fill it.
            val view = ImageView(container.context)
            view.setScaleType(ImageView.ScaleType.FIT_XY)
            val width = DimenUtils.getScreenWidth()
            view.layoutParams = ViewGroup.LayoutParams(width, width)
            var url: String? = ""
            // The page's url is chosen the way getRealCount counts. With '|', position indexes the
            // split parts of the first url, so position 1 of "a|b" loads "b". Otherwise it indexes
            // imgs itself.
            var newUrl = imgs!![0].image
            newUrl?.let {
                Log.i("---url1", "" + newUrl)
                if (newUrl.contains("|")) {
                    var parts = newUrl.split("\\|".toRegex())
                    var urlParts = parts.dropLastWhile {
                        it.isEmpty()
                    }
                    url = urlParts[position]

                }else{
                    url = imgs[position].image
                }
            }
            ImageUtils.loadImage(url, view)
            return view
        }
    }
}
