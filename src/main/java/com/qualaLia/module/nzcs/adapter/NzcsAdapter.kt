/*
 * Fills product rows with title, price, image, address, score and count, and passes add and
 * subtract taps on to an outside listener. Callers set categoryPid before binding, and the value
 * "1" hides two tag views. Rows whose number is zero or less are collapsed. The adapter never
 * changes the count itself, so the shown count changes only when the caller updates the data and
 * rebinds.
 */
package com.qualaLia.module.nzcs.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.ImageUtils

class NzcsAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_nzcs_product) {

    /**
     * This may stay null, and the click handlers call it with ?., so taps are then silently
     * dropped.
     */
    var listener: AddOrSubListener? = null
    var categoryPid = ""
    fun setAddOrSubListener(listener: AddOrSubListener){
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        helper?.setText(R.id.tv_title,item?.name)
        // The text is the currency sign, the price, then a per-unit suffix. For example, price 12
        // with unit kg gives "￥12元/kg".
        helper?.setText(R.id.tv_price,"￥"+ item?.price + "元/"+item?.unit)
        val iv_head=helper?.getView<ImageView>(R.id.iv_head)
        ImageUtils.loadImage(item?.displayImg,iv_head)
        helper?.setText(R.id.tv_cjl,"成交量")
        helper?.setText(R.id.tv_address,item?.detailAddress.toString())
        helper?.setText(R.id.tv_collect,item?.score.toString())
        helper?.setText(R.id.tv_count_nz,item?.number.toString())
        Log.e("NzcsAdapter categoryPid",  "categoryPid="+categoryPid)
        // Only the exact string "1" hides both tags. Any other value, including the empty default,
        // leaves them as they are.
        if(categoryPid=="1"){
            helper?.setVisible(R.id.tv_tag1,false)
            helper?.setVisible(R.id.tv_tag2,false)
        }
        // Listeners are replaced on every bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        helper?.getView<TextView>(R.id.tv_reduce_nz)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.sub(item)
            }

        })
        helper?.getView<TextView>(R.id.tv_add_nz)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.add(item)
            }

        })
        // A null item or null number counts as 0. Number 0 or -1 hides the row, and 1 shows it.
        if ((item?.number?:0 )<=0){
            helper?.getView<View>(R.id.item_nzcs_product_ll)?.visibility= View.GONE
        }else{
            helper?.getView<View>(R.id.item_nzcs_product_ll)?.visibility= View.VISIBLE
        }
    }
    /**
     * Both callbacks receive the bound item as it is, which may be null.
     */
    interface AddOrSubListener{

        fun sub(data: RecommendCommoditysBean?)
        fun add(data: RecommendCommoditysBean?)
    }
}
