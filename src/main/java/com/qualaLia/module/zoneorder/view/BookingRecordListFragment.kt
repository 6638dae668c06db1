/*
 * Shows the bound phone's zone booking records in a pull-to-refresh list. loadData fetches the
 * bookings, sorts them, puts a blank entry at index 0, then sends one zone detail request for each
 * row that has an itemid. Every detail reply, success or failure, comes back through handler,
 * which fills in that row's address and image and counts the reply. When the count reaches the
 * list size, the list goes to the adapter and the progress and refresh indicators stop. The
 * adapter is given this fragment, and cancelOrder and getTicketNow are public for it to call.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.ZalvoLix.activity.fragment.LFragment
import com.cyrevan.base.widget.dialog.DialogUtils
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.BookingListResponse
import com.qualaLia.module.zoneorder.response.DataResponse
import com.qualaLia.module.zoneorder.response.ZoneInfo
import com.qualaLia.module.zoneorder.view.adapter.RecordStatus
import com.qualaLia.module.zoneorder.view.adapter.ZoneRecordAdapter
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class BookingRecordListFragment : LFragment() {
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var listView: ListView? = null

    /**
     * Replaced in initView on every onCreateView, so the list, detail and cancel requests all use
     * the instance from the latest view.
     */
    var zoneOrderHandler = ZoneOrderHandler(this)
    var mZoneRecordAdapter: ZoneRecordAdapter? = null

    /**
     * Read once when the fragment is built; when it is null, loadData shows nothing and the cancel
     * confirmation sends no request.
     */
    val phone = LanHanUtils.getZoneBindPhone()

    /**
     * Stays null until the first successful list load; afterwards it is the same list the adapter
     * receives.
     */
    private var dataList: ArrayList<BookingListResponse>? = null
    // Starts at 1 to account for the header row at index 0 of dataList
    private var detailRequestCount = 1
    // Merges each zone detail into its booking row; the list is shown once every detail has answered
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 1) {
            val zoneInfo = msg.obj
            // A failed detail sends a null obj, so the row keeps its fields, but the reply is
            // still counted below.
            if (zoneInfo is ZoneInfo) {
                // arg1 holds the zone id as an int, so it is matched against the itemid's text,
                // for example arg1 1024 becomes "1024".
                dataList?.forEachIndexed { index, sourceInfo ->
                    if (TextUtils.equals(sourceInfo.itemid, msg.arg1.toString())) {
                        sourceInfo.address = zoneInfo.rmk2
                        sourceInfo.imgUrl = zoneInfo.img
                        dataList?.set(index, sourceInfo)
                    }
                }
            }

            // Counted for success and failure alike, so a failed detail cannot hold back the list.
            detailRequestCount++
            if (dataList != null && detailRequestCount == dataList?.size) {
                mZoneRecordAdapter?.replaceAll(dataList)
                mSmartRefreshLayout?.finishRefresh()
                dismissProgressDialog()
            }
        }

        true
    })

    companion object {
        fun getInstance(): BookingRecordListFragment {
            return BookingRecordListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_booking_list, container, false)
        mSmartRefreshLayout = root.findViewById<View>(R.id.smart_refresh_layout) as SmartRefreshLayout
        listView = root.findViewById(R.id.list_view)
        // Load-more is off, so a pull-to-refresh is the only way to reload.
        mSmartRefreshLayout?.setEnableLoadmore(false)
        mSmartRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        // Must run after the views are found, because it attaches the adapter to listView and
        // starts the first load.
        initData()
        return root
    }

    private fun initData() {
        (activity as? ZoneActivity)?.setTitleZone(getString(R.string.zone_record))

        zoneOrderHandler = ZoneOrderHandler(this)
        // The adapter is given this fragment.
        mZoneRecordAdapter = ZoneRecordAdapter(activity, this)
        listView?.adapter = mZoneRecordAdapter

        listView?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapter: AdapterView<*>, view: View?, position: Int, id: Long) {
                val item = adapter.adapter.getItem(position) as BookingListResponse
                // Only rows with both id and itemid non-empty open the search, and the itemid is
                // passed as its text.
                if (!TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.itemid)) {
                    val bundle = Bundle()
                    bundle.putString("extra_searchText", item.itemid)
                    JumpUtils.startVoication(this@BookingRecordListFragment.activity, bundle, 4101)
                }
            }
        }
        loadData()
    }

    fun loadData() {
        if (phone != null) {
            // Closed either in onFail or once the handler has counted every row.
            showProgressDialog(getString(R.string.loading_tip))

            zoneOrderHandler.requestBookinglist(phone, object : ZoneResponseHandler<List<BookingListResponse>?>() {
                override fun success(jsonResult: List<BookingListResponse>?) {
                    var bookingList = jsonResult

                    // The arguments are swapped to sort by orderno in descending order;
                    // compareValues ranks null below any value, so rows without an orderno end up
                    // last.
                    bookingList = bookingList?.sortedWith(Comparator<BookingListResponse> { date1, date2 -> compareValues(date2.orderno, date1.orderno) })

                    // A mutable copy is needed so that the blank entry can be inserted at index 0.
                    val copy = ArrayList<BookingListResponse>(bookingList)

                    copy.add(0, BookingListResponse())

                    dataList = copy

                    // Reset on every refresh, because the field outlives earlier loads. Rows without
                    // an itemid (the header included) send no request, so they are counted up front.
                    detailRequestCount = copy.count { it.itemid == null }
                    // With no itemid in any row no reply will arrive, so the list has to be shown
                    // here.
                    if (detailRequestCount == copy.size) {
                        mZoneRecordAdapter?.replaceAll(dataList)
                        mSmartRefreshLayout?.finishRefresh()
                        dismissProgressDialog()
                    }

                    // Requests go out only after the count is set, so no reply can be counted
                    // against a stale value.
                    copy.forEach {
                        it.itemid?.let { itemId -> getTicketDetail(itemId) }
                    }
                }

                override fun onFail(msg: String?) {
                    super.onFail(msg)
                    dismissProgressDialog()
                    mSmartRefreshLayout?.finishRefresh()
                    ToastUtils.SingleToastUtil(activity, getString(R.string.empty_data))
                }
            })

        }
    }

    /**
     * Shows a confirmation first; the cancel request is sent only after OK, and only when both
     * orderId and phone are non-null.
     */
    fun cancelOrder(orderId: String?) {
        val dialog = DialogUtils.showCenterDialog(activity, R.layout.dialog_zone_alert)
        val tvMsg = dialog.findViewById<TextView>(R.id.tv_content)!!
        val btnCancel = dialog.findViewById<View>(R.id.btn_cancel)!!
        val btnOk = dialog.findViewById<View>(R.id.btn_ok)!!

        tvMsg.setText(R.string.zone_cancel_confirm_tip)

        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()

                orderId?.let { orderId ->
                    phone?.let {
                        zoneOrderHandler.requestCancelbooking(phone, orderId, object : ZoneResponseHandler<DataResponse?>() {
                            override fun success(jsonResult: DataResponse?) {
                                super.success(jsonResult)

                                // Marks the first row whose id matches as cancelled in place,
                                // without reloading the list; the return ends success once it is
                                // found.
                                mZoneRecordAdapter?.data?.forEach {
                                    if (it is BookingListResponse && it.id == orderId) {
                                        it.states = RecordStatus.STATUS_CANCEL;
                                        mZoneRecordAdapter?.notifyDataSetChanged()

                                        return
                                    }
                                }
                            }

                            override fun onFail(msg: String?) {
                                // The dialog is already dismissed, so the failure shows only as a
                                // toast with the server message.
                                ToastUtils.SingleToastUtil(activity, msg)
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Passes the whole booking as a Serializable extra under request code 65553.
     */
    fun getTicketNow(item: BookingListResponse?) {
        val bundle = Bundle()
        // A null item passes through.
        bundle.putSerializable("extra_searchText", item)
        JumpUtils.startVoication(activity, bundle, 65553)
    }

    fun getTicketDetail(zoneId: String) {
         // Both outcomes post a message with what 1, so the handler counts every request exactly
         // once.
         zoneOrderHandler?.requestZoneDetail(zoneId, object : ZoneResponseHandler<ZoneInfo?>() {
            override fun success(jsonResult: ZoneInfo?) {
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = jsonResult
                // The zone id goes as an int in arg1; the handler turns it back into text to find
                // the row.
                msg.arg1 = zoneId.toInt()

                handler.sendMessage(msg)
            }

            override fun onFail(msg: String?) {
                super.onFail(msg)
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = null
                msg.arg1 = zoneId.toInt()

                handler.sendMessage(msg)
            }

        })
    }

    /**
     * Empty; loading starts from onCreateView and from pull-to-refresh instead.
     */
    override fun lazyLoad() {

    }

    override fun reloadData() {
    }
}
