package com.qualaLia.module.msg.adapter

import android.graphics.Color
import android.widget.TextView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MsgBean

class SystemMsgAdapter : BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.item_system_msg) {

    override fun convert(helper: BaseViewHolder?, item: MsgBean?) {
        helper?.setText(R.id.tv_time, item?.createTime)
        // Only isRead == 0 gets the dark unread title colour. Any other value, or a null item,
        // shows grey.
        if (item?.isRead == 0) {
            helper?.getView<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#353535"))
        } else {
            helper?.getView<TextView>(R.id.tv_title)?.setTextColor(Color.parseColor("#999999"))
        }
        helper?.setText(R.id.tv_title, item?.title)
        helper?.setText(R.id.tv_content, item?.content)
    }

}
