/*
 * Shows categories as four equal cells across the screen width, each with an image and a name from
 * a CategoryBean.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CategoryBean
import com.qualaLia.utils.ImageUtils

/**
 * Description:分类adapter
 */
class VocationCategoryAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_voication_category) {

    override fun convert(helper: BaseViewHolder?, item: CategoryBean?) {

        // A quarter of the screen width minus 32dp. At 1080 px and density 3 this is (1080 - 96) /
        // 4 = 246 px, truncated to a whole pixel.
        val width = ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(32f)) / 4).toInt()
        val imageView = helper?.getView<ImageView>(R.id.iv_head)
        // With MATCH_PARENT height, each cell fills the row height that its parent gives it.
        helper?.getView<LinearLayout>(R.id.ll_root)?.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)

        ImageUtils.loadImage(item?.imgUrl, imageView)
        helper?.setText(R.id.tv_name, item?.name)
    }
}
