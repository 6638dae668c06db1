/*
 * Binds the home screen's header views and fills them with data. initView stores the context and
 * root view, then sets up the top banner, the menu view, the more link, the ad image and the
 * market section. initNewCustomerView is a separate step that must run before setNewCustomer, or
 * layNewCustomer and newCustomerAdapter stay null and that setter does nothing. The setters push
 * fetched data into views found by the init steps. mBannerData is shared between setBannerData and
 * the banner click listener, which looks up a tapped page index in it.
 */
package com.qualaLia.module.main.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrevan.base.utils.DimenUtils
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.FoodMarketBean
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.module.main.adapter.NewCustomerAdapter
import com.qualaLia.ui.holder.BannerHolder
import com.qualaLia.utils.LanHanUtils
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator

/**
 * Holds the header's views as nullable fields, so every setter quietly does nothing until the
 * matching init step has found its view.
 */
class HomeHeadLayout {

    var rootView: View? = null
    var context: Context? = null

    var bannerView: MZBannerView<String>? = null
    /**
     * Read by page index in the banner click listener; setBannerData replaces the whole list.
     */
    var mBannerData: List<HomePageBannerBean>? = null
    var menuView: HomeMenuView? = null
    var viewPagerMarket: ViewPager? = null

    //内购专区
    var bannerViewNz: MZBannerView<String>? = null
    var mBannerNzData: List<HomePageBannerBean>? = null

    //广告
    var iv_ad: ImageView? = null
    var tv_more: TextView? = null

    var laySupermarket: LinearLayout? = null
    var laySupermarketTitle: LinearLayout? = null
    var laySupermarketContent: LinearLayout? = null

    var rvNewCustomer: RecyclerView? = null
    var newCustomerAdapter: NewCustomerAdapter? = null
    var layNewCustomer: RelativeLayout? = null

    /**
     * HomeMenuView is always created, but its init is only called when both context and manager
     * are non-null.
     */
    fun initView(context: Context?, view: View, manager: FragmentManager?) {
        this.context = context
        this.rootView = view
        initBannerView()
        menuView = HomeMenuView()
        if (context != null && manager != null) {
            menuView?.init(view, context, manager)
        }
        tv_more = rootView?.findViewById(R.id.tv_more)

        //广告
        initAdView()
        //农贸市场
        initSupermarketView()

    }

    private fun initSupermarketView() {
        laySupermarket = rootView?.findViewById(R.id.lay_supermarket)
        laySupermarketTitle = rootView?.findViewById(R.id.lay_supermarket_title)
        laySupermarketContent = rootView?.findViewById(R.id.lay_supermarket_content)
        // Tapping the section title opens the same detail screen as a market item, but passes no
        // market id taken from the data.
        laySupermarketTitle?.setOnClickListener {
            JumpUtils.startNewNmscDetailActivity(context, "", "", "0")
        }
    }


    fun initAdView() {
        iv_ad = rootView?.findViewById(R.id.iv_ad)
        iv_ad?.setOnClickListener {

        }
    }


    fun setMoreClickListener(listener: View.OnClickListener) {
        tv_more?.setOnClickListener(listener)
    }

    fun initBannerView() {
        // The cast assumes the banner_view layout element is an MZBannerView; a different view
        // type would throw here.
        bannerView = rootView?.findViewById<View>(R.id.banner_view) as MZBannerView<String>?
        bannerView?.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1)
        // Pages advance every 3000 ms, and each page change animates for 2000 ms.
        bannerView?.setDelayedTime(3000)
        bannerView?.setDuration(2000)
        var params: ViewGroup.LayoutParams? = null
        if (bannerView != null) {
            params = bannerView!!.layoutParams
        }
        // Keeps a 710:340 width-to-height ratio using integer math, e.g. a 1080 px wide screen
        // gives 1080*340/710 = 517 px.
        val h = DimenUtils.getScreenWidth() * 340 / 710
        if (params != null) {
            params.height = h
        }
        bannerView?.layoutParams = params
        bannerView?.setBannerPageClickListener(object : MZBannerView.BannerPageClickListener {
            override fun onPageClick(view: View, i: Int) {
                // The index matches mBannerData because setBannerData builds the page list in the
                // same order.
                JumpUtils.bannerAdGo(context, mBannerData?.get(i))
            }

        })
    }

    fun setFoodMarketData(data: List<FoodMarketBean>?) {
        // Always gets an adapter at the end of the method, so an empty list clears old pages.
        var viewList = ArrayList<View>();
        viewPagerMarket = rootView?.findViewById(R.id.viewPager_market)
        context?.let {
            if (it is Activity) {
                // Returning early skips the adapter update, so pages from an earlier call stay in
                // place.
                if (it.isDestroyed) return
                if (it.isFinishing) return
            }
            if (data != null && data.isNotEmpty()) {
                laySupermarket?.visibility = View.VISIBLE
                // Shows at most three markets; with two items, i = 2 fails the size check and is
                // skipped.
                for (i in 0..2) {
                    if (i <= data.size - 1) {
                        val view = HomeStoreItemView(it, data[i])
                        view.setOnClickListener {
                            // Each closure captures its own i, so every page opens the detail
                            // screen of its own market.
                            JumpUtils.startNewNmscDetailActivity(context, "", data?.get(i)?.foodMarketId.toString(), "0")
                        }
                        view.setOnClickItemListener(object : HomeStoreItemView.OnClickItemListener {
                            override fun onClickItem(position: Int) {
                                JumpUtils.startNewNmscDetailActivity(context, "", data?.get(i)?.foodMarketId.toString(), "0")
                            }
                        })
                        viewList.add(view)
                    }
                }
            } else {
                laySupermarket?.visibility = View.GONE
                viewList.clear()
            }
            // A new adapter is built on each call instead of updating the existing one.
            val marketAdapter = MarketAdapter()
            marketAdapter.setNewData(viewList)
            viewPagerMarket?.adapter = marketAdapter
        }
    }

    fun setAdData(adData: HomePageBannerBean) {
        // Replaces the empty click listener set in initAdView with one that follows this ad.
        LanHanUtils.loadImg(adData.imgUrl, iv_ad)
        iv_ad?.setOnClickListener {
            JumpUtils.bannerAdGo(context,adData)
        }
    }

    fun setBannerData(data: List<HomePageBannerBean>) {
        val adList: MutableList<String> = ArrayList()
        // Stored before the pages are set, so clicks on the new pages look up the new list.
        mBannerData = data

        val size = data.size
        for (i in 0 until size) {
            adList.add(data[i].imgUrl)
        }
        bannerView?.setPages(adList, MZHolderCreator<BannerHolder> { BannerHolder() })
        // Called after setPages so autoplay runs over the new pages.
        bannerView?.start()
    }

    fun setMenuData(data: List<HomePageModulesBean>) {
        menuView?.setData(data)
    }

    fun setNewCustomer(data: ArrayList<RecommendCommoditysBean>?) {
        // A null or empty list hides the whole block instead of showing an empty row.
        if (data == null || data.size == 0) {
            layNewCustomer?.visibility = View.GONE
        } else {
            layNewCustomer?.visibility = View.VISIBLE
            newCustomerAdapter?.data = data
            newCustomerAdapter?.notifyDataSetChanged()
        }
    }

    fun initNewCustomerView() {
        layNewCustomer = rootView?.findViewById(R.id.lay_new_customer)
        rvNewCustomer = rootView?.findViewById(R.id.rv_new_customer)
        val recyclerViewOffsets: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val mCurrentPosition = parent.getChildAdapterPosition(view)
                // Reads newCustomerAdapter at layout time, so it works even though the adapter is
                // created later. Only the last item gets 8 dp of right spacing.
                if (newCustomerAdapter != null && mCurrentPosition == newCustomerAdapter!!.itemCount - 1) {
                    outRect.right = DimenUtils.dpToPx(8f).toInt()
                }
            }
        }
        rvNewCustomer?.addItemDecoration(recyclerViewOffsets)

        // All sizes below scale from the screen width minus 30 dp. For example, with 1000 px the
        // block is 1000*576/1065 = 540 px tall, the side and bottom margins are 1000*42/1110 = 37
        // px, and the top margin is 187 px.
        val screenWidth: Float = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(30f));

        val layNewCustomerH = (screenWidth * 576 / 1065f).toInt();
        var layNewCustomerParams = layNewCustomer?.layoutParams
        if (layNewCustomerParams != null)
            layNewCustomerParams.height = layNewCustomerH

        val margin = (screenWidth * 42 / 1110f).toInt();
        val rvNewCustomerMTop = (screenWidth * 200 / 1065f).toInt();
        // The cast assumes the RecyclerView's parent uses margin-capable layout params. It reuses
        // the variable that held the block's params.
        layNewCustomerParams = rvNewCustomer?.layoutParams as ViewGroup.MarginLayoutParams
        layNewCustomerParams.setMargins(margin, rvNewCustomerMTop, margin, margin)
        rvNewCustomer?.layoutParams = layNewCustomerParams

        newCustomerAdapter = NewCustomerAdapter()
        rvNewCustomer?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvNewCustomer?.adapter = newCustomerAdapter
    }

    /**
     * Pages are views built ahead of time, so the adapter only attaches and detaches them and
     * never inflates anything.
     */
    class MarketAdapter : PagerAdapter() {
        var viewList = ArrayList<View>();
        fun setNewData(data: ArrayList<View>?) {
            // Throws on null; setFoodMarketData always passes a non-null list, possibly empty.
            viewList = data!!;
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is its own view, so equality means identity here.
            return view == `object`;
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only detaches the view; it stays in viewList, so instantiateItem can attach it again
            // later.
            container.removeView(viewList[position])
        }

    }
}
