/*
 * Shows a fixed list of provinces as a three-column grid and opens a search with the province the
 * user taps. onCreateView sets up the RecyclerView, then initData titles the host ZoneActivity,
 * fills a ProvinceAdapter with one ProvinceItem per line of the raw province resource, and
 * installs the click listener. checkPosition is shared between clicks so only one item stays
 * checked at a time.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ZalvoLix.activity.fragment.LFragment
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.view.adapter.ProvinceAdapter
import com.qualaLia.ui.views.GridItemDecoration
import com.qualaLia.utils.JsonReadUtils

class ProvinceListFragment : LFragment() {

    private var provinceAdapter: ProvinceAdapter? = null
    private var refreshlayout: RecyclerView? = null
    /**
     * Adapter index of the checked item, or -1 while nothing has been tapped yet.
     */
    private var checkPosition = -1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_zone_province_list, container, false)
        refreshlayout = view?.findViewById(R.id.list_view)
        refreshlayout?.let {
            it.addItemDecoration(GridItemDecoration.Builder(activity)
                    .setColor(it.resources.getColor(R.color.color_transprent))
                    .setVerticalSpan(20f)
                    .setHorizontalSpan(22f)
                    .setShowLastLine(false).build())
            // Three items per row, so for example ten provinces fill four rows with one item in
            // the last.
            it.layoutManager = GridLayoutManager(activity, 3)
        }
        // Runs after the RecyclerView is configured, so the adapter set in initData attaches to
        // the finished grid.
        initData()
        return view
    }

    private fun initData() {
        val fragmentActivity = activity
        if (fragmentActivity is ZoneActivity) {
            fragmentActivity.setTitleZone(getString(R.string.zone_all))
        }
        provinceAdapter = ProvinceAdapter()
        refreshlayout?.adapter = provinceAdapter
        var context = context
        context?.let {
            // Each line of the raw resource becomes one unchecked item, in file order; if the
            // fragment has no context the adapter stays empty.
            val lines = JsonReadUtils.getInstance().getLines(it, R.raw.province)
            val provinceList = mutableListOf<ProvinceItem>()
            for (line in lines) {
                provinceList.add(ProvinceItem(line, false))
            }
            provinceAdapter?.setNewData(provinceList)
        }
        provinceAdapter.let {
            it?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?,
                                         position: Int) {
                    // Example: item 2 is checked and the user taps 5, so item 2 is unchecked and
                    // redrawn, 5 is checked and checkPosition becomes 5; tapping 5 again skips the
                    // reset but still starts the search.
                    if (checkPosition != -1 && checkPosition != position) {
                        val resetItem = adapter.data[checkPosition] as ProvinceItem
                        resetItem.isCheck = false
                        provinceAdapter?.notifyItemChanged(checkPosition)
                    }
                    val checkItem = adapter.data[position] as ProvinceItem
                    checkItem.isCheck = true
                    provinceAdapter?.notifyItemChanged(position)
                    checkPosition = position

                    // The tapped province name is handed on under the key "searchText".
                    val bundle = Bundle()
                    bundle.putString("searchText", checkItem.name)
                    JumpUtils.startVoication(activity, bundle, 65555)
                }

            })
        }
    }

    /**
     * isCheck is a var so a selection can be changed in place and redrawn with notifyItemChanged,
     * without rebuilding the list.
     */
    class ProvinceItem constructor(val name: String, var isCheck: Boolean) {

    }

    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

    companion object {

        fun getInstance(): ProvinceListFragment {
            return ProvinceListFragment()
        }
    }
}
