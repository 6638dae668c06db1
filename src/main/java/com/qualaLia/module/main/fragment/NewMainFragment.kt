/*
 * Shows a home screen whose header content is pushed into a HomeHeadLayout wrapper, which is built
 * over the binding's root view and then filled by several LanHanApi requests: menu modules, an ad,
 * a banner list, new-customer commodities and food markets. Alongside it sit a horizontal course
 * list and a one-page hot-commodity pager. initHeadView must run before the other setup steps,
 * because each request callback and the "more" listener reach the wrapper through a null-safe
 * call. Pull-to-refresh and lazyLoad both re-issue the menu, ad and banner requests, and the
 * refresh spinner is closed when the banner request finishes. EventBus subscriptions feed a picked
 * address back into the market request and pass main-page audio results to bdNavigationUtil.
 */
package com.qualaLia.module.main.fragment

import android.content.Intent
import android.graphics.Color
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.google.gson.Gson
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDNavigationUtil
import com.qualaLia.databinding.FragmentDbMainNewBinding
import com.qualaLia.entity.FoodMarketBean
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.entity.RecommendVideosBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.module.main.activity.MainActivity
import com.qualaLia.module.main.adapter.JDCourseAdapter
import com.qualaLia.module.main.view.HomeHeadLayout
import com.qualaLia.module.main.vmodel.MainVM
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqHomeMarketParams
import com.qualaLia.network.request.ReqVideoListParam
import com.qualaLia.service.LocationService
import com.qualaLia.ui.activity.AgricultureCourseDetailsActivity
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.PopWindowUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class NewMainFragment : BaseFragment<FragmentDbMainNewBinding, MainVM>(), EventBusInterface {
    companion object {
        /**
         * Request type handed to the address picker; receiveSelectAddr acts only on events
         * carrying this same value. Its setter is private, so other classes can read it but not
         * change it.
         */
        var HOMESELECTTYPE = 120
            private set
    }
    /**
     * Hold the province, city and area codes taken from a SelectAddrEvent, not display names. They
     * start empty, so the market request made during initView sends empty strings.
     */
    var province: String = ""
    var city: String = ""
    var area: String = ""
    var longitude: String = ""
    var latitude: String = ""
    /**
     * Paging values copied into every ReqHomeMarketParams built by requestMarket.
     */
    var lastSequence = 0L
    var pageSize = 3
    var locationService: LocationService? = null
    var fragmentList = arrayListOf<Fragment>()
    /**
     * Stays null until initHeadView runs, and every use goes through ?., so any data that arrives
     * before then is dropped silently.
     */
    var headLayoutWrappter:HomeHeadLayout?=null

    var jdCourseAdapter = JDCourseAdapter()
    val bdNavigationUtil: BDNavigationUtil = BDNavigationUtil()


    override fun getLayoutId(): Int {
        return R.layout.fragment_db_main_new
    }


    /**
     * Order matters: the wrapper is created first because moreGo and the request callbacks use it.
     * The market and course requests start here, while the menu, ad and banner requests wait for
     * lazyLoad.
     */
    override fun initView() {
        super.initView()
        initHeadView()
        initRefreshLayout()
        initAppBarStatus()
        initFragment()
        initJDRv()
        moreGo()
        requestMarket()
    }

    fun initJDRv() {
        binding.rvCourse.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCourse.adapter = jdCourseAdapter
        // The position indexes the adapter's current data, and only the videoId and imgUrl of that
        // item are passed on to the details screen.
        jdCourseAdapter.setOnItemClickListener { _, _, position ->
            val item = jdCourseAdapter.data[position]
            val intent = Intent(activity, AgricultureCourseDetailsActivity::class.java)
            intent.putExtra("videoId",item.videoId)
            intent.putExtra("imgUrl",item.imgUrl)
            startActivity(intent)
        }
        // Fetches the first page of courses: category 0, isFree 0, starting at sequence 0, 10
        // items. A non-null result replaces the adapter data, and a null result leaves the list as
        // it was.
        val videoListParam = ReqVideoListParam()
        videoListParam.categoryId=0
        videoListParam.isFree=0
        videoListParam.lastSequence=0
        videoListParam.pageSize=10
        LanHanApi().requestVideoList(videoListParam,object :BaseResponseHandler<BaseResponse<ArrayList<RecommendVideosBean>>>(){
            override fun success(data: Any?) {
                if (data != null) {
                    val list = data as ArrayList<RecommendVideosBean>
                    jdCourseAdapter.setNewData(list)
                }
            }
        })
    }

    fun moreGo() {
        // The listener is set only if the wrapper already exists, so this has to run after
        // initHeadView.
        headLayoutWrappter?.setMoreClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                JumpUtils.startAgricultureCourse(activity,"1","经典课程")
            }

        })
    }

    fun initRefreshLayout() {
        // Load-more is turned off. A pull reloads only the menu, ad and banner, and the spinner is
        // closed by requestBanner's onFinish, whatever happens to the other two requests.
        binding.refreshlayout.setEnableLoadmore(false)
        binding.refreshlayout.setOnRefreshListener {
            requestMenuList()
            requestAD()
            requestBanner()
        }
    }

    fun initHeadView() {
        val headView = binding.root
        headLayoutWrappter = HomeHeadLayout()
        // The wrapper receives the whole root view and the fragment manager, so it works on views
        // that belong to this same binding.
        headLayoutWrappter?.initView(context, headView,fragmentManager)

        binding.llSearch.setOnClickListener {
            JumpUtils.startSearch(context)
        }

        binding.llLocation.setOnClickListener {
            // HOMESELECTTYPE travels with the picker so that the returning SelectAddrEvent can be
            // matched in receiveSelectAddr.
            JumpUtils.startSelectAddr(context, HOMESELECTTYPE)
        }
        binding.ivVoiceSearch.setOnClickListener {
            // A tap does nothing unless the host activity is a MainActivity.
            val hostActivity = activity
            if (hostActivity is MainActivity) {
                hostActivity.onWakeUp()
            }
        }
        // Runs 100 ms later through the view's message queue. setHideHomePageGuide is called right
        // after the popup is shown, so the guide appears only while showHomePageGuide still
        // returns true.
        binding.ivVoiceSearch.postDelayed({
            if (LanHanUtils.showHomePageGuide()) {
                PopWindowUtils.showPopWindowBottom(activity,binding.ivVoiceSearch,R.layout.image_view)
                LanHanUtils.setHideHomePageGuide()
            }
        }, 100)
    }

    override fun getVModel() = MainVM::class.java

    override fun bindViewMode(binding: FragmentDbMainNewBinding?, model: MainVM) {
        binding?.vmodel = model
    }

    var lastTime = 0L
    /**
     * Sends the same three header requests as a pull-to-refresh, then hands this fragment to a
     * LazyLoadRunnable that is posted 500 ms later on the root view.
     */
    override fun lazyLoad() {
        lastTime = 0
        requestMenuList()
        requestAD()
        requestBanner()
        binding.root.postDelayed(LazyLoadRunnable(this), 500)

    }


    fun requestNewCustomer() {
        // Every non-data outcome (null payload, emptyData, onFailure) sends null to
        // setNewCustomer, so the wrapper is always given a result, either a list or null.
        LanHanApi().reuqestHotCommodity("0", 0L, 0L, 20, "", "", "1", "0",object:BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>(){
            override fun success(data: Any?) {
                Log.i("---推荐商品---", "" + Gson().toJson(data))
                var list = if (data != null) {
                    data as ArrayList<RecommendCommoditysBean>
                } else {
                    headLayoutWrappter?.setNewCustomer(null)
                    return
                }
                // Caps the list at 8. For example, 12 items become a new ArrayList of the first 8.
                // The copy is made because subList returns only a view of the original list.
                if (list.size > 8) {
                    list = ArrayList(list.subList(0, 8))
                }
                headLayoutWrappter?.setNewCustomer(list)
            }

            override fun emptyData(msg: String?) {
                headLayoutWrappter?.setNewCustomer(null)
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                headLayoutWrappter?.setNewCustomer(null)
            }

        })
    }

    fun requestMenuList() {
        // A null payload is ignored and leaves the earlier menu in place. The onFinish override
        // does nothing.
        LanHanApi().requestHomeModule(object:BaseResponseHandler<BaseResponse<List<HomePageModulesBean>>>(){
            override fun success(data: Any?) {
                if (data != null) {
                    var menuList = data as List<HomePageModulesBean>
                    headLayoutWrappter?.setMenuData(menuList)
                }

            }
            override fun onFinish() {
            }
        })
    }


    fun requestAD() {
        LanHanApi().requestHomeAd(object:BaseResponseHandler<BaseResponse<HomePageBannerBean>>(){
            override fun success(data: Any?) {
                // The type check means a payload of any other type is ignored.
                if (data != null && data is HomePageBannerBean) {
                    headLayoutWrappter?.setAdData(data!!)
                }
            }

        })
    }

    fun requestBanner() {
        LanHanApi().requestHomeBanner(object :BaseResponseHandler<BaseResponse<List<HomePageBannerBean>>>(){
            override fun success(data: Any?) {

                if (data != null) {
                    val bannerList = data as List<HomePageBannerBean>
                    headLayoutWrappter?.setBannerData(bannerList)
                }
            }

            // Closes the refresh indicator after every banner request, success or not, including
            // the one sent from lazyLoad.
            override fun onFinish() {
                super.onFinish()
                binding.refreshlayout.finishRefresh(true)
            }

        })
    }


    fun requestMarket( ) {
        // A fresh list is built on each call, so earlier results are never carried over between
        // requests.
        val marketBeans = mutableListOf<FoodMarketBean>()
        // Reads the current location fields when the call is made, so a request sent after
        // receiveSelectAddr uses the newly picked codes.
        val requestObj = ReqHomeMarketParams(province, city, longitude, latitude, lastSequence, pageSize)
        Log.i("---首页推荐农贸市场请求参数---", "" + Gson().toJson(requestObj))
        LanHanApi().requestHomeMarket(requestObj,object:BaseResponseHandler<BaseResponse<ArrayList<FoodMarketBean>>>(){
            override fun success(data: Any?) {
                Log.i("---首页推荐农贸市场---", "" + Gson().toJson(data))
                if (data != null) {
                    val marketList = data as List<FoodMarketBean>
                    val lastMarket = if (marketBeans.size > 0) {
                        marketBeans[0]
                    } else {
                        null
                    }
                    // Copies markets in response order, skipping any whose foodMarketId equals
                    // that of marketBeans[0], and stops once 3 are held. For example, 5 returned
                    // markets yield the first 3, and the loop breaks at the fourth.
                    for (market in marketList) {
                        if (lastMarket != null && market.foodMarketId == lastMarket!!.foodMarketId) {
                            continue
                        }
                        if (marketBeans.size < 3) {
                            marketBeans.add(market)
                        } else {
                            break
                        }
                    }

                    headLayoutWrappter?.setFoodMarketData(marketBeans)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                super.onFailure(statusCode, errorMsg)
            }

            override fun onFinish() {
                super.onFinish()
            }

        })
    }


    /**
     * Reads fragmentList directly, so the page count always matches the list's current size.
     */
    inner class MyFragmentAdapter(fm: FragmentManager) : FragmentListPageAdapter(fm) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    fun initFragment() {
        // Clearing first stops repeated calls from adding duplicate pages. There is only one page,
        // and the tab strip is hidden, so just the pager content is visible.
        fragmentList.clear()
        val titles = arrayOf("热门商品")
        fragmentList.add(MainHotCommodityListFragment())
        binding.viewPager.adapter = MyFragmentAdapter(childFragmentManager)
        binding.tabs.setViewPager(binding.viewPager, titles, activity, fragmentList)
        binding.tabs.setCurrentTab(0, false)
        binding.viewPager.setOnPageChangeListener(InitFragmentPageChangeListener())
        binding.tabs.visibility = View.GONE
    }

    fun startLocation() {
        Log.e("test555", "------------- startLocation")
        // Reuses the application's LocationService and creates a new one only if that is null. A
        // StartLocationListener for this fragment is registered before the default options are
        // applied and the service is started.
        locationService = ((activity?.application) as AppAplication).locationService
        if (locationService == null) {
            locationService = LocationService(activity?.applicationContext)
        }

        locationService?.registerListener(StartLocationListener(this))
        locationService?.setLocationOption(locationService?.defaultLocationClientOption)

        locationService?.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any location service this fragment obtained, so location updates end along with
        // the fragment.
        locationService?.stop()
    }
    private fun initAppBarStatus() {
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // 计算toolbar的透明度
                val totalScrollRange = appBarLayout.totalScrollRange
                // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed).
                // With a range of 200, an offset of 0 gives alpha 1 and a transparent toolbar,
                // -100 gives 0.5 and an argb alpha of 127, and -200 gives a fully opaque white
                // toolbar. A negative alpha is clamped to 0.
                val alpha = (totalScrollRange + verticalOffset) * 1.0f / totalScrollRange
                val toolbarColor = Color.argb((255 * (1 - if (alpha < 0) 0f else alpha)).toInt(),
                    255, 255, 255)
                binding.toolbar.setBackgroundColor(toolbarColor)
                val mView = view!!
                // 当偏移量达到最大值的80%时
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange * 0.8f) {
                    mView.findViewById<LinearLayout>(R.id.ll_location)!!.visibility = View.GONE
                    mView.findViewById<ImageView>(R.id.iv_search_icon)!!
                        .setImageResource(R.drawable.icon_search_green)
                    mView.findViewById<TextView>(R.id.tv_search)!!.setTextColor(Color.parseColor("#ADB1AD"))
                    mView.findViewById<LinearLayout>(R.id.ll_search_bg)!!
                        .setBackgroundResource(R.drawable.bg_search_gray)
                    mView.findViewById<ImageView>(R.id.iv_voice_search)!!.setColorFilter(resources.getColor(
                        R.color.color_AB324))
                } else {
                    mView.findViewById<LinearLayout>(R.id.ll_search_bg)!!
                        .setBackgroundResource(R.drawable.bg_search_white)
                    mView.findViewById<LinearLayout>(R.id.ll_search_bg)!!.alpha = 0.4f
                    mView.findViewById<ImageView>(R.id.iv_search_icon)!!
                        .setImageResource(R.drawable.ic_search_green)
                    mView.findViewById<TextView>(R.id.tv_search)!!.setTextColor(Color.parseColor("#E0FFE4"))
                    mView.findViewById<ImageView>(R.id.iv_voice_search)!!.setColorFilter(resources.getColor(
                        R.color.white))
                    mView.findViewById<LinearLayout>(R.id.ll_location)!!.visibility = View.VISIBLE


                }
            }
        })
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("tracer", "receiveSelectAddr")
        // Other picker results are ignored. A match updates the label, stores the codes both here
        // and on the application, re-requests markets with the new codes, then posts
        // UpdateAddrEvent for the other subscribers.
        if(event.type== HOMESELECTTYPE){
            binding.tvAddr.text = event.cityName
            province = event.provinceCode
            city = event.cityCode
            area = event.areaCode
            AppAplication.get().cityCode1 = event.cityCode
            AppAplication.get().provinceCode1 = event.provinceCode
            AppAplication.get().areaCode1 = event.areaCode
            requestMarket()
            EBUtils.post(UpdateAddrEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        // Only MAIN_PAGE audio results are passed on to bdNavigationUtil, together with the host
        // activity.
        if (event.type == AudioEvent.MAIN_PAGE) {
            bdNavigationUtil?.dispatchResult(activity,event.result)
        }
    }


}
