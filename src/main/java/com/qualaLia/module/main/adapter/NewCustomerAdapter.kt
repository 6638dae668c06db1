/*
 * A plain RecyclerView adapter for a horizontal strip of new-customer products. The caller assigns
 * data directly. Each bind sizes the product image as a square scaled from the screen width, then
 * fills in price and unit. It also sets a click listener that opens the product detail screen.
 */
package com.qualaLia.module.main.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.utils.LanHanUtils

class NewCustomerAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Assigning this list does not refresh the view. The caller must notify the adapter after
     * changing it, or the item count and rows will be stale.
     */
    var data: List<RecommendCommoditysBean>? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Returns null only when data is null. An index past the list end throws rather than returning
     * null.
     */
    fun getItem(index: Int): RecommendCommoditysBean? {
        return data?.get(index)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // With a null root the inflated view gets no parent layout params. The image params are
        // therefore set by hand in onBindViewHolder.
        val view = View.inflate(parent.context, R.layout.item_new_customer, null)

        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        //1.设置样式
        val img = holder.getView<ImageView>(R.id.img_product)//商品图片
        val layer = holder.getView<LinearLayout>(R.id.ll_new_customer)
        if(img!=null){

            //通过屏幕大小来适配图片
            val w = DimenUtils.getScreenWidth()-DimenUtils.dpToPx(30f)
            // Example: a 1080px-wide screen at density 3 gives w = 1080 − 90 = 990. Then h =
            // 580·990/1065 ≈ 539, and imageSize ≈ (539 − 84)/3 ≈ 151.
            val h = 580*w/1065//状态栏加导航栏高

            val imageSize = (h-DimenUtils.dpToPx(28f))/3

            Log.i("---屏幕宽度---","$w"+"商品图片宽度"+"$imageSize")

            // This cast needs img to sit in a parent whose params are MarginLayoutParams or a
            // subclass. Any other params type throws ClassCastException.
            val params = img.layoutParams as ViewGroup.MarginLayoutParams
            params.width = imageSize.toInt()
            params.height = imageSize.toInt()
            img.layoutParams = params

            LanHanUtils.loadImg(item?.displayImg, img)
        }

        //2.设置文字
        holder.setText(R.id.text_price,"￥${item?.price}")
        holder.setText(R.id.text_unit,item?.unit)

        //点击
        holder.itemView.setOnClickListener {
            val id = item?.id?:""
            JumpUtils.startProductDetail(holder.itemView.context,id)
        }
    }

}
