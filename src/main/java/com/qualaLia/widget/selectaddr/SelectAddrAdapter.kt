/*
 * Fills each item_address row by writing only the CityEntity's name into tv_address.
 */
package com.qualaLia.widget.selectaddr

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CityEntity

class SelectAddrAdapter : BaseQuickAdapter<CityEntity, BaseViewHolder>(R.layout.item_address) {
    override fun convert(helper: BaseViewHolder, item: CityEntity) {
        helper.setText(R.id.tv_address, item.name)

    }
}
