/*
 * Binds each comment row: avatar, name and text, plus a horizontal strip of the comment's images
 * in a nested list. The strip is hidden when the comment has no images.
 */
package com.qualaLia.module.comment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CommentEntity
import com.qualaLia.utils.ImageUtils

class CommentAdapter : BaseQuickAdapter<CommentEntity,BaseViewHolder>(R.layout.item_common_comment){
    override fun convert(helper: BaseViewHolder?, item: CommentEntity?) {
        ImageUtils.loadImage(item?.userImage,helper?.getView(R.id.iv_img))
        helper?.setText(R.id.tv_name,item?.userName)
        helper?.setText(R.id.tv_content,item?.comment)
        // A new horizontal layout manager and ImagesAdapter are set on every bind, so a recycled
        // row never keeps the previous comment's images.
        var rvImg:RecyclerView ?= helper?.getView(R.id.rv_img)
        rvImg?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        val mAdapter = ImagesAdapter()
        rvImg?.adapter = mAdapter
        // Null and empty image lists both take the else branch, which clears the nested adapter
        // and hides the strip.
        if(item?.images != null && item?.images!!.size > 0) {
            rvImg?.visibility = View.VISIBLE
            var images: List<CommentEntity.ImagesBean>
            if (item?.images == null) {
                images = ArrayList()
            } else {
                images = item?.images!!
            }
            mAdapter.setNewData(images)
        }else {
            mAdapter.setNewData(ArrayList())
            rvImg?.visibility = View.GONE
        }
    }

}
