/*
 * Fills one list row per WorkerTaskBean with its image, title, price, day count and start time,
 * then styles the tag and price views by the task's status code. resetRowLook runs on both views
 * before the status branch, so each branch only applies its own changes on top. Status 0 changes
 * only the tag text. Statuses 1, 3 and 5 also set the tag colour, the tag background and the price
 * colour.
 */
package com.qualaLia.module.gardendesign.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.resetRowLook

/**
 * The row layout is item_hir_coolie_layout, and convert is called once for each row the adapter
 * binds.
 */
class GardenAdapter : BaseQuickAdapter<WorkerTaskBean, BaseViewHolder>(R.layout.item_hir_coolie_layout) {
    override fun convert(helper: BaseViewHolder?, item: WorkerTaskBean?) {
        val imageView = helper?.getView<ImageView>(R.id.image_view)
        ImageUtils.loadImage(item?.displayImg,imageView)
        // The title view id comes from io.rong.imkit's R class, not the app's own R.
        helper?.setText(io.rong.imkit.R.id.tv_title, item?.name)
        helper?.setText(R.id.tv_price, item?.price.toString())
        helper?.setText(R.id.tv_time, "${item?.days}天")
        helper?.setText(R.id.tv_start_time, "开始时间：${item?.startTime}")

        // A null item or a null status falls back to 0, so the row shows the pending-review tag.
        var status = item?.status ?: 0
        Log.e(BaseQuickAdapter.TAG, "getView: status=${status}")
        val tvTagView = helper?.getView<TextView>(R.id.tv_tag)
        val tvPriceView = helper?.getView<TextView>(R.id.tv_price)
        resetRowLook(tvTagView, tvPriceView)
        when (status) {
            0 -> { //待审核
                helper?.getView<TextView>(R.id.tv_tag)?.setText("待审核")
            }
            1 -> { //待雇
                // Under status 1, a task of type 1 is labelled as recruiting, and every other type
                // as awaiting hire.
                if (item?.type == 1) {
                    helper?.getView<TextView>(R.id.tv_tag)?.setText("招聘")
                } else {
                    helper?.getView<TextView>(R.id.tv_tag)?.setText("待雇")
                }
                val tv = helper?.getView<TextView>(R.id.tv_tag)
                val tvPrice = helper?.getView<TextView>(R.id.tv_price)

                // Status 1 gives white text on the shape_bg11 background and turns the price
                // orange.
                tv?.setTextColor(mContext.resources.getColor(R.color.white))
                tv?.setBackground(mContext.resources.getDrawable(R.drawable.shape_bg11))
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.bt_collect_orange))
            }
            // Status 2, like any code not listed, keeps the layout's tag text and colours.
            2 -> {
            }
            // Status 3, ended, greys out both the tag background and the price.
            3 -> { //结束
                val tv = helper?.getView<TextView>(R.id.tv_tag)
                val tvPrice = helper?.getView<TextView>(R.id.tv_price)
                tv?.setText("结束")
                tv?.setTextColor(mContext.resources.getColor(R.color.white))
                tv?.setBackground(mContext.resources.getDrawable(R.drawable.shape_bg_grey))
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.grey))
            }
            // Status 5, order taken, uses green tag text on a custom green background and greys
            // the price.
            5 -> { //被接单
                val tv = helper?.getView<TextView>(R.id.tv_tag)
                val tvPrice = helper?.getView<TextView>(R.id.tv_price)
                tv?.setText("已被接单")
                tv?.setTextColor(mContext.resources.getColor(R.color.color_23BE9F))
                tv?.setBackground(mContext.resources.getDrawable(R.drawable.shape_bg_custom_green))
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.grey))
            }
        }
    }
}
