/*
 * Shows each item's categoryName in a recycled cell. The list and checkedId are fixed at
 * construction because the class has no setters, so moving the selection means building a new
 * adapter.
 */
package com.qualaLia.module.nzcs.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.qualaLia.R
import com.qualaLia.entity.NZCSCategoryMainBranchSubItem

/** Single-choice grid of categories; the one whose id equals checkedId is shown selected. */
class GridChoiceAdapter(private val context: Context?, private val list: List<NZCSCategoryMainBranchSubItem>?, private val checkedId: String?) : BaseAdapter() {

    /**
     * A null list counts as empty, so the grid shows nothing instead of failing.
     */
    override fun getCount() = list?.size ?: 0

    override fun getItem(position: Int) = list!![position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_nzcs_category_single_choice, parent, false)
        val item = getItem(position)
        val name = view.findViewById<TextView>(R.id.name)!!
        name.text = item.categoryName
        // Both branches set background and colour because a recycled cell may still carry the
        // other style. A null checkedId matches only items whose categoryId is also null.
        if (item.categoryId == checkedId) {
            name.setBackgroundResource(R.drawable.shape_green_round_14)
            name.setTextColor(Color.WHITE)
        } else {
            name.setBackgroundResource(R.drawable.shape_white_round_14)
            name.setTextColor(Color.parseColor("#454545"))
        }
        return view
    }
}
