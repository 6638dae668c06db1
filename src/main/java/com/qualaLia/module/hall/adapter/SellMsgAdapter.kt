/*
 * Fills each item_fragment_sell_activities row with the shop name, the creation time and the shop
 * logo from a MsgActivityBean.
 */
package com.qualaLia.module.hall.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MsgActivityBean
import com.qualaLia.utils.ImageUtils

class SellMsgAdapter : BaseQuickAdapter<MsgActivityBean, BaseViewHolder>(R.layout.item_fragment_sell_activities) {
    override fun convert(helper: BaseViewHolder?, item: MsgActivityBean?) {
        helper?.setText(R.id.tv_content, item?.shopName)
        // createTime is shown exactly as the bean holds it, with no formatting.
        helper?.setText(R.id.tv_time, item?.createTime)
        ImageUtils.loadImage(item?.shopLogoImage, helper?.getView<ImageView>(R.id.im_image))
    }
}
