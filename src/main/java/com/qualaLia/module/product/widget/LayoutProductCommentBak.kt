/*
 * A smaller variant of the product comment block. It inflates the same layout, but only fills in
 * the count label "评价(n)". Tapping the comment area opens the comment list for the stored
 * productId, and tapping the root opens the details of the stored comment. Like the full version,
 * both handlers read their fields when tapped, so setContent must run first for them to act on
 * real data.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.CommentEntity

class LayoutProductCommentBak(context:Context?) {
    var mContext: Context? = null
    var rootView: View? = null
    var tvCommentCount: TextView? = null
    var layComment: LinearLayout? = null
    var mModel: CommentEntity? = null
    var productId: String = ""
    val view: View?
        get() = rootView

    init {
        this.mContext = context
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_comment, null)
        tvCommentCount = rootView?.findViewById(R.id.tv_comment_count)
        // lay_comment is looked up in layout_product_comment; if that id is absent from the
        // layout, the lookup gives null and the safe call below attaches no listener.
        layComment = rootView?.findViewById(R.id.lay_comment)

        layComment?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    JumpUtils.startCommentList(mContext, productId, 1)
                }
        })

        if (rootView != null) {
            rootView?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    mModel?.let { JumpUtils.startActivityCommentDetails(mContext, it) }
                }
            })
        }
    }

    /**
     * The comment itself is stored only for the root click; no text, avatar or images from it are
     * shown here.
     */
    fun setContent(model: CommentEntity, comentCnt: String, productId: String) {
        this.mModel = model
        this.productId = productId
        if (mModel != null)
            tvCommentCount?.text = "评价($comentCnt)"
    }
}
