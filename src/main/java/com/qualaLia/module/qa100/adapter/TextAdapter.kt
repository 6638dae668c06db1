/*
 * Shows each TagBean as a text tag. It picks the title's text colour and background drawable from
 * the item's isSelect flag, then sets the item's name as the title.
 */
package com.qualaLia.module.qa100.adapter

import android.graphics.Color
import android.widget.TextView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.TagBean

class TextAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_qa_tag_text) {
    override fun convert(helper: BaseViewHolder, item: TagBean?) {
        // The !! throws if the item or its isSelect is null, so every bound item needs a non-null
        // flag.
        if (item?.isSelect!!) {
            helper.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#23BE9F"))
            helper.getView<TextView>(R.id.tv_title).setBackgroundResource(R.drawable.shape_bg_whie_stroke_green)
        } else {
            helper.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#000000"))
            helper.getView<TextView>(R.id.tv_title).setBackgroundResource(R.drawable.shape_bg_white)
        }
        helper.setText(R.id.tv_title, item?.name)
    }

}
