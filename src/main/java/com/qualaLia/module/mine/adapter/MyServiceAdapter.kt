/*
 * Shows ServiceItem entries in item_myservice_text, each as a text label with its logo drawn above
 * it.
 */
package com.qualaLia.module.mine.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.qualaLia.R
import com.qualaLia.module.nzcs.adapter.SimpleBaseAdapter

/**
 * 服务列表
 */
class MyServiceAdapter(context: Context?) : SimpleBaseAdapter<ServiceItem>(context) {

    override fun getItemResource(position: Int) = R.layout.item_myservice_text

    /**
     * Fills tv_text_ll from the item's string and drawable resource ids. The id in the second slot
     * of setCompoundDrawablesWithIntrinsicBounds puts the logo on top, and 0 leaves the other
     * sides empty.
     */
    override fun getItemView(position: Int, convertView: View?, holder: ViewHolder?): View {
        if (holder != null) {
            val tvName = holder.getView<TextView>(R.id.tv_text_ll)
            val item = getItem(position)
            tvName.setText(item.nameRes)
            tvName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                item.logoRes,
                0,
                0
            )
        }
        // Returns convertView as the row and throws NullPointerException when it is null. A null
        // holder returns the view unfilled.
        return convertView ?: throw NullPointerException()
    }

}
