/*
 * Shows a paged list of zones matching a search text and loads further pages as the user scrolls.
 * getInstance packs the type and search text into the arguments. onCreateView sets the refresh
 * layout to load-more only, then calls initData, which reads those arguments, sets the host title,
 * attaches a ZoneAdapter and starts the first searchZone. Each searchZone call asks
 * ZoneOrderHandler for page currentPage with ten rows. Its success callback replaces or appends
 * rows and advances currentPage, so that field is the cursor shared by the first load and every
 * later load-more.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.ZalvoLix.activity.fragment.LFragment
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.SearchZoomResponse
import com.qualaLia.module.zoneorder.response.ZoneInfo
import com.qualaLia.module.zoneorder.view.adapter.ZoneAdapter
import com.qualaLia.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ZoneSearchFragment : LFragment() {

    /**
     * Read from the "type" argument in initData, defaulting to 0.
     */
    private var mType: Int = 0
    /**
     * Sent unchanged as the query for every page; initData uses its emptiness to choose between
     * the all-zones and search titles.
     */
    private var mSearchText: String = ""
    private var listView: ListView? = null
    private var zoneAdapter: ZoneAdapter? = null
    private var zoneOrderHandler = ZoneOrderHandler(this)
    private var mSmartRefreshLayout: SmartRefreshLayout? = null

    // currentPage 从1开始
    private var currentPage = 1

    companion object {
        /**
         * A null searchText is stored as null, and initData's getString with a default then reads
         * it back as "".
         */
        fun getInstance(type: Int, searchText: String?): ZoneSearchFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("searchText", searchText)
            val fragment = ZoneSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty, so the first request comes only from initData, called by onCreateView.
     */
    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_zone_search, container, false)
        // The cast requires smart_refresh_layout to be a SmartRefreshLayout.
        mSmartRefreshLayout = view.findViewById<View>(R.id.smart_refresh_layout) as SmartRefreshLayout
        listView = view.findViewById(R.id.list_view)
        // With refresh off and auto load-more on, the only way to ask for later pages is scrolling
        // to the end, which calls searchZone with the current currentPage.
        mSmartRefreshLayout?.let {
            it.setEnableRefresh(false)
            it.setEnableAutoLoadmore(true)
            it.setOnLoadmoreListener {
                searchZone()
            }
        }
        // Runs after listView is found, because initData attaches the adapter to it.
        initData()
        return view
    }

    private fun initData() {
        arguments?.let {
            mType = it.getInt("type", 0)
            mSearchText = it.getString("searchText", "")
        }
        (activity as? ZoneActivity)?.setTitleZone(getString(if (TextUtils.isEmpty(mSearchText)) R.string.zone_all else R.string.zone_search))
        zoneOrderHandler = ZoneOrderHandler(this)
        zoneAdapter = ZoneAdapter(activity)
        listView?.let {
            it.adapter = zoneAdapter
            // Rows whose id is null are ignored; otherwise the id is passed as text under
            // extra_searchText with request code 4101.
            it.setOnItemClickListener { parent, _, position, _ ->
                val item = parent.adapter.getItem(position) as ZoneInfo
                item.id?.let {
                    val bundle = Bundle()
                    bundle.putString("extra_searchText", it.toString())
                    JumpUtils.startVoication(activity, bundle, 4101)
                }
            }
        }
        searchZone()
    }

    private fun searchZone() {
        // Requests page currentPage with a page size of 10.
        zoneOrderHandler.requestSearchZone(mSearchText, currentPage, 10, object : ZoneResponseHandler<SearchZoomResponse?>() {
            override fun success(res: SearchZoomResponse?) {
                res?.let {
                    zoneAdapter?.let { adapter ->
                        it.rows?.let {
                            // An empty rows list shows the empty-data toast and leaves currentPage
                            // unchanged; a null rows list changes nothing.
                            if (it.size > 0) {
                               // When the response's page equals pageTotal, load-more is closed;
                               // for example, page 3 of 3 stops further scroll requests.
                               if (res.pageTotal == res.page) {
                                   mSmartRefreshLayout?.setLoadmoreFinished(true)
                               }
                                // The decision uses the response's page, not currentPage: page 1
                                // resets the list and later pages are appended.
                                if (res.page == 1) {
                                    adapter.replaceAll(res.rows)
                                } else {
                                    adapter.addAll(res.rows)
                                }
                                // Advances only after a non-empty page, so once page 1 arrives the
                                // next load-more asks for page 2.
                                currentPage++
                            } else {
                                ToastUtils.SingleToastUtil(activity, getString(R.string.empty_data))
                            }
                        }
                        // Stops both loading indicators, but only when the response and the
                        // adapter are non-null.
                        mSmartRefreshLayout?.finishRefresh()
                        mSmartRefreshLayout?.finishLoadmore()
                    }
                }
            }
        })
    }


}
