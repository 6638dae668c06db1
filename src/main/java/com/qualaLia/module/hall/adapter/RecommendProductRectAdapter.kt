/*
 * Lays out products as a two-column grid with square images. Each bind sizes the image and the
 * root to half the usable screen width, then fills the title, the image and the price per unit.
 */
package com.qualaLia.module.hall.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.ImageUtils

class RecommendProductRectAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_product_rect_new) {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {

        // Screen width minus 20dp, halved and truncated. For example, a 1080 px screen at density
        // 3 gives (1080 - 60) / 2 = 510 px, so the image is 510 by 510. This is worked out again
        // on every bind.
        val width = ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(20f)) / 2).toInt()
        val layoutParams = LinearLayout.LayoutParams(width, width)
        helper?.getView<ImageView>(R.id.iv_head)?.layoutParams = layoutParams
        val rootParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        helper?.getView<LinearLayout>(R.id.ll_root)?.layoutParams = rootParams
        helper?.setText(R.id.tv_title, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_head))
        helper?.setText(R.id.tv_price, "${item?.price.toString()}元/${item?.unit.toString()}")
    }


}
