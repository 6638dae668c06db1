/*
 * Binds each recommended product to a grid cell, so that three cells with their margins fill the
 * screen width.
 */
package com.qualaLia.module.product.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.ImageUtils

class ProductDetailAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_product_detail) {
    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        //商品布局
        val mLlProduct = helper?.getView<LinearLayout>(R.id.ll_product)
        //itemView宽度
        val itemViewWidth = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(30f)) / 3
        mLlProduct?.run {
            layoutParams = LinearLayout.LayoutParams(itemViewWidth.toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        //商品名称
        helper?.setText(R.id.tv_title,item?.name)
        //商品价格
        helper?.setText(R.id.tv_price,"￥" + item?.price)
        //商品图片
        val mIvHead = helper?.getView<ImageView>(R.id.iv_head)
        // The image gets the cell width as both its width and its height, which makes it a square.
        mIvHead?.run {
            layoutParams =LinearLayout.LayoutParams(itemViewWidth.toInt(), itemViewWidth.toInt())
        }
        ImageUtils.loadImage(item?.displayImg, helper?.getView(R.id.iv_head))
    }
}
