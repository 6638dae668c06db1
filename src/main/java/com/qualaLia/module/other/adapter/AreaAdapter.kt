/*
 * Binds each AreaData row in the item_select_addr layout by writing its name into tv_name; a null
 * holder skips binding, a null item passes a null name.
 */
package com.qualaLia.module.other.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.data.AreaData

class AreaAdapter : BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.item_select_addr) {
    override fun convert(helper: BaseViewHolder?, item: AreaData?) {

        helper?.setText(R.id.tv_name, item?.name)
    }
}
