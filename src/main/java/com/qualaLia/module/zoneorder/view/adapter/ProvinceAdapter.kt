/*
 * Binds ProvinceListFragment.ProvinceItem rows into item_province_layout, showing the name and
 * copying each item's isCheck flag onto the row on every rebind.
 */
package com.qualaLia.module.zoneorder.view.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.module.zoneorder.view.ProvinceListFragment
import com.qualaLia.widget.CheckableLinearLayout

class ProvinceAdapter : BaseQuickAdapter<ProvinceListFragment.ProvinceItem, BaseViewHolder>(R.layout.item_province_layout) {
    override fun convert(helper: BaseViewHolder?, item: ProvinceListFragment.ProvinceItem?) {
        // The row's root view must be a CheckableLinearLayout, otherwise this cast throws.
        val itemView = helper?.itemView as CheckableLinearLayout
        item?.let {
            helper?.setText(R.id.tv_city_name, it.name)
            itemView.setChecked(it.isCheck)
        }
    }
}
