/*
 * Binds one recommended business per RecyclerView row: the base adapter inflates
 * item_recommend_factory and calls convert for each position, which fills the name, the image and
 * four labelled text lines from the bean.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.utils.ImageUtils

/**
 * Description:工厂adapter
 */
class FactoryRecommendAdapter : BaseQuickAdapter<RecomdBusinessBean, BaseViewHolder>(R.layout.item_recommend_factory) {

    override fun convert(helper: BaseViewHolder?, item: RecomdBusinessBean?) {
        helper?.setText(R.id.tv_name, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_bg))
        // The label spacing pads the labels to one width. A string template writes a null field as
        // the literal text null after its label.
        helper?.setText(R.id.tv_address, "地     址：${item?.detailAddress}")
        helper?.setText(R.id.tv_num, "店铺评分：${item?.score}")
        helper?.setText(R.id.tv_admin, "管 理 员：${item?.nickName}")
        helper?.setText(R.id.tv_mobile, "浏 览 量：${item?.viewCount}")
    }
}
