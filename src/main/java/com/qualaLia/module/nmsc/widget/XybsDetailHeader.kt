/*
 * Builds the header of a detail screen from a FoodMarketDetail: a background image, a title, a
 * description that opens the full content, an image banner and three tabs. The constructor
 * inflates the layout, sizes the banner and wires the tab clicks. setContent fills the views and
 * replaces the banner adapter, and getView returns the root for the caller to attach. The imgs
 * list is shared by the adapter and the image browser, so it is refilled in place rather than
 * replaced.
 */
package com.qualaLia.module.nmsc.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.banner.RollPagerView
import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter
import com.cyrevan.base.widget.toast.ToastUtils
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.utils.ImageUtils
import com.makeramen.roundedimageview.RoundedImageView

class XybsDetailHeader(context: Context) {
    var context: Context? = null
    var rootView: View? = null
    var iv_bg: ImageView? = null
    var rollpager: RollPagerView? = null
    var tv_title: TextView? = null
    var tv_desc: TextView? = null
    var tv_tag1: TextView? = null
    var tv_tag2: TextView? = null
    var tv_tag3: TextView? = null
    var rl_banner: RelativeLayout? = null
    /**
     * This stays null until setTagClickListener is called; tab clicks before that still recolor
     * the tabs but report nothing.
     */
    var listener: TagClickListener? = null
    /**
     * Backs ImageLoopAdapter and the image browser opened by a banner click.
     */
    var imgs: ArrayList<String> = ArrayList()
    var imgAdapter: ImageLoopAdapter? = null
    fun setContent(content: FoodMarketDetail?) {
        ImageUtils.loadImage(content?.backgroundImg, iv_bg)
        tv_title?.text = content?.name
        tv_desc?.text = content?.contentText + "【点击查看图文】"
        // When the layout has no rollpager view, this whole block is skipped, and no toast is
        // shown either.
        if (rollpager != null) {
            if (content?.displayImgs != null) {
                val count = content.displayImgs?.size ?: 0
                // A null or empty list shows a toast and leaves the earlier images and adapter in
                // place.
                if (count > 0) {
                    imgs.clear()
                    imgs.addAll(content.displayImgs!!)
                    // A new adapter is created on every call that has images, and it reads the
                    // imgs list that was just refilled.
                    imgAdapter = ImageLoopAdapter(rollpager!!)
                    rollpager?.setAdapter(imgAdapter)
                    rollpager?.setOnItemClickListener { position ->
                        JumpUtils.browseImagesActivity(
                            rollpager?.context,
                            imgs,
                            position
                        )
                    }
                } else {
                    ToastUtils.showToast("暂无图片浏览")
                }
            } else {
                ToastUtils.showToast("暂无图片浏览")
            }
        }
        tv_desc?.setOnClickListener {
            // Empty content shows a toast and opens nothing. The handler reads the content passed
            // to this call.
            if (TextUtils.isEmpty(content?.content)) {
                com.qualaLia.utils.ToastUtils.SingleToastUtil(context, "暂无图文信息")
                return@setOnClickListener
            }
            val text = content?.content ?: "暂无内容"
            JumpUtils.startContentWeb(context, "图文信息", text)
        }
    }

    init {
        this.context = context
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_xybs_header, null)
        iv_bg = rootView?.findViewById(R.id.iv_bg)
        rollpager = rootView?.findViewById(R.id.rollpager)
        tv_title = rootView?.findViewById(R.id.tv_title)
        tv_desc = rootView?.findViewById(R.id.tv_desc)
        tv_tag1 = rootView?.findViewById(R.id.tv_tag1)
        tv_tag2 = rootView?.findViewById(R.id.tv_tag2)
        tv_tag3 = rootView?.findViewById(R.id.tv_tag3)
        rl_banner = rootView?.findViewById(R.id.rl_banner)
        // Banner height is two thirds of the screen width
        val viewHeight = DimenUtils.getScreenWidth() / 3 * 2
        val linearParams = LinearLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            viewHeight
        )
        rl_banner?.layoutParams = linearParams
        // Each tab reports its own code to the listener, darkens its own text and greys the other
        // two. The first tab reports 1, the second 2 and the third 0.
        tv_tag1?.setOnClickListener {
            listener?.tagClick(1)
            tv_tag1?.setTextColor(Color.parseColor("#222222"))
            tv_tag2?.setTextColor(Color.parseColor("#999999"))
            tv_tag3?.setTextColor(Color.parseColor("#999999"))
        }
        tv_tag2?.setOnClickListener {
            listener?.tagClick(2)
            tv_tag2?.setTextColor(Color.parseColor("#222222"))
            tv_tag1?.setTextColor(Color.parseColor("#999999"))
            tv_tag3?.setTextColor(Color.parseColor("#999999"))
        }
        tv_tag3?.setOnClickListener {
            listener?.tagClick(0)
            tv_tag2?.setTextColor(Color.parseColor("#999999"))
            tv_tag1?.setTextColor(Color.parseColor("#999999"))
            tv_tag3?.setTextColor(Color.parseColor("#222222"))
        }
    }

    fun getView(): View? {
        return rootView
    }

    fun setTagClickListener(listener: TagClickListener) {
        this.listener = listener
    }

    interface TagClickListener {
        fun tagClick(type: Int)
    }

    inner class ImageLoopAdapter(viewPager: RollPagerView) :
        LoopPagerAdapter(viewPager) {
        /**
         * The real count is the current size of imgs, so the banner follows the list as setContent
         * refills it.
         */
        override fun getRealCount(): Int {
            return imgs.size
        }

        /**
         * Each page is a new square image view as wide as the screen, with corner radius 5, loaded
         * from imgs at the given position.
         */
        override fun getView(container: ViewGroup, position: Int): View {
            val view = RoundedImageView(container.context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val screenWidth = DimenUtils.getScreenWidth()
            view.setCornerRadius(5F, 5F, 5F, 5F)
            val params: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(screenWidth, screenWidth)
            view.layoutParams = params
            val imagePath = imgs[position]
            ImageUtils.loadImage(imagePath, view)
            return view
        }

    }
}
