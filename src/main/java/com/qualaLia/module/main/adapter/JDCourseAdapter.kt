/*
 * Binds each RecommendVideosBean into an item_jd_course row: the image is loaded into iv_head
 * through LanHanUtils, the name goes into tv_title, and the view count with a 人观看 suffix goes into
 * tv_play.
 */
package com.qualaLia.module.main.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendVideosBean
import com.qualaLia.utils.LanHanUtils

/**
 * 精典课程适配器
 */
class JDCourseAdapter : BaseQuickAdapter<RecommendVideosBean, BaseViewHolder>(R.layout.item_jd_course)  {

    override fun convert(helper: BaseViewHolder?, item: RecommendVideosBean?) {
        LanHanUtils.loadImg(item?.imgUrl, helper?.getView<ImageView>(R.id.iv_head))
        helper?.setText(R.id.tv_title, item?.name)
        // A null item or count gives the text "null人观看", because Kotlin string templates print
        // null as "null".
        val views = "${item?.viewCount}人观看"
        helper?.setText(R.id.tv_play, views)
    }
}
