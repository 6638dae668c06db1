/*
 * Builds the header view for a shop detail screen. The constructor inflates one layout and looks
 * up its child views once. setContent copies a ShopDetailBean into those views, and getView
 * returns the inflated root for the caller to attach. setContent can be called again: each call
 * overwrites the texts and the description click handler, but the images change only when the new
 * bean has at least one image.
 */
package com.qualaLia.module.nmsc.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.utils.ImageUtils

class NmscShopDetailHeader(context: Context) {
    var context: Context? = null
    var rootView: View? = null
    var iv_bg: ImageView? = null
    var tv_name: TextView? = null
    var tv_address: TextView? = null
    var iv_head: ImageView? = null
    var tv_username: TextView? = null
    var tv_yll: TextView? = null
    var tv_cjl: TextView? = null
    var tv_score: TextView? = null
    var tv_desc: TextView? = null
    var mBean: ShopDetailBean? = null

    init {
        this.context = context
        // The layout is inflated with a null parent, so the root has no layout params until the
        // caller adds it to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_nmcs_shop_detail, null)
        iv_bg = rootView?.findViewById(R.id.iv_bg)
        tv_name = rootView?.findViewById(R.id.tv_name)
        tv_address = rootView?.findViewById(R.id.tv_address)
        iv_head = rootView?.findViewById(R.id.iv_head)
        tv_username = rootView?.findViewById(R.id.tv_username)
        tv_yll = rootView?.findViewById(R.id.tv_yll)
        tv_cjl = rootView?.findViewById(R.id.tv_cjl)
        tv_score = rootView?.findViewById(R.id.tv_score)
        tv_desc = rootView?.findViewById(R.id.tv_desc)
    }

    /**
     * The bean is kept in mBean, but the click handler set below reads the bean passed to this
     * call, not mBean.
     */
    fun setContent(bean: ShopDetailBean?) {
        mBean = bean
        var size = 0
        if (bean?.images != null) {
            size = bean.images?.size!!
            // Only the first image is used, for both the avatar and the background. With a null or
            // empty list, neither view is reloaded.
            if (size > 0) {
                ImageUtils.loadImage(bean.images?.get(0)?.originImage, iv_head)
                ImageUtils.loadImage(bean.images?.get(0)?.originImage, iv_bg)
            }
        }
        tv_name?.text = bean?.name
        tv_address?.text = "地址: " + bean?.address
        tv_username?.text = bean?.nickName.toString()
        tv_score?.text = bean?.score.toString()
        tv_desc?.text = bean?.content + "【点击查看图文详情】"
        // Each call replaces the previous listener. A null or empty htmlContent opens the page
        // with a placeholder text instead.
        tv_desc?.setOnClickListener {
            if (TextUtils.isEmpty(bean?.htmlContent)) {
                JumpUtils.startContentWeb(context, "图文详情", "暂无图文信息")
            } else {
                JumpUtils.startContentWeb(context, "图文详情", bean?.htmlContent ?: "暂无图文信息")
            }
        }
        tv_yll?.text = bean?.viewCount.toString()
        tv_cjl?.text = bean?.turnover.toString()
    }

    fun getView(): View? {
        return rootView
    }
}
