/*
 * Builds the header view for a work-task detail screen. The constructor inflates the layout, looks
 * up the child views and sets a click on the comment total that opens a comment list for the
 * stored task. setContent stores the bean and shows or hides the learn row. It also sends an
 * expert-info request whose reply fills the major text, and fills the banner, title, status tag
 * and detail texts. Callers add the view from getRoot and must call setContent before the comment
 * click does anything.
 */
package com.qualaLia.module.checktask.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrevan.base.extensions.setTextColor as setTextColorExt
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.AgriculturalDoctorInfoBean
import com.qualaLia.entity.ShopWorkTaskInfoBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.ui.holder.BannerHolder
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class CheckTaskHeader(context: Context){

    /**
     * Set only by setContent and read by the comment-click listener when the click happens, so a
     * click before any setContent call opens nothing.
     */
    var data: ShopWorkTaskInfoBean? = null
    var rootView: View? = null
    var mContext: Context? = null
    var mBanner: MZBannerView<String>? = null   //banner图
    var btn_back: ImageView? = null
    var tv_title: TextView? = null
    var tv_tag: TextView? = null
    var tv_address: TextView? = null
    var tv_time: TextView? = null
    var tv_days: TextView? = null
    var tv_price: TextView? = null
    var tv_content: TextView? = null
    var ll_learn: LinearLayout? = null
    var tv_learn: TextView? = null
    var tv_total_comment: TextView? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the layout root's XML layout params are not applied until
        // the caller attaches the view returned by getRoot.
        rootView = inflater.inflate(R.layout.item_check_task_detail, null, false)
        mContext = context
        mBanner = rootView?.findViewById(R.id.banner_view)
        // These ids come from other modules' R classes; a lookup finds a view only if the inflated
        // layout uses that same id, otherwise the field stays null and the later safe calls skip
        // it.
        btn_back = rootView?.findViewById(me.nereo.multi_image_selector.R.id.btn_back)
        tv_title = rootView?.findViewById(io.rong.imkit.R.id.tv_title)
        tv_tag = rootView?.findViewById(R.id.tv_tag)
        tv_address = rootView?.findViewById(R.id.tv_address)
        tv_time = rootView?.findViewById(R.id.tv_time)
        tv_days = rootView?.findViewById(R.id.tv_days)
        tv_price = rootView?.findViewById(R.id.tv_price)
        tv_content = rootView?.findViewById(R.id.tv_content)
        ll_learn = rootView?.findViewById(R.id.ll_learn)
        tv_learn = rootView?.findViewById(R.id.tv_learn)
        tv_total_comment = rootView?.findViewById(R.id.tv_total_comment)

        tv_total_comment?.setOnClickListener {
            data?.let {
                JumpUtils.startCommentList(mContext, it.taskId,5)
            }
        }

        // The back button is hidden on every header, whatever content is set later.
        btn_back?.visibility = View.GONE
    }

    /**
     * Type 1 hides the learn row and any other type shows it, but the status tag is styled only
     * for types 1 and 2.
     */
    fun setContent(bean: ShopWorkTaskInfoBean?, type: Int){
        data = bean
        if (type == 1){
            ll_learn?.visibility = View.GONE
        }else{
            ll_learn?.visibility = View.VISIBLE
        }

        // Sent on every setContent call, with an empty user id when the bean is null. The reply
        // arrives later through success, and the major text changes only if the payload is an
        // AgriculturalDoctorInfoBean.
        LanHanApi().getExpertInfo(bean?.userId ?: "",  object : BaseResponseHandler<BaseResponse<AgriculturalDoctorInfoBean>>() {
            override fun success(t: Any?) {
                if (t is AgriculturalDoctorInfoBean) {
                    tv_learn?.text = t.major
                }
            }
        })

        bean?.let {
            // Copies each entry's image string in order, so a task with three images gives the
            // banner three pages.
            val imageList = ArrayList<String>()

            for (i in 0 until bean.images.size) {
                imageList.add(bean.images[i].image)
            }

            mBanner?.setPages(imageList, object : MZHolderCreator<MZViewHolder<*>> {
                override fun createViewHolder(): MZViewHolder<*> {
                    return BannerHolder()
                }
            })
            // Called after setPages so the banner starts on the new page list.
            mBanner?.start()
            tv_title?.text = bean?.name

            // For status 0 only the tag text changes, keeping its current color and background.
            // Status 2 and any status not listed leave the tag untouched.
            if (type == 1){
                when (bean?.status) {
                    0 -> {
                        tv_tag?.text = "待审核"
                    }
                    1 -> {
                        tv_tag?.text = "发布中"
                        // library extension, not the TextView member
                        tv_tag?.setTextColorExt(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.setBackgroundResource(R.drawable.shape_bg11)
                    }
                    2 -> {

                    }
                    3 -> {
                        tv_tag?.text = "已完成"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5 -> {  //已被接单
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_custom_green)
                    }
                }
            }else if (type == 2){
                // Type 2 gives each status the same text, color and background as type 1. Here
                // status 1 uses the TextView's own setTextColor instead of the extension.
                when (bean?.status) {
                    0 -> {
                        tv_tag?.text = "待审核"
                    }
                    1 -> {
                        tv_tag?.text = "发布中"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg11)
                    }
                    2 -> {

                    }
                    3 -> { //已完成
                        tv_tag?.text = "已完成"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_grey)
                    }
                    5 -> { //已被接单
                        tv_tag?.text = "已被接单"
                        tv_tag?.setTextColor(mContext?.resources?.getColor(R.color.white) ?: 0)
                        tv_tag?.background = mContext?.resources?.getDrawable(R.drawable.shape_bg_custom_green)
                    }
                }
            }

            tv_address?.text = bean?.address
            tv_time?.text = bean?.startTime
            // The day count is joined directly to the unit, so 7 days shows "7天".
            tv_days?.text = "${bean?.days}天"
            // The unit is appended to the price's toString, so a price that prints as 30 shows
            // "30元".
            tv_price?.text = "${bean?.price?.toString()}元"
            tv_content?.text = bean?.content
        }
    }

    /**
     * Returns the view inflated in the constructor, the same instance on every call.
     */
    fun getRoot(): View? {
        return rootView
    }

    fun getExpertInfo(){

    }
}
