/*
 * Shows each AreaData in an item_select_addr row by setting tv_name to its name; with a null
 * holder nothing happens, with a null item the name is null.
 */
package com.qualaLia.module.other.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.data.AreaData

class TownAdapter : BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.item_select_addr) {
    override fun convert(helper: BaseViewHolder?, item: AreaData?) {

        helper?.setText(R.id.tv_name, item?.name)
    }
}
