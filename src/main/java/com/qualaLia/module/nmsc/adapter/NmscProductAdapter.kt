/*
 * Binds one commodity tile in the shop grid with its name, a price line with unit, and an image
 * whose square size is computed from the screen width.
 */
package com.qualaLia.module.nmsc.adapter

import android.widget.ImageView
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.LanHanUtils

class NmscProductAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_food_market_detail) {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        helper?.setText(R.id.text_name, item?.name)
        helper?.setText(R.id.text_price , "￥${item?.price}元/${item?.unit}")

        val iv = helper?.getView<ImageView>(R.id.img_goods)
        iv?.let { LanHanUtils.loadImg(item?.displayImg, it) }

        val lp = iv?.layoutParams
        // Four tiles share the width left after 100 dp. For example, a 1080 px screen with
        // dpToPx(100f) returning 300 gives (1080 - 300) / 4 = 195 px per side.
        val mWidth = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(100f)) / 4
        lp?.width = mWidth.toInt()
        lp?.height = mWidth.toInt()
        iv?.layoutParams = lp
    }
}
