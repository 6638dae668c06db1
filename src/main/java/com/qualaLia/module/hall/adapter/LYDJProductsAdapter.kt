/*
 * Binds product beans into item_product_lvyoudujia rows, showing the name, the image, the address,
 * the distance, a star rating, the comment count and a starting price.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.ImageUtils
import com.willy.ratingbar.ScaleRatingBar

class LYDJProductsAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_product_lvyoudujia) {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        helper?.setText(R.id.tv_name, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_bg))
        helper?.setText(R.id.tv_address, "${item?.address}")
        helper?.setText(R.id.tv_distance, "${item?.distance}")


        // The rating bar needs a non-null score. A null item or score makes the !! throw, which
        // ends binding of this row before the rating, comment and price labels below are set.
        helper?.getView<ScaleRatingBar>(R.id.simpleRatingBar)?.rating = item?.score?.toFloat()!!
        helper?.setText(R.id.tv_rating, "${item?.score}分")
        helper?.setText(R.id.tv_comment, "${item?.commentCnt}条评价")
        helper?.setText(R.id.tv_price, "￥${item?.price}起")



    }
}
