/*
 * Binds MarketBean entries into the same item_new_farm_market layout as
 * NewAgriculturalSupermarketAdapter. It shows the market's contactor where that adapter shows a
 * nickname.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MarketBean
import com.qualaLia.utils.ImageUtils

class NewFarmMarketAdapter : BaseQuickAdapter<MarketBean, BaseViewHolder>(R.layout.item_new_farm_market) {

    override fun convert(helper: BaseViewHolder?, item: MarketBean?) {
        helper?.setText(R.id.tv_name, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_bg))
        helper?.setText(R.id.tv_address, "${item?.detailAddress}")
        helper?.setText(R.id.tv_admin, "联系人:${item?.contactor}")
        helper?.setText(R.id.tv_mobile, "电话:${item?.mobile}")
        // The button text is fixed here, while the supermarket adapter picks its text from
        // cartegroyPid.
        helper?.setText(R.id.tv_goto_market, "去市场")
        helper?.setText(R.id.tv_distance, "${item?.distance}")
    }
}
