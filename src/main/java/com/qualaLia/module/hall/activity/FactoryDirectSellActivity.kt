/*
 * Hosts a two-page tab screen, with a goods page and a factory page, that is filtered by a
 * category, a search text and a region. On creation it sends an async category request, builds the
 * pages and hooks up the address, voice and search buttons. A search button tap, or a voice result
 * arriving through EventBus, copies the search text and refreshes every page with the shared
 * categoryId. The wake-up listener registered in onCreate is removed again in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityFactoryDirectSellBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.fragment.FactoryRecommendFragment
import com.qualaLia.module.hall.fragment.GoodGoodsFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FactoryDirectSellActivity : BaseActivity<ActivityFactoryDirectSellBinding,BaseVM>(), EventBusInterface, BDWakeUpUtil.OnWakeUpListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_factory_direct_sell
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityFactoryDirectSellBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Index of the selected page, kept in step by the page-change listener set in initFragment.
     */
    var curPos:Int = 0
    /**
     * Parent category sent to requestCategory and passed as the factory page's "id" argument.
     */
    var categoryPId:String = ""
    /**
     * Filled only when the async category response arrives, so refreshes made before then pass its
     * initial value.
     */
    var categoryId:String = ""
    var search:String = ""
    var fragmentList:ArrayList<Fragment> = ArrayList()
    /**
     * Region codes, filled from the app's stored location when location is on, or from an
     * address-selection event.
     */
    var province:String = ""
    var city:String = ""
    var area:String = ""

    var titleModel:TitleModel = TitleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "9" when the intent has no "id" extra; this must run before
        // requestCategory and initFragment, which both read categoryPId.
        categoryPId = intent?.extras?.getString("id") ?: "9"
        requestCategory()
        // requestCategory returns before its response, so this logs categoryId as it stands at
        // this moment.
        Log.e("chenghao1","categoryId="+categoryId)
        initFragment()

        binding.tvAddr.setOnClickListener {
            startSelectAddr()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecog(this, AudioEvent.COMMON_TYPE)
        }
        initSearch()
        initTitleBar()

        // Registers the listener before starting wake-up; onDestroy stops and unregisters in the
        // matching order.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecog(this, AudioEvent.COMMON_TYPE)
    }

    /**
     * Reads the current search text and refreshes only the page at pos.
     */
    fun requestDataSingle(pos:Int){
        search = binding.btnSearch.text.toString()
        (fragmentList[pos] as FactoryRecommendFragment?)?.refresh(categoryId, search)
    }

    fun requestData() {
        search = binding.btnSearch.text.toString()
        // A safe cast per type sends each page to its own refresh, so any other fragment type is
        // skipped.
        for (pos in 0..fragmentList.size - 1) {
            (fragmentList[pos] as? FactoryRecommendFragment)?.refresh(categoryId, search)
            (fragmentList[pos] as? GoodGoodsFragment)?.refresh(categoryId, search)
        }
    }

    fun initSearch() {
        binding.tvSearch.setOnClickListener {
            requestData()
        }
    }

    fun initFragment() {
        fragmentList.clear()
        // Tab titles, whose order matches the order in which fragments are added to fragmentList.
        val myTabTextList = arrayOf("好货推荐", "厂家推荐")
        val goodGoodsFragment = GoodGoodsFragment()
        val bundle = Bundle()
        Log.e("categoryId", "categoryId=" + goodGoodsFragment.categoryId)
        // The goods page gets its own categoryId field, read before any arguments are set, while
        // the factory page gets categoryPId.
        bundle.putString("id", goodGoodsFragment.categoryId)
        goodGoodsFragment.arguments = bundle
        val factoryRecommendFragment = FactoryRecommendFragment()
        val factoryBundle = Bundle()
        factoryBundle.putString("id", categoryPId)
        factoryRecommendFragment.arguments = factoryBundle
        fragmentList.add(goodGoodsFragment)
        fragmentList.add(factoryRecommendFragment)
        // The adapter reads fragmentList live, so the list must be filled before the adapter is
        // attached.
        binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
        binding.tabs.setViewPager(binding.viewpagerMain,myTabTextList, this, fragmentList)
        binding.tabs.setCurrentTab(0,false)
        // With a limit of 2 and only two pages, both stay alive, so refreshing either page always
        // reaches a created fragment.
        binding.viewpagerMain.offscreenPageLimit = myTabTextList.size
        binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                curPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Location is switched on only when isOn equals 1; in that case the app-wide province,
        // city and area codes are copied and the city name is shown. Any other value, and a failed
        // request, show the nationwide label instead.
        LanHanApi().getIsOpenLocation(object : BaseResponseHandler<BaseResponse<OnOpen>>() {
            override fun success(data: Any?) {
                if (data is OnOpen) {
                    if (data.isOn == 1) {
                        province = AppAplication.get().provinceCode
                        city = AppAplication.get().cityCode
                        area = AppAplication.get().areaCode
                        binding.tvAddr.text = AppAplication.get().cityName
                    }else{
                        binding.tvAddr.text = "全国"
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.tvAddr.text = "全国"
            }

            override fun onFinish() {
            }
        })
    }

    /**
     * An inner class, so getCount and getItem read the activity's current fragmentList.
     */
    inner class MyFragmentAdapter(fm: FragmentManager) : FragmentListPageAdapter(fm) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
}

    fun startSelectAddr() {
        JumpUtils.startSelectAddr(this, SelectAddrEvent.HALLTYPE)
    }

    /**
     * Delivered on the main thread, so the binding can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("chenghao1", "receiveSelectAddr:" + event.toString())
        // Only events tagged HALLTYPE, the type this screen passes to startSelectAddr, are
        // handled. The codes are stored, but no page is refreshed until the next search.
        if (event.type == SelectAddrEvent.HALLTYPE) {
            binding.tvAddr.text = event.detailAddr
            for (pos in 0..fragmentList.size-1){
                province = event.provinceCode
                city = event.cityCode
                area = event.areaCode
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("chenghao1", "receiveSelectAddr:" + event.toString())
            // Writes the recognised text into the search box, then refreshes every page with it,
            // in the same way as a search button tap.
            binding.btnSearch.setText(event.result)
            search = binding.btnSearch.text.toString()
            for (pos in 0..fragmentList.size - 1) {
                (fragmentList[pos] as? FactoryRecommendFragment)?.refresh(categoryId, search)
                (fragmentList[pos] as? GoodGoodsFragment)?.refresh(categoryId, search)
            }
        }
    }

    override fun onWakeUpFailed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("chenghao1","ondestroy")
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

    fun initTitleBar(){
        // The right-hand view is hidden, although its click listener still closes the screen.
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener(View.OnClickListener {
            finish()
        })
        binding.titlebar.titleModel = titleModel
        binding.titlebar.setTitleBarBackGroundColor(0)
        binding.titlebar.setTitleColor(Color.parseColor("#ffffffff"))
        binding.titlebar.setBtnBackImage(resources.getDrawable(R.drawable.back_arrow))
        binding.titlebar.setOneDpLineVisibilety(View.GONE)
        // Uses the intent's "title" extra when present and falls back to the default title
        // otherwise.
        titleModel.title.set(intent?.extras?.getString("title")?:"厂家直销")
    }

    fun requestCategory() {
        LanHanApi().requestCategory(categoryPId, object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val categoryList = data as ArrayList<CategoryBean>
                    // Uses the first returned category as the active categoryId.
                    this@FactoryDirectSellActivity.categoryId = categoryList[0].categoryId
                    Log.e("chenghao1", "categoryId=" + categoryId)
                }
            }

            override fun emptyData(msg: String?) {
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }
}
