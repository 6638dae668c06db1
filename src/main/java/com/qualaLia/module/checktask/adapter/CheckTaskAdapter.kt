/*
 * Binds each WorkerTaskBean to one row of item_inspection_layout: image, name, price, day count
 * and a status badge. The status decides the badge's text, text colour and background, and also
 * the price colour. Colours and drawables come from mContext's resources, and resetRowLook is
 * called on the two views before the status branch runs.
 */
package com.qualaLia.module.checktask.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.resetRowLook

class CheckTaskAdapter : BaseQuickAdapter<WorkerTaskBean, BaseViewHolder> {
    constructor() : super(R.layout.item_inspection_layout) {
    }

    override fun convert(helper: BaseViewHolder?, item: WorkerTaskBean?) {

        // The image view and URL are passed straight through, so a null item passes null for the
        // URL.
        ImageUtils.loadImage(item?.displayImg,helper?.getView<ImageView>(R.id.image_view))

        helper?.setText(R.id.tv_title, item?.name)
        // Calling toString on a nullable value yields the text "null" when item or price is null,
        // rather than a blank.
        helper?.setText(R.id.tv_price, item?.price.toString())
        // The day count gets the 天 suffix, so days = 3 shows "3天" and a null count shows "null天".
        helper?.setText(R.id.tv_days, item?.days.toString() + "天")
        // A missing item or status falls back to 0, so such a row takes the status 0 branch.
        var status = item?.status ?: 0
        Log.e(TAG, "getView: status=" + status)
        val tv_status = helper?.getView<TextView>(R.id.tv_status)
        val tv_price = helper?.getView<TextView>(R.id.tv_price)
        // Only 0, 1, 3 and 5 are handled. Any other status keeps the layout's own text, colours and
        // background on the status and price views. Status 0 changes the label text only.
        resetRowLook(tv_status, tv_price)
        when (status) {
            0 -> {
                tv_status?.setText("待审核")
            }
            1 -> {//发布中
                tv_status?.setText("发布中")
                tv_status?.setTextColor(mContext.resources.getColor(R.color.white))
                tv_status?.setBackground(mContext.resources.getDrawable(R.drawable.shape_bg11))
                tv_price?.setTextColor(mContext.resources.getColor(R.color.bt_collect_orange))
            }
            3 -> {//已完成
                tv_status?.setText("已完成")
                tv_status?.setTextColor(mContext.resources.getColor(R.color.white))
                tv_status?.setBackground(mContext.resources.getDrawable(R.drawable.shape_bg_grey))
                tv_price?.setTextColor(mContext.resources.getColor(R.color.grey))
            }
            5 -> {//已被接单
                tv_status?.setText("已被接单")
                tv_status?.setTextColor(mContext.resources.getColor(R.color.color_23BE9F))
                tv_status?.setBackground(mContext.resources.getDrawable(R.drawable.shape_bg_custom_green))
                tv_price?.setTextColor(mContext.resources.getColor(R.color.grey))
            }

        }
    }
}
