/*
 * Fills each item_farm_market row from a MarketBean with the name, the image, the address, the
 * sales volume, the contact person and the phone, each behind a padded label.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MarketBean
import com.qualaLia.utils.ImageUtils

class FarmMarketAdapter : BaseQuickAdapter<MarketBean, BaseViewHolder>(R.layout.item_farm_market) {

    override fun convert(helper: BaseViewHolder?, item: MarketBean?) {
        helper?.setText(R.id.tv_name, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_bg))
        helper?.setText(R.id.tv_address, "地      址：${item?.detailAddress}")
        helper?.setText(R.id.tv_num, "成 交 额：${item?.saleVolume}")
        // In this layout the tv_admin and tv_mobile views show the contactor and the phone number.
        helper?.setText(R.id.tv_admin, "管 理 员：${item?.contactor}")
        helper?.setText(R.id.tv_mobile, "电      话：${item?.mobile}")
    }
}
