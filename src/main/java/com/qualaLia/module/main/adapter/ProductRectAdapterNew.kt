/*
 * A two-type RecyclerView adapter over a flat list in which each item's type field picks its row.
 * Type 0 or null inflates item_store_title and shows only the name. Any other type inflates
 * item_store_item with image, name and "price元/unit". getItemViewType feeds both
 * onCreateViewHolder and onBindViewHolder, so the same item always maps to the same layout. The
 * caller sets data directly.
 */
package com.qualaLia.module.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.timeselector.Utils.ScreenUtil
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.LanHanUtils

/**
 * 热门商品适配
 */
class ProductRectAdapterNew : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Setting this list does not notify the adapter. The caller has to refresh it after
     * assignment.
     */
    var data: List<RecommendCommoditysBean>? = null

    fun getItem(index: Int): RecommendCommoditysBean? {
        return data?.get(index)
    }

    /**
     * Rows are typed by their data. A null item or a null type falls back to 0, the title layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The title layout is used only for type 0. Every other value, including unknown ones,
        // gets the item layout.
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
     * Binds an item-layout row. The name is shown in tv_title, and the price text reads like
     * "5元/kg" for price 5 and unit kg.
     */
    fun onBindStoreViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        DimenUtils.getScreenWidth()
        DimenUtils.dpToPx(66f)

        //1.设置样式
        val img:ImageView? = holder.getView(R.id.iv_head)
        if(img!=null){
            // iv_head is loaded through LanHanUtils here and through ImageUtils again below, with
            // the same displayImg.
            LanHanUtils.loadImg(item?.displayImg, img)
        }
        val llRoot:LinearLayout? = holder.getView(R.id.ll_root)
        if(llRoot!=null){
            // Each row spans the full screen width and sizes its height to its content.
            llRoot.layoutParams = LinearLayout.LayoutParams(ScreenUtil.width, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        holder.setText(R.id.tv_title,item?.name)
        ImageUtils.loadImage(item?.displayImg,holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_price, "${item?.price}元/${item?.unit}")
    }

}
