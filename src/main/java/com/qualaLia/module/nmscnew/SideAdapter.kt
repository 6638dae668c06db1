/*
 * Binds category names into a side list. The row at selectedIndex gets a white background, darker
 * text and a visible marker, and other rows get a grey background and hidden marker.
 */
package com.qualaLia.module.nmscnew

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.MarketCategoryBean

class SideAdapter:BaseQuickAdapter<MarketCategoryBean, BaseViewHolder>{
    constructor(data: MutableList<MarketCategoryBean>?) : super(data){
        // The layout is assigned here because this super constructor receives only the data.
        mLayoutResId = R.layout.merchant_food_list_side
    }

    //默认选中第一个
    var selectedIndex = 0

    override fun convert(helper: BaseViewHolder, item: MarketCategoryBean) {
        helper.setText(R.id.vTitle, item.name)
        val vTitle = helper.getView<TextView>(R.id.vTitle)
        val viewSelected = helper.getView<View>(R.id.viewSelected)
        if (selectedIndex == helper.layoutPosition) {
            vTitle.setBackgroundColor(Color.parseColor("#ffffff"))
            vTitle.setTextColor(Color.parseColor("#555555"))
            viewSelected.visibility = View.VISIBLE
        } else {
            vTitle.setBackgroundColor(Color.parseColor("#f0f0f0"))
            vTitle.setTextColor(Color.parseColor("#666666"))
            viewSelected.visibility = View.GONE
        }
    }
}
