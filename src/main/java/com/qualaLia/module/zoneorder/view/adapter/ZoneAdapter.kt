/*
 * Fills item_zone_info rows for ZoneInfo items through SimpleBaseAdapter, which supplies the
 * layout from getItemResource and passes a ViewHolder to getItemView. Each row loads the zone
 * image with 10px corners and a grey placeholder. It shows the gold VIP badge only for special
 * zones, sets the title and address, and derives a level label from keywords.
 */
package com.qualaLia.module.zoneorder.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualaLia.R
import com.qualaLia.module.nzcs.adapter.SimpleBaseAdapter
import com.qualaLia.module.zoneorder.response.ZoneInfo
import com.qualaLia.utils.LanHanUtils

class ZoneAdapter(mContext: Context?) : SimpleBaseAdapter<ZoneInfo>(mContext) {

    override fun getItemResource(position: Int): Int {
        return R.layout.item_zone_info
    }

    /**
     * Returns the convertView it was given, so SimpleBaseAdapter must pass an already inflated
     * view; this method only fills it.
     */
    override fun getItemView(position: Int, convertView: View?, holder: ViewHolder?): View {
        val item = getItem(position)
        item?.let {
            holder?.let {
        LanHanUtils.loadImgCorner10px(item.img, it.getView(R.id.iv_zone_icon) as ImageView, R.drawable.shape_bg_rounded_rectangle_grey)
                // Any isspecial value other than "1", including null, hides the badge.
                val specialType = item.isspecial == "1"
                (it.getView(R.id.iv_vip_free) as ImageView).setImageResource(R.mipmap.gold_vip)
                (it.getView(R.id.iv_vip_free) as ImageView).visibility = if (specialType) View.VISIBLE else View.GONE
                (it.getView(R.id.iv_zone_title) as TextView).text = item.title
                (it.getView(R.id.iv_zone_address) as TextView).text = context.getString(R.string.zone_address, item.rmk2)

                // Keyword "0" and any unknown value give the free-order label, and "1" gives the
                // theme label. "2" to "5" are formatted into zone_level; for example, "3" fills
                // that string's placeholder. A null keywords value leaves the level text
                // untouched.
                item.keywords?.let {
                    val labels = when (it) {
                        "0" -> {
                            context.getString(R.string.zone_free_order)
                        }
                        "1" -> {
                            context.getString(R.string.zone_theme)
                        }
                        "2" -> {
                            context.getString(R.string.zone_level, it)
                        }
                        "3" -> {
                            context.getString(R.string.zone_level, it)
                        }
                        "4" -> {
                            context.getString(R.string.zone_level, it)
                        }
                        "5" -> {
                            context.getString(R.string.zone_level, it)
                        }
                        else -> {
                            context.getString(R.string.zone_free_order)
                        }
                    }
                    (holder.getView(R.id.iv_zone_level) as TextView).text = labels
                }
            }

        }
        return convertView!!
    }
}
