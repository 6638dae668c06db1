/*
 * Wraps the inflated product comment view and shows one comment: the author's avatar and name, the
 * text, the total count and a horizontal row of images. Tapping the count opens the comment list
 * for the stored productId. Tapping anywhere else opens the details of the stored comment. Both
 * click handlers read mModel and productId when the tap happens, so they act on whatever the
 * latest setContent stored.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.CommentEntity
import com.qualaLia.module.comment.ImagesAdapter
import com.qualaLia.utils.ImageUtils

class LayoutProductComment(context: Context?){
    var mContext: Context?
    var rootView: View? = null
    var tv_comment_count: TextView? = null
    var iv_img: ImageView? = null
    var tv_name: TextView? = null
    var tv_content: TextView? = null
    var rv_img: RecyclerView? = null
    var tv_no_comment: TextView? = null
    var mModel: CommentEntity? = null
    var productId: String = ""
    val view: View?
        get() = rootView

    init {
        mContext = context
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_comment, null)
        tv_comment_count = rootView?.findViewById(R.id.tv_comment_count)
        iv_img = rootView?.findViewById(R.id.iv_img)
        tv_name = rootView?.findViewById(R.id.tv_name)
        tv_content = rootView?.findViewById(R.id.tv_content)
        rv_img = rootView?.findViewById(R.id.rv_img)
        tv_no_comment = rootView?.findViewById(R.id.tv_no_comment)

        tv_comment_count?.setOnClickListener ( object:View.OnClickListener{
            override fun onClick(v: View) {
                // productId is read at click time; before setContent runs it still holds its
                // initial value.
                JumpUtils.startCommentList(mContext, productId, 1)
            }
        })

        if (rootView != null) {
            rootView?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v:View) {
                    // Nothing opens while no comment has been set.
                    mModel?.let { JumpUtils.startActivityCommentDetails(mContext, it) }
                }
            })

        }
    }

    /**
     * comentCnt is shown as given, inside the "全部(…)" label; it is not parsed or checked.
     */
    fun setContent(model: CommentEntity, comentCnt: String, productId: String) {
        this.mModel = model
        this.productId = productId
        if (mModel == null) {
            tv_no_comment?.visibility = View.VISIBLE
            rv_img?.visibility = View.GONE
        }
        mModel?.let {
            ImageUtils.loadImage(it.userImage, iv_img)
            tv_name?.text = it.userName
            tv_content?.text = it.comment
            tv_comment_count?.text = "全部($comentCnt)"
            //评论图列表
            rv_img?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val adapter = ImagesAdapter()
            rv_img?.adapter = adapter
            // With one or more images the list is shown and the placeholder hidden; with none, or
            // a null list, the placeholder reads "没有评论图片" and the list is hidden.
            if (it.images != null && it.images.size > 0) {
                rv_img?.visibility = View.VISIBLE
                adapter.setNewData(it.images ?: ArrayList<CommentEntity.ImagesBean>())
                tv_no_comment?.visibility = View.GONE
            } else {
                tv_no_comment?.visibility = View.VISIBLE
                tv_no_comment?.text = "没有评论图片"
                adapter.setNewData(ArrayList<CommentEntity.ImagesBean>())
                rv_img?.visibility = View.GONE
            }
        }
    }
}
