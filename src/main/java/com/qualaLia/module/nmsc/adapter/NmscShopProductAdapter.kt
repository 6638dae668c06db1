/*
 * Binds a shop-page commodity row with image, name, price, unit and cart count, and forwards plus
 * and minus taps to the AddCarListener the host sets through listener or setAddCarListener. This
 * adapter only reads number and never changes it, so the shown count follows whatever number holds
 * at the next bind.
 */
package com.qualaLia.module.nmsc.adapter

import android.view.View
import android.widget.ImageView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.LanHanUtils

class NmscShopProductAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_nmsc_shop_detail) {
    interface AddCarListener {
        fun addCar(data: RecommendCommoditysBean)
        fun reduceCar(data: RecommendCommoditysBean)
    }

    var listener: AddCarListener? = null

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        val iv = helper?.getView<ImageView>(R.id.iv_head)
        iv?.let { LanHanUtils.loadImg(item?.displayImg, it) }


        helper?.setText(R.id.tv_name, item?.name)
        helper?.setText(R.id.tv_price, "￥${item?.price}")
        helper?.setText(R.id.tv_unit, "/${item?.unit}")
        helper?.setText(R.id.tv_count, "${item?.number}")
        // Replaced on every bind, each handler captures this row's item. Because listener is read
        // at tap time, a listener set later still gets the call.
        helper?.getView<View>(R.id.iv_addcar)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.addCar(item!!)
            }

        })
        helper?.getView<View>(R.id.iv_cutcar)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.reduceCar(item!!)
            }
        })

        // A null or non-positive number hides both views: 0 hides them and 2 shows them. Both
        // branches are needed because rows are recycled.
        if ((item?.number ?: 0) <= 0) {
            helper?.getView<View>(R.id.tv_count)?.visibility = View.GONE
            helper?.getView<View>(R.id.iv_cutcar)?.visibility = View.GONE
        } else {
            helper?.getView<View>(R.id.tv_count)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.iv_cutcar)?.visibility = View.VISIBLE
        }
    }

    fun setAddCarListener(listener: AddCarListener) {
        this.listener = listener
    }
}
