/*
 * Shows the ticket details for one booking passed in as a serialized BookingListResponse. initData
 * reads the booking from the arguments and loadData shows the confirm button only when the booking
 * has a QR code; if the booking has an id it requests the ticket with the locally stored bind
 * phone. On success the ticket HTML is rendered into the content view and its links are replaced
 * with MyClickSpan, which opens them in WebActivity. The confirm button opens the QR code the same
 * way, but only after a ticket response has arrived.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ZalvoLix.activity.fragment.LFragment
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.BookingListResponse
import com.qualaLia.module.zoneorder.response.TicketHistoryResponse
import com.qualaLia.ui.activity.WebActivity
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils

import java.util.regex.Pattern

class TicketInfoFragment : LFragment() {

    private var mTvContent: TextView? = null
    private var mTvConfirm: TextView? = null

    /**
     * Booking read from the arguments; its qrcode and id drive what loadData shows and requests.
     */
    private var bookListResponse: BookingListResponse? = null

    private var zoneOrderHandler: ZoneOrderHandler = ZoneOrderHandler(this)
    private var qrCode: String? = null
    /**
     * Last successful ticket response; stays null until the request succeeds, which keeps the
     * confirm button inert.
     */
    private var response: TicketHistoryResponse? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_ticket_info, container, false)
        initView()
        initData()
        return mView
    }

    private fun initView() {
        mTvContent = mView?.findViewById(R.id.tv_content)
        mTvConfirm = mView?.findViewById(R.id.tv_confirm)
        mTvConfirm?.setOnClickListener {
            // Taps before a successful response, or when the booking has no QR code, do nothing.
            if (response != null && !TextUtils.isEmpty(qrCode)) {
                activity?.startActivity(WebActivity.getIntent(activity, qrCode, getString(R.string.zone_qr_code), 3))
            }
        }
    }

    private fun initData() {
        val fragmentActivity = activity
        if (fragmentActivity is ZoneActivity) {
            // Clears the host title, since this screen has no fixed heading.
            fragmentActivity.setTitleZone("")
        }
        val bundle = arguments
        if (bundle != null) {
            bookListResponse = bundle.getSerializable("extra_searchText") as BookingListResponse
        }
        loadData()
    }

    fun loadData() {
        qrCode = bookListResponse?.qrcode
        if (!TextUtils.isEmpty(qrCode)) {
            mTvConfirm?.visibility = View.VISIBLE
        } else {
            mTvConfirm?.visibility = View.GONE
        }
        val id = bookListResponse?.id
        // Without an id no request is made, so the content stays empty and response stays null.
        if (id != null) {
            showProgressDialog(getString(R.string.loading_tip))

            // The phone saved by SyncCardFragment after a successful bind.
            val phone = LanHanUtils.getZoneBindPhone()
            zoneOrderHandler?.requestTicket(phone, id, object : ZoneResponseHandler<TicketHistoryResponse?>() {

                override fun success(jsonResult: TicketHistoryResponse?) {
                    response = jsonResult
                    dismissProgressDialog()
                    val ticketinfo = jsonResult?.ticketinfo
                    mTvContent?.text = LanHanUtils.html2Convert2String(ticketinfo)
                    // Needed for the clickable spans to receive touches.
                    mTvContent?.movementMethod = LinkMovementMethod.getInstance()
                    // Called after the text is set, because it reads the links from the converted
                    // text.
                    clickLinkText()
                }

                override fun onFail(msg: String?) {
                    dismissProgressDialog()
                    ToastUtils.SingleToastUtil(activity, msg)
                }
            })
        }
    }

    /**
     * Collects each URLSpan with its start and end from the current text, copies the text into a
     * builder, removes every span from the copy and puts a MyClickSpan on each former link range.
     * For example, a link covering characters 10 to 20 becomes a MyClickSpan over 10 to 20. Text
     * that is not Spannable is left as it is.
     */
    private fun clickLinkText() {
        val tv_content: TextView = mTvContent!!
        val text = tv_content.text
        if (text is Spannable) {
            val end = text.length
            val sp = text
            val urls = sp.getSpans(0, end, URLSpan::class.java)
            val style = SpannableStringBuilder(text)
            style.clearSpans()// should clear old spans
            for (url in urls) {
                val myURLSpan = MyClickSpan(url.url)
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mTvContent?.setText(style)
        }
    }

    /**
     * Returns the digits after the label when the text contains it, or the whole text when it is
     * only digits, else an empty string; for example "凭证码：12345。" gives "12345", "6789" gives
     * "6789", and null or "abc" gives "".
     */
    fun getCode(text: String?): String {
        var code = ""
        if (text != null) {
            if (text.contains("凭证码：")) {
                // Matches at least three digits between the label and the full-width stop, taking
                // the first such match.
                val pattern = Pattern.compile("凭证码：([\\d]{3,})。")
                var matcher = pattern.matcher(text)
                if (matcher.find()) {
                    code = matcher.group(1)
                }
            } else {
                val pattern = Pattern.compile("^\\d+$")
                var matcher = pattern.matcher(text)
                if (matcher.matches()) {
                    code = text
                }
            }
        }
        return code
    }

    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

    companion object {

        /**
         * The booking must be non-null here, since initData casts the stored value straight back
         * to BookingListResponse.
         */
        fun getInstance(item: BookingListResponse): TicketInfoFragment {
            var ticketInfoFragment = TicketInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_searchText", item)
            ticketInfoFragment.arguments = bundle
            return ticketInfoFragment
        }
    }

    /**
     * Inner class so it can reach the fragment's activity and string resources when a link is
     * clicked.
     */
    private inner class MyClickSpan(val url: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            activity?.startActivity(WebActivity.getIntent(activity, url, getString(R.string.zone_qr_code), 3))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            super.updateDrawState(ds)
        }
    }
}
