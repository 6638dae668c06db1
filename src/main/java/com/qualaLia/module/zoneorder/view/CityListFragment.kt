/*
 * Shows a list of cities fetched from the server in a RecyclerView, with a side letter bar that
 * scrolls the list to the first entry for a letter. onCreateView sets up the list and the side
 * bar, then initData sets the title on the hosting ZoneActivity, installs the adapter and its
 * click handler, and requests the cities. The results fill the adapter either through the request
 * callback or through onResultHandler. Tapping a city passes it in a Bundle to
 * JumpUtils.startVoication.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ZalvoLix.activity.fragment.LFragment
import com.ZalvoLix.entity.LMessage
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.CityListItemResponse
import com.qualaLia.module.zoneorder.view.adapter.CitysAdapter
import com.qualaLia.widget.SideBar

class CityListFragment : LFragment() {

    lateinit var listView: RecyclerView
    lateinit var mSideBar: SideBar
    /**
     * Assigned only in initData. The side bar listener reads it, which works because touches
     * arrive after onCreateView has already called initData.
     */
    lateinit var citysAdapter: CitysAdapter

    companion object {
        fun getInstance(): CityListFragment {
            return CityListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_city_list, container, false)

        listView = v.findViewById<View>(R.id.list_view) as RecyclerView
        listView.layoutManager = LinearLayoutManager(activity)
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        divider.setDrawable(listView.resources.getDrawable(R.drawable.shape_divider_bg))
        listView.addItemDecoration(divider)
        mSideBar = v.findViewById<View>(R.id.rc_sidebar) as SideBar
        mSideBar.setTextView(v.findViewById<View>(R.id.tv_text_indicator) as TextView)
        mSideBar.setOnTouchingLetterChangedListener(object : io.rong.imkit.mention.SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // 该字母首次出现的位置
                val letterExactPosition = citysAdapter.data.indexOf(CityListItemResponse(0, s))
                // indexOf compares with equals against an item built from 0 and the touched
                // letter, and returns -1 when no element matches.
                listView.scrollToPosition(letterExactPosition)
            }
        })
        // Runs after listView is set up, because initData assigns the list's adapter.
        initData()
        return v
    }

    private fun initData() {
        // This is a non-null cast, so hosting this fragment in any activity other than
        // ZoneActivity throws ClassCastException here.
        val zoneActivity = activity as ZoneActivity
        val title = getString(R.string.zone_citys)
        zoneActivity.setTitleZone(title)

        citysAdapter = CitysAdapter()
        listView.adapter = citysAdapter
        citysAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as CityListItemResponse

                //跳转
                val bundle = Bundle()
                bundle.putParcelable("extra_data_entity", item)
                bundle.putString("extra_rank", "0")
                JumpUtils.startVoication(activity, bundle, 4099)
            }
        }

        // The dialog is dismissed either in the success callback or in onResultHandler.
        showProgressDialog(resources.getString(R.string.loading_tip))
        ZoneOrderHandler(this).requestCitys(object : ZoneResponseHandler<List<CityListItemResponse>>() {
            override fun success(jsonResult: List<CityListItemResponse>) {
                citysAdapter.setNewData(jsonResult)
                dismissProgressDialog()
            }
        })
    }

    override fun lazyLoad() {
    }


    override fun reloadData() {
    }


    override fun onResultHandler(msg: LMessage?, requestId: Int) {
        super.onResultHandler(msg, requestId)
        dismissProgressDialog()
        // Every result dismisses the progress dialog first, but only the 4097 result refills the
        // adapter.
        if (requestId == 4097) {
            val list = msg?.getObj() as List<CityListItemResponse>
            citysAdapter.setNewData(list)
        }
    }
}
