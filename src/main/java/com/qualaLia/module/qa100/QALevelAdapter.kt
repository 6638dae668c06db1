/*
 * Keeps the head-and-answer tree in data and a flattened copy in rows, and every position indexes
 * rows. The observer rebuilds rows only on notifyDataSetChanged, so item-range notifications leave
 * it stale.
 */
package com.qualaLia.module.qa100

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.cyrevan.base.widget.adapter.entity.MultiItemEntity
import com.qualaLia.entity.QAHeadItem
import com.qualaLia.entity.QuestionAnswersBean

/**
 * Q&A list: each QAHeadItem (the asked words) is followed by its answers, always expanded.
 * Tapping an answer opens its detail.
 */
class QALevelAdapter(data: List<MultiItemEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<MultiItemEntity> = data
    private val rows = ArrayList<MultiItemEntity>()

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = flatten()
        })
        // The first flatten happens here because no notification comes before the first layout.
        flatten()
    }

    fun setNewData(newData: List<MultiItemEntity>?) {
        // A null list becomes an empty one, which clears the view.
        data = newData ?: ArrayList()
        notifyDataSetChanged()
    }

    private fun flatten() {
        rows.clear()
        for (item in data) {
            rows.add(item)
            // Answers follow their head in order, and a head with null sub-items adds only itself.
            // For example, heads A (two answers) and B (none) give rows A, a1, a2, B.
            if (item is QAHeadItem) item.getSubItems()?.let { rows.addAll(it) }
        }
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position] is QAHeadItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tv = TextView(parent.context)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        tv.setPadding(pad, pad, pad, pad)
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewType == 0) {
            tv.gravity = Gravity.END
            tv.setTextColor(Color.parseColor("#55BC99"))
        } else {
            tv.setTextColor(Color.parseColor("#333333"))
        }
        return object : RecyclerView.ViewHolder(tv) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tv = holder.itemView as TextView
        val item = rows[position]
        if (item is QAHeadItem) {
            tv.text = item.search
            // The listener is cleared because a recycled answer view may still carry one.
            tv.setOnClickListener(null)
        } else if (item is QuestionAnswersBean) {
            tv.text = item.title
            tv.setOnClickListener {
                // An answer with id -1 opens nothing. A null title or content is sent as an empty
                // string.
                if (item.id != -1) tv.context.startActivity(Intent(tv.context, QADetailActivity::class.java)
                    .putExtra("title", item.title ?: "").putExtra("content", item.content ?: ""))
            }
        }
    }
}
