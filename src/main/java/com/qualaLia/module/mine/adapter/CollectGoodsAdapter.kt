/*
 * Binds a collected goods item into item_collect_goods: name as title, price and unit as one text,
 * and displayImg into iv_head.
 */
package com.qualaLia.module.mine.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CollectModel
import com.qualaLia.utils.LanHanUtils

class CollectGoodsAdapter : BaseQuickAdapter<CollectModel, BaseViewHolder>(R.layout.item_collect_goods) {
    override fun convert(helper: BaseViewHolder?, item: CollectModel?) {
        helper?.setText(R.id.tv_title, item?.name)
        // With price 12 and unit kg this shows "12/kg"; a null field appears as "null".
        helper?.setText(R.id.tv_price, "${item?.price}/${item?.unit}")
        LanHanUtils.loadImg(item?.displayImg,helper?.getView(R.id.iv_head))
    }
}
