/*
 * Binds products into item_voication cards sized to half the screen width minus 32dp, showing the
 * title, the image, the price per unit and the distance.
 */
package com.qualaLia.module.hall.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.ImageUtils

class VocationAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_voication) {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        // On a 1080 px screen at density 3 this is (1080 - 96) / 2 = 492 px per card.
        val width = ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(32f)) / 2).toInt()
        // These are FrameLayout params with a height that follows the content, so the view holding
        // ll_root is expected to be a FrameLayout.
        helper?.getView<LinearLayout>(R.id.ll_root)?.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        helper?.setText(R.id.tv_title, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_head))
        helper?.setText(R.id.tv_price, "${item?.price}元/${item?.unit}")
        helper?.setText(R.id.tv_distance, item?.distance)
    }
}
