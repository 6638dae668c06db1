/*
 * Shows sub-category names as rounded labels. The selected entry is drawn green with white text,
 * and all others white with dark grey text. Whoever owns the data decides which entry is selected
 * by setting isSelected, so a single choice depends on the caller clearing the others.
 */
package com.qualaLia.module.nzcs.adapter

import android.graphics.Color
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.NZCSCategoryMainBranchSubItem

class SingleChoiceAdapter() :
    BaseQuickAdapter<NZCSCategoryMainBranchSubItem, BaseViewHolder>(R.layout.item_nzcs_category_single_choice) {


    override fun convert(helper: BaseViewHolder, item: NZCSCategoryMainBranchSubItem) {
        helper.setText(R.id.name, item.categoryName)
        // Both branches set the background and the text colour, so a recycled label never keeps
        // the other state's style.
        if (item.isSelected) {
            helper.setBackgroundRes(R.id.name, R.drawable.shape_green_round_14)
            helper.setTextColor(R.id.name, Color.parseColor("#FFFFFF"))
        } else {
            helper.setBackgroundRes(R.id.name, R.drawable.shape_white_round_14)
            helper.setTextColor(R.id.name, Color.parseColor("#454545"))
        }
    }
}
