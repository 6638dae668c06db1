/*
 * Binds one commodity in the horizontal strip, reusing the grid tile layout but showing only the
 * price without a unit, and sizing the image square before loading it.
 */
package com.qualaLia.module.nmsc.adapter

import android.widget.ImageView
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.LanHanUtils

class NmscProductAdapterNew : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_food_market_detail) {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {

        val iv = helper?.getView<ImageView>(R.id.img_goods)

        // Only 60 dp is reserved here, so tiles are wider: 1080 px with 180 px reserved gives 225
        // px.
        val mWidth = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(60f)) / 4
        val lp = iv?.layoutParams
        lp?.width = mWidth.toInt()
        lp?.height = mWidth.toInt()
        iv?.layoutParams = lp

        iv?.let { LanHanUtils.loadImg(item?.displayImg, it) }

        helper?.setText(R.id.text_name, item?.name)
        helper?.setText(R.id.text_price, "￥${item?.price}")

    }
}
