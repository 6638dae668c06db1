/*
 * Lists booking records using two row types: a header for items whose id is null and a normal row
 * for each real booking. getItemViewType drives both the layout chosen in getItemResource and
 * whether getItemView binds anything. A normal row shows the image, booking time, title, address,
 * status label, a rejection tip, and ticket and cancel buttons. The adapter is the click listener
 * for both buttons; each button carries its item as a tag, and onClick rechecks the state before
 * calling the BookingRecordListFragment set by the two-argument constructor.
 */
package com.qualaLia.module.zoneorder.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualaLia.R
import com.qualaLia.module.nzcs.adapter.SimpleBaseAdapter
import com.qualaLia.module.zoneorder.response.BookingListResponse
import com.qualaLia.module.zoneorder.view.BookingRecordListFragment
import com.qualaLia.utils.LanHanUtils

class ZoneRecordAdapter : SimpleBaseAdapter<BookingListResponse>, View.OnClickListener {

    /**
     * Header is 0 and normal is 1, so every type stays below the count of 2 returned by
     * getViewTypeCount, as ListView requires.
     */
    private var ITEM_TYPE_HEAD: Int = 0
    private val ITEM_TYPE_NORMAL: Int = 1
    private val ITEM_TYPE_COUNT: Int = 2
    /**
     * Null when the one-argument constructor is used; button taps then reach no fragment.
     */
    var fragment: BookingRecordListFragment? = null

    constructor(mContext: Context?) : super(mContext)

    constructor(mContext: Context?, fragment: BookingRecordListFragment) : this(mContext) {
        this.fragment = fragment
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any item whose id is null is treated as the header, whatever its other fields hold.
        if (item.id == null) {
            return ITEM_TYPE_HEAD
        } else {
            return ITEM_TYPE_NORMAL
        }
    }

    override fun getViewTypeCount(): Int {
        return ITEM_TYPE_COUNT
    }

    override fun getItemResource(position: Int): Int {
        if (getItemViewType(position) == ITEM_TYPE_HEAD) {
            return R.layout.item_zone_record_instr
        } else {
            return R.layout.item_zone_record
        }
    }

    override fun getItemView(position: Int, convertView: View?, holder: ViewHolder?): View {
        // Header rows are returned as inflated, with no data bound.
        if (getItemViewType(position) == ITEM_TYPE_HEAD) {
            return convertView!!
        }
        val item = getItem(position)
        item?.let {
            holder?.let {
                LanHanUtils.loadImgCorner10px(item.imgUrl, holder.getView(R.id.iv_zone_icon) as ImageView, R.drawable.shape_bg_rounded_rectangle_grey)
                (holder.getView(R.id.tv_order_time) as TextView).text = context.getString(R.string.zone_book_time, "${item.booktimestr}")
                (holder.getView(R.id.iv_zone_title) as TextView).text = item.title
                (holder.getView(R.id.iv_zone_address) as TextView).text = context.getString(R.string.zone_address, item.address)
                // Booking and success codes both show the booking label, and pass and not-pass
                // show their own labels. Cancel shows the user-cancel label, while any other code
                // or a null state shows the finished label.
                val orderStatusStr = item.states?.let {
                    when (it) {
                        RecordStatus.STATUS_BOOKING -> {
                            context.getString(R.string.zone_state_booking)
                        }
                        RecordStatus.STATUS_PASS -> {
                            context.getString(R.string.zone_state_pass)
                        }
                        RecordStatus.STATUS_NOT_PASS -> {
                            context.getString(R.string.zone_state_not_pass)
                        }
                        RecordStatus.STATUS_CANCEL -> {
                            context.getString(R.string.zone_state_user_cancel)
                        }
                        RecordStatus.STATUS_SUCCESS -> {
                            context.getString(R.string.zone_state_booking)
                        }
                        else -> {
                            context.getString(R.string.zone_state_finish)
                        }
                    }
                } ?: context.getString(R.string.zone_state_finish)
                (holder.getView(R.id.tv_order_status) as TextView).text = orderStatusStr

                val tvTip = (holder.getView(R.id.iv_zone_tip) as TextView)
                // Only rejected bookings show the tip. prmk is converted from HTML, and when that
                // gives null the default no-pass text is used.
                if (item.states == RecordStatus.STATUS_NOT_PASS) {
                    tvTip.visibility = View.VISIBLE
                    val spanTip = LanHanUtils.html2Convert2String(item.prmk)
                    tvTip.text =  spanTip ?: context.getString(R.string.zone_state_no_pass_tip)
                } else {
                    tvTip.visibility = View.GONE
                }
                val ticketView = (holder.getView(R.id.tv_get_ticket) as TextView)
                val cancelView = (holder.getView(R.id.tv_cancel) as TextView)

                // Listeners and tags are set on every bind, so the buttons of a recycled row
                // always refer to the item it now shows.
                ticketView.setOnClickListener(this)
                cancelView.setOnClickListener(this)

                ticketView.setTag(item)
                cancelView.setTag(item)

                // Cancel is shown for booking and success states; onClick repeats this check
                // before acting.
                if (isCancelEnable(item)) {
                    cancelView.visibility = View.VISIBLE
                }else {
                    cancelView.visibility = View.GONE
                }

                // Get-ticket is shown only for the pass state, matching the check in onClick.
                if (isGetTicketEnable(item)) {
                    ticketView.visibility = View.VISIBLE
                }else {
                    ticketView.visibility = View.GONE
                }
            }

        }
        return convertView!!
    }

    private fun isCancelEnable(item: BookingListResponse): Boolean {
        return item.states == RecordStatus.STATUS_BOOKING || item.states == RecordStatus.STATUS_SUCCESS
    }

    private fun isGetTicketEnable(item: BookingListResponse): Boolean {
        return item.states == RecordStatus.STATUS_PASS
    }

    override fun onClick(v: View?) {
        v?.let {
            // Views without a tag are ignored.
            if (it.tag == null) {
                return@let
            }
            val item = it.tag as BookingListResponse

            // A ticket tap hands the whole item to getTicketNow, while a cancel tap passes only
            // item.id to cancelOrder.
            if (it.id == R.id.tv_get_ticket) {
                if (isGetTicketEnable(item)) {
                    fragment?.apply {
                        getTicketNow(item)
                    }
                }
            } else if (it.id == R.id.tv_cancel) {
                if (isCancelEnable(item)) {
                    fragment?.apply {
                        cancelOrder(item.id)
                    }
                }
            }
        }
    }

}
