package com.qualaLia.module.msg.adapter

import android.widget.ImageView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MsgActivityBean
import com.qualaLia.utils.ImageUtils

class ActivityMsgAdapter : BaseQuickAdapter<MsgActivityBean, BaseViewHolder>(R.layout.item_activity_msg) {

    override fun convert(helper: BaseViewHolder?, item: MsgActivityBean?) {
        // createTime fills both the date and time views. The author goes to the title and shopName
        // to the content.
        helper?.setText(R.id.tv_date, item?.createTime)
        helper?.setText(R.id.tv_title, item?.author)
        helper?.setText(R.id.tv_content, item?.shopName)
        helper?.setText(R.id.tv_time, item?.createTime)
        ImageUtils.loadImage(item?.shopLogoImage, helper?.getView<ImageView>(R.id.im_image))
    }

}
