/*
 * Binds a collected news entry's title into item_collect_news and loads its first image into
 * iv_head.
 */
package com.qualaLia.module.mine.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.NewsEntity
import com.qualaLia.utils.LanHanUtils

class CollectNewsAdapter : BaseQuickAdapter<NewsEntity, BaseViewHolder>(R.layout.item_collect_news) {
    override fun convert(helper: BaseViewHolder?, item: NewsEntity?) {
        helper?.setText(R.id.tv_title, item?.title)
        // getOrNull(0) gives null for an empty list instead of throwing, and a null list also
        // yields null; that null is passed to loadImg.
        LanHanUtils.loadImg(item?.images?.getOrNull(0),helper?.getView(R.id.iv_head))
    }
}
