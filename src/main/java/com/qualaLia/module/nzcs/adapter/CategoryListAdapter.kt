/*
 * Lays out each category entry in a cell whose width is one quarter of the screen width minus
 * 20dp, so four cells fill a row. A tag view appears when the entry is selected, and the arrow
 * icon follows its showing flag.
 */
package com.qualaLia.module.nzcs.adapter

import android.widget.RelativeLayout
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.NZCSCategoryMainBranch
import com.qualaLia.utils.CommonUtil

class CategoryListAdapter : BaseQuickAdapter<NZCSCategoryMainBranch, BaseViewHolder>(R.layout.item_category_list) {
    override fun convert(helper: BaseViewHolder, item: NZCSCategoryMainBranch) {
        // Example: on a 1080px-wide screen where dip2px(20f) returns 60, the width is (1080 - 60)
        // / 4 = 255px. Integer division drops any remainder.
        val itemWidth = (mContext.resources.displayMetrics.widthPixels - CommonUtil.dip2px(20f)) / 4

        val root = helper.getView<RelativeLayout>(R.id.root)
        // The width is set again on every bind, so a recycled cell never keeps a width from an
        // earlier entry.
        root.layoutParams.width = itemWidth
        helper.setText(R.id.category_name, item.categoryName)
        helper.setVisible(R.id.tag, item.isSelected)
        // The icon follows isShowing, not isSelected, so a selected entry can show either arrow.
        if (item.isShowing) {
            helper.setImageResource(R.id.category_xiala, R.drawable.icon_shangla)
        } else {
            helper.setImageResource(R.id.category_xiala, R.drawable.icon_xiala)
        }
    }
}
