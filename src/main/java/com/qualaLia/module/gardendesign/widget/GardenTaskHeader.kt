/*
 * Builds a scrollable detail header for one garden task and fills it from a ShopWorkTaskInfoBean.
 * The constructor inflates the layout, looks up each child view, hides the back button and wires
 * the comment-count click. setContent stores the bean in data, loads its image URLs into the
 * banner, and writes the text fields. The tag label and style are chosen from the type and status
 * pair. The click listener reads data, so it does nothing until setContent has been given a
 * non-null bean.
 */
package com.qualaLia.module.gardendesign.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrevan.base.extensions.textColor
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopWorkTaskInfoBean
import com.qualaLia.ui.holder.BannerHolder
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class GardenTaskHeader(context: Context) {

    var mContext: Context ?= null
    var rootView :View ?=null

    var mBanner: MZBannerView<String> ? = null
    var btn_back: ImageView ? = null
    var tv_title: TextView ? = null
    var tv_tag: TextView ? = null
    var tv_address: TextView ? = null
    var tv_time: TextView ? = null
    var tv_days: TextView ? = null
    var tv_price: TextView ? = null
    var tv_content: TextView ? = null
    var tv_total_comment: TextView ? = null

    /**
     * Last bean passed to setContent. It stays null until then, so the comment click is ignored
     * before content is set.
     */
    var data: ShopWorkTaskInfoBean?=null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent. The caller must add getRoot() to a container itself.
        rootView = inflater.inflate(R.layout.item_garden_task_detail, null, false)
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
        tv_total_comment?.setOnClickListener {
            // Opens the comment list for the current task's taskId, passing the fixed value 3.
            data?.let{ task -> JumpUtils.startCommentList(mContext, task.taskId, 3) }
        }

        btn_back?.visibility = View.GONE
    }

    fun getRoot(): View? {
        return rootView
    }

    @SuppressLint("SetTextI18n")
    fun setContent(bean: ShopWorkTaskInfoBean ?, type: Int) {
        this.data = bean
        bean?.let {
            // Copies each image's URL in order. An empty images list gives the banner zero pages.
            val list: MutableList<String> = ArrayList()
            for (index in 0 until it.images.size) {
                list.add(it.images[index].image)
            }
            // The pages must be set before start() so the carousel has something to cycle.
            this.mBanner?.setPages(list, BannerHolderCreator)
            //开始轮播
            this.mBanner?.start()
            tv_title?.text = it.name
            if (type == 1) {
                when (it.status) {
                    0 -> {
                        // Status 0 sets only the text, so colour and background stay whatever an
                        // earlier call left.
                        tv_tag?.text = "待审核"
                    } //待审核
                    1 -> {
                        tv_tag?.text = "招聘"
                        // Falls back to colour 0 only if mContext is null. The init block always
                        // sets mContext, so this applies only if it is reassigned.
                        tv_tag?.textColor = mContext?.resources?.getColor(R.color.white) ?: 0
                        tv_tag?.setBackgroundResource(R.drawable.shape_bg11)
                    } //招聘
                    3 -> {
                        tv_tag?.text = "结束"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5 -> {
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_custom_green)
                    }
                }
            } else if (type == 2) {
                when (it.status) {
                    0 -> {
                        tv_tag?.text = "待审核"
                    } //待审核
                    1 -> {
                        // Types 1 and 2 differ only in this status-1 label; statuses 0, 3 and 5
                        // give the same text as type 1.
                        tv_tag?.text = "待雇"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg11)
                    }
                    3 -> {
                        tv_tag?.text = "结束"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5 -> {
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_custom_green)
                    }
                }
            }
            tv_address?.text = it.address
            tv_time?.text = it.startTime
            // Appends the unit to the raw number, e.g. days 3 shows as "3天".
            tv_days?.text = "${it.days}天"
            tv_price?.text = "${it.price}元"
            tv_content?.text = it.content

        }
    }

    /**
     * Shared creator for every banner; each call returns a new BannerHolder.
     */
    private object BannerHolderCreator : MZHolderCreator<MZViewHolder<*>> {
        override fun createViewHolder(): BannerHolder {
            return BannerHolder()
        }
    }
}
