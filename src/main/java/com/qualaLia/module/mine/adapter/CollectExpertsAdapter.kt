/*
 * Binds a collected expert's name, address and major into item_collect_experts, with labels before
 * the address and major, and loads headImg into iv_head.
 */
package com.qualaLia.module.mine.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CollectModel
import com.qualaLia.utils.LanHanUtils

class CollectExpertsAdapter : BaseQuickAdapter<CollectModel, BaseViewHolder>(R.layout.item_collect_experts) {
    override fun convert(helper: BaseViewHolder?, item: CollectModel?) {
        helper?.setText(R.id.tv_title, item?.name)
        // A null item or field is printed as the text "null" by the string template.
        helper?.setText(R.id.tv_field, "地址：${item?.address}")
        helper?.setText(R.id.tv_major, "擅长领域：${item?.major}")
        LanHanUtils.loadImg(item?.headImg,helper?.getView(R.id.iv_head))
    }
}
