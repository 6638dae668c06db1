/*
 * Category list rows whose bind ignores the item and marks every row selected: the checked marker
 * is made visible and the category text gets a white background.
 */
package com.qualaLia.module.nmsc.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.ShopDetailBean

class NmscCategoryAdapter : BaseQuickAdapter<ShopDetailBean, BaseViewHolder>(R.layout.item_nmsc_category) {
    override fun convert(holder: BaseViewHolder?, item: ShopDetailBean?) {

        // When holder is null both lookups yield null, and the settings that follow are skipped.
        val view = holder?.getView<View>(R.id.view_checked)
        val tvCategory = holder?.getView<TextView>(R.id.tv_category)
        view?.visibility = View.VISIBLE
        tvCategory?.setBackgroundColor(Color.parseColor("#ffffff"))

    }

    override fun getItemCount(): Int {
        return 6
    }
}
