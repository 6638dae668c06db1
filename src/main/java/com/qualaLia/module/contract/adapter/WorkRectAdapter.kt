/*
 * Shows worker tasks as square-image cards in a two-column grid, filling each card with the task's
 * name, image and price in yuan. Each bind resizes the card to half the usable screen width.
 */
package com.qualaLia.module.contract.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.utils.ImageUtils

class WorkRectAdapter : BaseQuickAdapter<WorkerTaskBean, BaseViewHolder>(R.layout.item_product_rect) {
    override fun convert(helper: BaseViewHolder?, item: WorkerTaskBean?) {
        // 两列网格：每项宽度为屏幕宽度减去边距后的一半
        val itemWidth = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(20f)) / 2
        (helper?.getView(R.id.iv_head) as ImageView?)?.layoutParams = LinearLayout.LayoutParams(itemWidth.toInt(), itemWidth.toInt())
        (helper?.getView(R.id.ll_root) as LinearLayout?)?.layoutParams = LinearLayout.LayoutParams(itemWidth.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        helper?.setText(R.id.tv_title, item?.name)
        // The image goes into the iv_head view resized above, so it fills a square as wide as the
        // card, for example 510 px when the screen is 1080 px and 20 dp is 60 px.
        ImageUtils.loadImage(item?.displayImg, helper?.getView(R.id.iv_head))
        helper?.setText(R.id.tv_price,item?.price.toString()+"元")

    }
}
