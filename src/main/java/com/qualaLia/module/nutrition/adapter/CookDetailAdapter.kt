/*
 * setData flattens one recipe into a typed row list. getItemViewType and the span lookup choose a
 * layout by each row's class, onCreateViewHolder builds the views in code, and onBindViewHolder
 * fills them. Ingredient cells take one grid span and every other row takes the full width, so
 * ingredients pair up when the grid has two columns.
 */
package com.qualaLia.module.nutrition.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualaLia.entity.NutritionCookDetail
import com.qualaLia.utils.LanHanUtils

/**
 * A recipe on a two-column grid: a full-width head (picture, name, expert), a "食材" title, one
 * cell per ingredient (name and quantity), a "步骤" title, then one full-width row per step.
 */
class CookDetailAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the recipe itself, String titles, Food items and Step items. A row's class alone
     * decides its view type, its span and how it is bound.
     */
    private val rows = ArrayList<Any>()

    fun setData(data: NutritionCookDetail?) {
        rows.clear()
        if (data != null) {
            // Example: 3 foods and 2 steps give 8 rows: the head, the ingredient title, 3 foods,
            // the step title and 2 steps. A null recipe leaves the list empty.
            rows.add(data)
            if (data.foodList.isNotEmpty()) {
                rows.add("食材")
                // These are sorted copies ordered by stepSort, so stepSort values 2 and 1 show 1
                // first. An empty list adds neither its title nor any rows.
                rows.addAll(data.foodList.sortedBy { it.stepSort })
            }
            if (data.stepList.isNotEmpty()) {
                rows.add("步骤")
                rows.addAll(data.stepList.sortedBy { it.stepSort })
            }
        }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager
        // Only a GridLayoutManager that is present when the adapter attaches gets this lookup. Any
        // other manager lays the rows out unchanged.
        if (lm is GridLayoutManager) {
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (rows[position] is NutritionCookDetail.Food) 1 else lm.spanCount
            }
        }
    }

    override fun getItemCount() = rows.size

    /**
     * 0 is the head, 1 a title, 2 an ingredient, and 3 anything else, which setData fills only
     * with steps.
     */
    override fun getItemViewType(position: Int) = when (rows[position]) {
        is NutritionCookDetail -> 0
        is String -> 1
        is NutritionCookDetail.Food -> 2
        else -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 10 dp truncated to pixels. At density 3 this is 30 px at the sides and 15 px at the top
        // and bottom.
        val pad = (10 * context.resources.displayMetrics.density).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(pad, pad / 2, pad, pad / 2)
        box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Head and step rows get an image above the text, 200 dp and 160 dp tall respectively.
        if (viewType == 0 || viewType == 3) {
            val img = ImageView(context)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            val h = (if (viewType == 0) 200 else 160) * context.resources.displayMetrics.density
            box.addView(img, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h.toInt()))
        }
        val text = TextView(context)
        text.setTextColor(Color.parseColor("#333333"))
        text.textSize = if (viewType == 1) 17f else 14f
        box.addView(text)
        return object : RecyclerView.ViewHolder(box) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val box = holder.itemView as LinearLayout
        // The text is always the last child. The image exists only in types 0 and 3, which are the
        // rows that load one.
        val text = box.getChildAt(box.childCount - 1) as TextView
        val img = if (box.childCount > 1) box.getChildAt(0) as ImageView else null
        when (val row = rows[position]) {
            is NutritionCookDetail -> {
                text.text = "${row.name}\n${row.expertName}"
                LanHanUtils.loadImg(row.imgUrl, img)
            }
            is String -> text.text = row
            is NutritionCookDetail.Food -> text.text = "${row.name}  ${row.quantity}"
            is NutritionCookDetail.Step -> {
                text.text = "${row.stepSort}. ${row.name}"
                LanHanUtils.loadImg(row.imgUrl, img)
            }
        }
    }
}
