/*
 * Binds a collected store entry into item_collect_store, showing its name and loading displayImg
 * into iv_head, using the same CollectModel type as the expert and goods lists.
 */
package com.qualaLia.module.mine.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CollectModel
import com.qualaLia.utils.LanHanUtils

class CollectStoreAdapter : BaseQuickAdapter<CollectModel, BaseViewHolder>(R.layout.item_collect_store) {
    override fun convert(helper: BaseViewHolder?, item: CollectModel?) {
        helper?.setText(R.id.tv_title, item?.name)
        LanHanUtils.loadImg(item?.displayImg,helper?.getView(R.id.iv_head))
    }
}
