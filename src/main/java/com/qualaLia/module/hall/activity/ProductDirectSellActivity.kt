/*
 * Shows a product list split into one tab per category, with search by typed text or voice and a
 * region picker. On creation it shows a loading state and fetches categories for the "id" extra.
 * When that call succeeds it asks whether location is on, which sets the address label and region
 * codes, and then builds one ProductDirectSellFragment page per category behind a ViewPager and
 * tab strip. The search button, recognized speech and address-picker events each re-run the pages'
 * refresh with the current search text. The voice wake-up listener is added in onCreate and
 * removed in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.statelayout.StateLayout
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.databinding.ActivityProductDirectSellBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.fragment.ProductDirectSellFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDirectSellActivity : BaseActivity<ActivityProductDirectSellBinding, BaseVM>(),
    EventBusInterface,BDWakeUpUtil.OnWakeUpListener {
    /**
     * Index of the page last selected in the ViewPager; it starts at 0, which matches the first
     * tab selected in initFragment.
     */
    var curPos = 0
    var categoryId = "" //大类id 默认传空
    var search = "" //搜索字段 默认则传空
    /**
     * Pages in tab order. MyFragmentAdapter and every refresh loop index into this list, so it
     * must stay aligned with the tab titles.
     */
    var fragmentList = arrayListOf<Fragment>()
    /**
     * Region codes, copied from the application when location is on or from an address-picker
     * event.
     */
    var province:String =""
    var city:String =""
    var area:String =""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.statelayout.setRefreshListener(object : StateLayout.OnViewRefreshListener {
            override fun refreshClick() {
                refresh()
            }

            override fun loginClick() {}
        })
        binding.tvAddr.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startSelectAddr()
            }
        })
        binding.btnBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

        // Starts speech recognition tagged COMMON_TYPE. The result comes back through reciveAudio,
        // which fills the search box.
        binding.ivAudio.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    BDSpeakUtils.startRecog(
                        this@ProductDirectSellActivity,
                        AudioEvent.COMMON_TYPE
                    )
                }
            }
        )
        initSearch()
        refresh()
        // The listener is added before start so that a wake-up reaches onWakeUp; onDestroy undoes
        // both steps.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)


    }
    override fun onWakeUp() {
        BDSpeakUtils.startRecog(
            this@ProductDirectSellActivity,
            AudioEvent.COMMON_TYPE
        )
    }

    override fun onWakeUpFailed() {

    }

    /**
     * Refreshes one page. It prefers the category stored in that page's arguments and falls back
     * to categoryId. The search text is re-read from the box on each call, and pos must be a valid
     * index into fragmentList.
     */
    fun requestDataSingle(pos: Int) {
        search = binding.btnSearch.text.toString()
        val fragment = fragmentList[pos] as ProductDirectSellFragment?
        if (fragment != null) {
            fragment.refresh(fragment.arguments?.getString("category") ?: categoryId, search)
        }
    }

    /**
     * Refreshes every page with the activity-wide categoryId rather than each page's own category
     * argument, unlike requestDataSingle.
     */
    fun requestData() {
        search = binding.btnSearch.text.toString()
        for (i in fragmentList.indices) {
            val fragment = fragmentList[i] as ProductDirectSellFragment?
            if (fragment != null) {
                fragment.refresh(categoryId, search)
            }
        }
    }

    fun initSearch() {
        binding.tvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestData()
            }
        })
    }

    fun refresh() {
        // The loading view goes up first; requestCategory replaces it with the content, empty or
        // error view once the call returns.
        binding.statelayout.showLoadingView()
        requestCategory()
    }

    fun showContentView() {
        binding.statelayout.showContentView()
    }

    fun showEmptyView() {
        binding.statelayout.showEmptyView()
    }

    fun showErrorView() {
        binding.statelayout.showErrorView()
    }


    /**
     * 请求分类
     */
    fun requestCategory() {
        LanHanApi().run {
            // Needs the starting intent to carry extras and an "id", or this throws.
            val id = intent.extras!!.getString("id")!!;
            requestCategory(
                id,
                object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
                    override fun emptyData(msg: String?) {
                        showEmptyView()
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        showErrorView()
                    }

                    override fun success(data: Any?) {
                        // Content is shown and pages are built only when a payload arrives, and
                        // the cast assumes that payload is a CategoryBean list.
                        if (data != null) {
                            showContentView()
                            val list = data as ArrayList<CategoryBean>?
                            initFragment(list!!)
                        }
                    }
                })
        }
    }

    fun initFragment(list: ArrayList<CategoryBean>) {


        // The location switch is checked before any pages are built. An isOn of 1 takes the region
        // codes and city name from the application, while any other value or a failed call shows
        // the fixed fallback label.
        LanHanApi().getIsOpenLocation(object : BaseResponseHandler<BaseResponse<OnOpen>>(){
            override fun success(data: Any?) {
                if(data is OnOpen){
                    if(data.isOn == 1){
                        province = AppAplication.get().provinceCode
                        city = AppAplication.get().cityCode
                        area = AppAplication.get().areaCode
                        binding.tvAddr.setText(AppAplication.get().cityName)
                    }else{
                        binding.tvAddr.setText("全国")
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.tvAddr.setText("全国")
            }

            // Page building sits in onFinish, apart from the success and failure branches, which
            // only set the address label and region codes.
            override fun onFinish() {
                // Clearing first keeps pages from an earlier refresh out of the new adapter. The
                // adapter reads fragmentList through the inner class rather than holding its own
                // copy.
                fragmentList.clear()
                binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
                // One title slot per category, filled in the same order as fragmentList. With 3
                // categories, tabs holds 3 names and pages 0 to 2 match them.
                var tabs = arrayOfNulls<String>(list.size)
                var index = 0
                for (model in list) {
                    var fragment = ProductDirectSellFragment()
                    var bundle = Bundle();
                    // Each page gets the application's city code and its own category id;
                    // requestDataSingle reads "category" back from these arguments.
                    bundle.putString("city", AppAplication.get().cityCode);
                    bundle.putString("category", model.categoryId);
                    fragment.arguments = bundle
                    tabs[index] = model.name
                    fragmentList.add(fragment);
                    index++
                }
                binding.tabs.setViewPager(binding.viewpagerMain, tabs, this@ProductDirectSellActivity, fragmentList)
                binding.tabs.setCurrentTab(0,false)
                // A limit equal to the tab count (4 for 4 tabs, say) keeps pages far from the
                // current one instead of destroying them, so the refresh loops can reach them.
                binding.viewpagerMain.offscreenPageLimit = tabs.size
                binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        curPos = position
                    }

                })
            }

        })

    }

    fun startSelectAddr()
    {
        // Opens the address picker tagged HALLTYPE; the chosen address comes back through
        // receiveSelectAddr.
        JumpUtils.startSelectAddr(this@ProductDirectSellActivity, SelectAddrEvent.HALLTYPE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }


    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityProductDirectSellBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    /**
     * 选择了区城市后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy","receiveSelectAddr:"+event.toString())
        // Events of any other type are ignored. The region codes are stored and each page is then
        // refreshed with the current search text.
        if (event.type == SelectAddrEvent.HALLTYPE) {
            binding.tvAddr.setText(event.detailAddr);
            for(pos in 0 until fragmentList.size){
                province = event.provinceCode
                city = event.cityCode
                area = event.areaCode
                requestDataSingle(pos)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent){
        // The recognized text is written into the search box first, because requestDataSingle
        // takes its search text from that box.
        if(event.type == AudioEvent.COMMON_TYPE){
            Log.e("gacmy","receiveSelectAddr:"+event.toString())
            binding.btnSearch.setText(event.result)
            for(pos in 0 until fragmentList.size){
                requestDataSingle(pos)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("gacmy","ondestroy")
        // Stops wake-up and removes this listener, matching the start and add in onCreate.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_product_direct_sell
    }

    /**
     * An inner class, so getCount and getItem always read the activity's current fragmentList.
     */
    inner class MyFragmentAdapter(fm: FragmentManager) :
        FragmentListPageAdapter(fm) {
        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList.get(position)
        }

    }

}
