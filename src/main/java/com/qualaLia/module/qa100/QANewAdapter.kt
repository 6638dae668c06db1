/*
 * Binds one question-and-answer item per row: image, title, description, and an author line that
 * falls back to a fixed label when the author is missing.
 */
package com.qualaLia.module.qa100

import android.text.TextUtils
import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.QuestionAnswersBean
import com.qualaLia.utils.ImageUtils

class QANewAdapter : BaseQuickAdapter<QuestionAnswersBean, BaseViewHolder>(R.layout.item_qa_new){
    override fun convert(helper: BaseViewHolder?, item: QuestionAnswersBean?) {
        ImageUtils.loadImage(item?.displayImg,helper?.getView<ImageView>(R.id.iv_head))
        helper?.setText(R.id.tv_title,item?.title)
        helper?.setText(R.id.tv_name,item?.description)
        // TextUtils.isEmpty treats null and empty alike, so a missing author never shows as the
        // text null after the prefix.
        if (TextUtils.isEmpty(item?.author)) {
            helper?.setText(R.id.tv_desc,"讲解:未知")
        } else {
            helper?.setText(R.id.tv_desc,"讲解:" + item?.author)
        }
    }
}
