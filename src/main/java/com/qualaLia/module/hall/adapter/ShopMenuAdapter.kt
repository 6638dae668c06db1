/*
 * Shows each business as an entry in item_shop_menu with only its name and image. The other bean
 * fields are not used.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.utils.ImageUtils

/**
 * Description:店铺菜单adapter
 */
class ShopMenuAdapter : BaseQuickAdapter<RecomdBusinessBean, BaseViewHolder>(R.layout.item_shop_menu) {

    override fun convert(helper: BaseViewHolder?, item: RecomdBusinessBean?) {
        helper?.setText(R.id.tv_name, item?.name)
        // The image goes into iv_head, while the other business row adapters load it into iv_bg.
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_head))
    }
}
