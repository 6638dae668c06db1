/*
 * Splits a list of home modules into pages of ten, shows each page as a MenuFragment in a
 * ViewPager, and keeps one small indicator view per page in a RadioGroup. The indicator for the
 * selected page is checked as the pager moves. init must run before setData, because setData reads
 * the lateinit radioGroup and the context. setData can run again and again: each call rebuilds the
 * fragments and indicators and replaces the page listener. The inner adapter reads recyclerList
 * directly, so that list is the state shared between setData and the pager.
 */
package com.qualaLia.module.main.view

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.qualaLia.R
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.module.main.fragment.MenuFragment
import com.qualaLia.utils.DisplayUtil

class HomeMenuView {
    var root: View? = null
    var viewPager: ViewPager? = null
    lateinit var radioGroup: RadioGroup
    /**
     * Created in init over the given FragmentManager and serves the fragments in recyclerList.
     */
    var mAdapter: MyAdapter? = null
    var context: Context? = null
    var manager: FragmentManager? = null
    /**
     * One fragment per page, rebuilt on each setData call.
     */
    var recyclerList: ArrayList<MenuFragment> = arrayListOf()
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    fun init(rootView: View, context: Context, manager: FragmentManager) {
        this.root = rootView
        this.manager = manager
        this.context = context
        viewPager = rootView.findViewById(R.id.vp_home)
        radioGroup = rootView.findViewById<RadioGroup>(R.id.radio_group)!!
        mAdapter = MyAdapter(manager)
        viewPager?.adapter = mAdapter
    }

    fun setData(data: List<HomePageModulesBean>) {
        // setData returns without changing anything until init has supplied a context.
        if (context == null) return

        //在一屏显示10个
        val screen =
            if (0 == data.size % 10) data.size / 10 else (data.size / 10) + 1
        recyclerList.clear()
        radioGroup.removeAllViews()
        // screen is the size divided by ten, rounded up: 23 items give 3 pages, 20 give 2, and 0
        // gives 0, so an empty list builds no pages.
        for (i in 1..screen) {
            val list = ArrayList<HomePageModulesBean>()
            // The last page ends at data.size, so for 23 items page 3 holds indices 20 to 22. The
            // slice is copied into an ArrayList, which is Serializable, before it is stored under
            // the key list.
            list.addAll(data.subList((i - 1) * 10, if (i == screen) data.size else i * 10))
            val fragment = MenuFragment()
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            fragment.arguments = bundle
            recyclerList.add(fragment)
            val indicator = LayoutInflater.from(context).inflate(R.layout.layout_home_menu_indicator, null)
            // Each indicator is 18 by 3 dp, converted to pixels.
            indicator.layoutParams = ViewGroup.LayoutParams(
                DisplayUtil.dip2px(context!!, 18f),
                DisplayUtil.dip2px(context!!, 3f)
            )
            radioGroup.addView(indicator)
        }
        // The adapter is notified only after recyclerList holds the new pages.
        mAdapter?.notifyDataSetChanged()
        // Removes the previous call's listener so that repeated setData calls do not stack
        // listeners.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {

                // Checks the indicator at the same index as the selected page.
                radioGroup.check(radioGroup.getChildAt(position).id)
            }
        }
        pageChangeListener = listener
        viewPager?.addOnPageChangeListener(listener)
        viewPager?.currentItem = 0
        // no indicator exists when the list is empty
        radioGroup.getChildAt(0)?.let { radioGroup.check(it.id) }
    }


    /**
     * The page count equals the size of recyclerList, read each time it is asked.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentListPageAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return recyclerList[position]
        }

        override fun getCount(): Int {
            return recyclerList.size
        }
    }
}
