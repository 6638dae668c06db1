/*
 * Builds the header view of a work task detail screen from one inflated layout and fills it from a
 * ShopWorkTaskInfoBean. The init block inflates the layout, finds the child views once and hides
 * the back button. setContent then stores the bean, gives its image URLs to the banner and writes
 * the text fields. The stored data field is shared with the comment-count click handler, so clicks
 * do nothing until setContent has been called with a non-null bean.
 */
package com.qualaLia.module.workertask.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrevan.base.extensions.setTextColor as setTagTextColor
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopWorkTaskInfoBean
import com.qualaLia.ui.holder.BannerHolder
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class WorkTaskHeader (context: Context){
    /**
     * Last bean passed to setContent, including null; the comment click listener reads it at click
     * time.
     */
    var data:ShopWorkTaskInfoBean?=null
    var rootView: View? = null
    var mContext: Context? = null
    var mBanner: MZBannerView<String>? = null
    var btn_back: ImageView? = null
    var tv_title: TextView? = null
    var tv_tag: TextView? = null
    var tv_address: TextView? = null
    var tv_time: TextView? = null
    var tv_days: TextView? = null
    var tv_price: TextView? = null
    var tv_content: TextView? = null
    var tv_total_comment: TextView? = null


    val root: View?
        get() = rootView

    init {
        var inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached, so the caller must add root to its own
        // container.
        rootView = inflater.inflate(
            R.layout.item_worker_task_detail,
            null,
            false
        )
        mContext = context
        mBanner = rootView?.findViewById(R.id.banner_view)
        btn_back = rootView?.findViewById(me.nereo.multi_image_selector.R.id.btn_back)
        tv_title = rootView?.findViewById(io.rong.imkit.R.id.tv_title)
        tv_tag = rootView?.findViewById(R.id.tv_tag)
        tv_address = rootView?.findViewById(R.id.tv_address)
        tv_time = rootView?.findViewById(R.id.tv_time)
        tv_days = rootView?.findViewById(R.id.tv_days)
        tv_price = rootView?.findViewById(R.id.tv_price)
        tv_content = rootView?.findViewById(R.id.tv_content)
        tv_total_comment = rootView?.findViewById(R.id.tv_total_comment)
        // Opens the comment list for the current task's taskId with 3 as the last argument; before
        // setContent, or after a null bean, a click is ignored.
        tv_total_comment?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (data!=null){
                    JumpUtils.startCommentList(mContext, data?.taskId!!,3)
                }
            }

        })

        // The back button from this layout is hidden in every header.
        btn_back?.visibility = View.GONE
    }

    /**
     * type chooses the label set for the tag: 1 and 2 differ only in the text for status 1, and
     * any other type leaves the tag unchanged. A null bean clears data but leaves the views
     * showing their previous values.
     */
    fun setContent(bean: ShopWorkTaskInfoBean?,type:Int){
        this.data = bean
        if (bean!=null){
            var list:MutableList<String> = mutableListOf<String>()
            // With an empty image list the range 0..-1 has no elements, so the banner gets an
            // empty page list.
            for (i in 0..bean.images.size-1){
                list.add(bean.images.get(i).image)
            }
            // Each banner page is created by a new BannerHolder.
            mBanner?.setPages(list,object :MZHolderCreator<MZViewHolder<*>>{
                override fun createViewHolder(): BannerHolder {
                    return BannerHolder()
                }

            })
            mBanner?.start()
            tv_title?.text = bean.name
            if (type==1){
                // Only statuses 0, 1, 3 and 5 change the tag; any other status keeps what the view
                // already showed. Status 0 sets only the text, so the color and background from an
                // earlier call remain.
                when(bean.status){
                    0-> tv_tag?.text = "待审核"
                    1-> {
                        tv_tag?.text = "招聘"
                        // If the context's resources are unavailable, the color falls back to 0.
                        tv_tag?.setTagTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.setBackgroundResource(R.drawable.shape_bg11)
                    }
                    3-> {
                        tv_tag?.text = "结束"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5->{
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_custom_green)
                    }

                }
            }else  if (type==2){
                when(bean.status){
                    0-> tv_tag?.text = "待审核"
                    1-> {
                        tv_tag?.text = "求职"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg11)
                    }
                    3-> {
                        tv_tag?.text = "结束"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5->{
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_custom_green)
                    }

                }
            }
            tv_address?.text = bean.address
            tv_time?.text  = bean.startTime
            // Numeric values get a unit suffix. For example, days of 3 is shown as 3 followed by
            // the day character, and price is appended to the currency character the same way.
            tv_days?.text = bean.days.toString()+"天"
            tv_price?.text = bean.price.toString()+"元"
            tv_content?.text = bean.content

        }
    }
}
