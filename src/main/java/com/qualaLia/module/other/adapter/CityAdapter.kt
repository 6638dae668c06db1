/*
 * Fills each item_select_addr row with the AreaData name in tv_name; binding is skipped when the
 * holder is null and a null item yields a null name.
 */
package com.qualaLia.module.other.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.data.AreaData

class CityAdapter : BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.item_select_addr) {
    override fun convert(helper: BaseViewHolder?, item: AreaData?) {

        helper?.setText(R.id.tv_name, item?.name)
    }
}
