/*
 * Binds each recommended video into a grid cell sized so that two cells fit across the screen,
 * then fills in its title, cover image and a free-or-price label.
 */
package com.qualaLia.module.video.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendVideosBean
import com.qualaLia.utils.ImageUtils

class VideoRectAdapter : BaseQuickAdapter<RecommendVideosBean, BaseViewHolder>(R.layout.item_video_rect) {

    override fun convert(helper: BaseViewHolder?, item: RecommendVideosBean?) {

        // Half the screen width after subtracting 20 dp. For example, a 1080 px screen at 3x
        // density gives (1080 - 60) / 2 = 510 px, which is used for both sides of the square image
        // box and for the root's width.
        val width = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(20f)) / 2
        val ivHead: ImageView? = helper?.getView(R.id.iv_head)
        val imgRl: RelativeLayout? = helper?.getView(R.id.rl_img)
        imgRl?.layoutParams = LinearLayout.LayoutParams(width.toInt(), width.toInt())

        val root: LinearLayout? = helper?.getView(R.id.ll_root)
        root?.layoutParams = LinearLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)


        helper?.setText(R.id.tv_title, item?.name)
        ImageUtils.loadImage(item?.imgUrl, ivHead)
        if (item?.isFree == 1) {
            helper?.setText(R.id.tv_price, "免费")
        } else {
            helper?.setText(R.id.tv_price, (item?.price.toString())+"元")
        }

    }
}
