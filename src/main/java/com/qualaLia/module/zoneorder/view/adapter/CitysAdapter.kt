/*
 * Binds CityListItemResponse rows into item_city_layout, showing each city name and choosing the
 * row background from the city's id.
 */
package com.qualaLia.module.zoneorder.view.adapter

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.module.zoneorder.response.CityListItemResponse

class CitysAdapter : BaseQuickAdapter<CityListItemResponse, BaseViewHolder>(R.layout.item_city_layout) {

    override fun convert(helper: BaseViewHolder?, item: CityListItemResponse?) {
        helper?.let {
            item?.let {
                // A city with id 0 gets a plain F8F8F8 color background; every other city gets the
                // list_item_selector drawable.
                if (it.id == 0) {
                    helper.itemView.setBackgroundColor(mContext.resources.getColor(R.color.color_F8F8F8))
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.list_item_selector)
                }
                helper.setText(R.id.tv_city_name, it.cityname)
            }
        }
    }
}
