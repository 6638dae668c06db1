/*
 * Builds the header view of a contract task detail screen and fills it from a
 * ShopWorkTaskInfoBean. The constructor inflates the layout once and caches its child views.
 * Callers attach the view from getRoot and then call setContent, which can be called again to
 * refresh the views. setContent stores the bean in data, which the comment-count click listener
 * reads later. The status tag's text and style depend on both the type argument and the bean's
 * status.
 */
package com.qualaLia.module.contract.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrevan.base.extensions.setTextColor as setTextColorExt
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopWorkTaskInfoBean
import com.qualaLia.ui.holder.BannerHolder
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator

/**
 * @description：合同管理 详情头部
 */
class ContractTaskHeader(context: Context) {
    var mContext: Context?
    var mBanner: MZBannerView<String>?
    var rootView: View?

    var btn_back: ImageView?
    var tv_title: TextView?
    var tv_tag: TextView?
    var tv_address: TextView?
    var tv_time: TextView?
    var tv_days: TextView?
    var tv_price: TextView?
    var tv_content: TextView?
    var tv_total_comment: TextView?
    var data: ShopWorkTaskInfoBean? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the view stays detached until the caller adds the result of
        // getRoot to its own layout.
        this.rootView = inflater.inflate(R.layout.item_contract_task_detail, null, false)
        mContext = context
        mBanner = rootView?.findViewById(R.id.banner_view)
        btn_back = rootView?.findViewById(R.id.btn_back)
        tv_title = rootView?.findViewById(R.id.tv_title)
        tv_tag = rootView?.findViewById(R.id.tv_tag)
        tv_address = rootView?.findViewById(R.id.tv_address)
        tv_time = rootView?.findViewById(R.id.tv_time)
        tv_days = rootView?.findViewById(R.id.tv_days)
        tv_price = rootView?.findViewById(R.id.tv_price)
        tv_content = rootView?.findViewById(R.id.tv_content)
        tv_total_comment = rootView?.findViewById(R.id.tv_total_comment)
        // The bean is read from data when the click happens, so the comment list opens for the
        // latest bean passed to setContent, and the click does nothing before then.
        tv_total_comment?.setOnClickListener {
            data?.let {
                JumpUtils.startCommentList(mContext, it.taskId, 3)
            }

        }
        btn_back?.visibility = View.GONE
    }

    fun getRoot(): View? {
        return rootView
    }

    fun setContent(bean: ShopWorkTaskInfoBean?, type: Int) {
        // Stored before the null check, so passing null clears data and makes later comment-count
        // clicks do nothing, while the views keep showing the old content.
        data = bean
        if (bean != null) {
            // Collects each image entry's image string in order; an empty images list gives the
            // banner an empty page list.
            val list: MutableList<String> = ArrayList()
            for (i in bean.images.indices) {
                list.add(bean.images.get(i).image)
            }
            mBanner?.setPages(list, MZHolderCreator { BannerHolder() } )
            mBanner?.start()

            tv_title?.text = bean.name
            // Only types 1 and 2 change the tag. For any other type, and for status 2 or any
            // status other than 0, 1, 3 and 5, the tag keeps its previous text and style.
            if (type == 1) {
                when (bean.status) {
                    // Status 0 sets only the text, so a reused tag keeps the color and background
                    // left by an earlier status.
                    0 -> tv_tag?.text = "待审核"
                    1 -> {
                        tv_tag?.text = "招聘"
                        // If mContext is null, the color falls back to 0, which Android treats as
                        // fully transparent.
                        tv_tag?.setTextColorExt(mContext?.getResources()?.getColor(R.color.white) ?: 0)
                        tv_tag?.setBackgroundResource(R.drawable.shape_bg11)
                    }
                    2 -> {
                    }
                    3 -> {
                        tv_tag?.text = "结束"
                        tv_tag?.setTextColor(mContext?.getResources()?.getColor(R.color.white) ?: 0)
                        tv_tag?.background= mContext?.getResources()?.getDrawable(R.drawable.shape_bg_grey)

                    }
                    5 -> {
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.getResources()?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.getResources()?.getDrawable(R.drawable.shape_bg_custom_green)
                    }
                }
            } else if (type == 2) {
                when (bean.status) {
                    0 -> tv_tag?.text = "待审核"
                    1 -> {
                        tv_tag?.text = "待雇"
                        tv_tag?.setTextColor(mContext?.getResources()?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.getResources()?.getDrawable(R.drawable.shape_bg11)
                    }
                    2 -> {
                    }
                    3 -> {
                        tv_tag?.text = "结束"
                        tv_tag?.setTextColor(mContext?.getResources()?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.getResources()?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5 -> {
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.getResources()?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.getResources()?.getDrawable(R.drawable.shape_bg_custom_green)
                    }
                }
            }
            tv_address?.text = bean.address
            tv_time?.text = bean.startTime
            // Units are appended to the raw numbers, e.g. days 5 shows "5天" and price 200 shows
            // "200元".
            tv_days?.text = "${bean.days}天"
            tv_price?.text = "${bean.price}元"
            tv_content?.text = bean.content

        }
    }
}
