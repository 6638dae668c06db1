/*
 * A two-type RecyclerView adapter that lists stores. Items of type 0 or null render as section
 * titles. Other items render as store cards with image, name, distance and address text. Each card
 * also lays out four product slots found by resource name "…_1" to "…_4". Slot heights come from a
 * quarter of the screen width, and a slot is shown only when the product list holds enough
 * entries. The caller assigns data directly and must notify the adapter itself.
 */
package com.qualaLia.module.main.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.LanHanUtils

class StoreAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    var data: List<RecommendCommoditysBean>? = null

    fun getItem(index: Int): RecommendCommoditysBean? {
        return data?.get(index)
    }

    /**
     * The view type comes from the item's type field. A null item or a null type maps to 0, the
     * title layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = if (viewType == 0)
            View.inflate(parent.context, R.layout.item_store_title, null)
        else
            View.inflate(parent.context, R.layout.item_store_item, null)

        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
       val item = getItem(position)
        if (getItemViewType(position) == 0) {
            holder.setText(R.id.text_title, item?.name)
        } else {
            onBindStoreViewHolder(holder, position)
        }
    }

    /**
     * Fills a store card. The product slots are looked up by generated names, so the
     * item_store_item layout must declare all four ids in each family.
     */
    private fun onBindStoreViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        val img:ImageView? = holder.getView(R.id.iv_head)
        if(img!=null){
            LanHanUtils.loadImg(item?.displayImg, img)
        }
        holder.setText(R.id.store_name,item?.name)
        holder.setText(R.id.text_distance,item?.distance)
        holder.setText(R.id.text_address,item?.address)
        holder.setText(R.id.text_contact_name,item?.name)
        holder.setText(R.id.text_contact_phone,item?.name)

        //商品样式
        val w = DimenUtils.getScreenWidth()
        val gap = DimenUtils.dpToPx(66f)//间隙
        // Example: a 1080px screen at density 3 gives (1080 − 198)/4 = 220.5, which toInt
        // truncates to 220px.
        val width = (w - gap) / 4
        var datas:List<RecommendCommoditysBean> = ArrayList()
        val context = holder.itemView.context
        // Slot i shows product i − 1. This needs datas to hold at least i entries; otherwise the
        // slot is hidden.
        for (i in 1..4) {
            val viewLayout = holder.getView<RelativeLayout>(getIdByName(context, "lay_product_$i"))
            val viewImg = holder.getView<ImageView>(getIdByName(context, "img_product_$i"))
            val viewPrice = holder.getView<TextView>(getIdByName(context, "text_product_price_$i"))
            val viewName = holder.getView<TextView>(getIdByName(context, "text_product_name_$i"))

            // Only the height is set to the quarter width. The slot's width still comes from the
            // layout.
            viewLayout.layoutParams.height = width.toInt()
            if (datas.size >= i) {
                viewLayout.visibility = View.VISIBLE
                val product = datas[i - 1]
                LanHanUtils.loadImg(product?.displayImg, viewImg)
                viewPrice.text = "￥${product.price}/${product.unit}"
                viewName.text = product.name
            } else {
                // INVISIBLE keeps the slot's space, so the remaining slots stay in their columns.
                viewLayout.visibility = View.INVISIBLE
            }
        }

    }


    /**
     * getIdentifier returns 0 when no id of that name exists in the app package.
     */
    private fun getIdByName(context: Context, name: String): Int {
        return context.resources.getIdentifier(name, "id", context.packageName)
    }
}
