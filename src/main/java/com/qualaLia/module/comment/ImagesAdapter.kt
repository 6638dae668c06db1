/*
 * Binds one image of a comment's horizontal strip. It loads originImage and falls back to an empty
 * path when the item or its field is null.
 */
package com.qualaLia.module.comment

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CommentEntity
import com.qualaLia.utils.ImageUtils

class ImagesAdapter : BaseQuickAdapter<CommentEntity.ImagesBean, BaseViewHolder>(R.layout.item_image) {
    override fun convert(helper: BaseViewHolder?, item: CommentEntity.ImagesBean?) {
        val imagePath = item?.originImage ?: ""
        ImageUtils.loadImage(imagePath,helper?.getView(R.id.iv_img))
    }
}
