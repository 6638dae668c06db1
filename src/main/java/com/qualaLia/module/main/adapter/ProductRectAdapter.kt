/*
 * Binds a RecommendCommoditysBean into a grid cell. The image width is set to half the screen
 * minus margins before the picture loads. The price is drawn with a larger ￥ sign, and the unit
 * follows after a slash.
 */
package com.qualaLia.module.main.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.LanHanUtils

/**
 * 热门商品适配
 */
class ProductRectAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_product_rect)  {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        // Example: on a 1080px screen at density 3 this is (1080 − 108)/2 = 486px. Only the width
        // is changed; the height comes from the layout.
        val width = (DimenUtils.getScreenWidth()-DimenUtils.dpToPx(36f)) / 2
        val img:ImageView? = helper?.getView(R.id.iv_head)
        if(img!=null){
            val params = img.layoutParams
            if(params!=null){
                params.width = width.toInt()
            }
        }
        if(img!=null) LanHanUtils.loadImg(item?.displayImg, img)

        helper?.setText(R.id.tv_title, item?.name)
        val price = SpannableStringBuilder("￥${item?.price}")
        val span = AbsoluteSizeSpan(36)
        // The span covers only index 0, the ￥ sign, and sets it to 36 pixels.
        price.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        helper?.setText(R.id.tv_price, price)
        helper?.setText(R.id.tv_unit, "/${item?.unit}")
    }
}
