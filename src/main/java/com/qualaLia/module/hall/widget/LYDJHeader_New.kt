/*
 * Builds a header view from layout_lydj_header_new that combines an auto-scrolling image banner, a
 * horizontal category list and two tabs. Category taps open the product list just as in
 * LYDJHeader. A banner tap looks up its HomePageBannerBean in mBannerData by page position, so
 * setBannerData keeps the beans and the image URLs in the same order. The tabs restyle themselves
 * locally and report 1 or 2 to the TagClickListener.
 */
package com.qualaLia.module.hall.widget

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cyrevan.base.utils.DimenUtils
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.module.hall.adapter.VocationCategoryAdapter
import com.qualaLia.network.request.ReqProductParams
import com.zhouwei.mzbanner.MZBannerView

class LYDJHeader_New constructor(c: Context) {
    var rootView: View? = null
    var context: Context? = c
    var rv: RecyclerView? = null
    var bannerView: MZBannerView<String>? = null
    var mAdapter = VocationCategoryAdapter()
    var tv_tag1: TextView? = null//第一个标签
    var tv_tag2: TextView? = null//第二个标签
    var tv_empty: TextView? = null//空
    /**
     * Kept so that a banner click at page position n can be mapped back to the nth bean.
     */
    var mBannerData: List<HomePageBannerBean>? = null
    /**
     * This is optional. Tab taps still restyle the tabs while it is null.
     */
    var listener: TagClickListener? = null

    init {
        rootView = LayoutInflater.from(c).inflate(R.layout.layout_lydj_header_new, null, false)
        rv = rootView?.findViewById<View>(R.id.rv) as RecyclerView?
        rv?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val params = ReqProductParams()
            params.categoryId = mAdapter.data[position].categoryId    //分类id
            params.title = mAdapter.data[position].name       //标题
            JumpUtils.startProductList(c, params)
        }
        tv_tag1 = rootView?.findViewById<View>(R.id.tv_tag1) as TextView?
        tv_tag2 = rootView?.findViewById<View>(R.id.tv_tag2) as TextView?
        tv_tag1?.setOnClickListener {
            // Reports the tap first, then enlarges the chosen tab to 20 in dark text and shrinks
            // the other to 13 in grey.
            listener?.tagClick(1)
            tv_tag1?.textSize = 20f
            tv_tag2?.textSize = 13f
            tv_tag1?.setTextColor(Color.parseColor("#222222"))
            tv_tag2?.setTextColor(Color.parseColor("#999999"))
        }
        tv_tag2?.setOnClickListener {
            // This mirrors the first tab's handler with the roles swapped.
            listener?.tagClick(2)
            tv_tag2?.textSize = 20f
            tv_tag1?.textSize = 13f
            tv_tag2?.setTextColor(Color.parseColor("#222222"))
            tv_tag1?.setTextColor(Color.parseColor("#999999"))
        }
        // Must run after rootView is inflated, because it looks up banner_view inside it.
        initBannerView()
        tv_empty = rootView?.findViewById<TextView>(R.id.tv_no_activities)
    }

    fun initBannerView() {
        bannerView = rootView?.findViewById<View>(R.id.banner_view) as MZBannerView<String>?
        bannerView?.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1)
        bannerView?.setDelayedTime(3000)
        bannerView?.setDuration(2000)
        // The height is two thirds of the screen width, with the division done first. A 1080 px
        // wide screen gives 1080 / 3 * 2 = 720 px.
        val mHeightBanner = DimenUtils.getScreenWidth() / 3 * 2         //获取屏幕宽度并设置bannerHeight
        bannerView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeightBanner)
        bannerView?.setBannerPageClickListener { view, position ->
            JumpUtils.bannerAdGo(context, mBannerData?.get(position))
        }
    }

    fun setBannerData(data: List<HomePageBannerBean>) {
        val lists = ArrayList<String>()
        mBannerData = data
        (0 until data.size).mapTo(lists) {
            data[it].imgUrl
        }
        bannerView?.setPages(lists, BannerHolderCreator())
        // Auto-scrolling is restarted after each new set of pages.
        bannerView?.start()
    }


    fun getView(): View? {
        return rootView
    }

    fun setTagClickListener(listener: TagClickListener) {
        this.listener = listener
    }

    interface TagClickListener {
        fun tagClick(type: Int)
    }

    fun setContent(beans: ArrayList<CategoryBean>) {
        mAdapter.setNewData(beans)
    }
}
