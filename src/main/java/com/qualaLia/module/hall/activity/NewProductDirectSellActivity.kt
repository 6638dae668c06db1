/*
 * Shows a tabbed product list: it loads the categories for the "id" intent extra and builds one
 * NewProductDirectSellFragment per category inside a ViewPager. Later changes to the search text,
 * a chosen address or a voice result make the fragments reload. Control runs onCreate → refresh →
 * requestCategory → initFragment, whose location-switch request sets the address label before its
 * onFinish builds the pages. fragmentList is shared by the adapter, the tab strip and the refresh
 * methods, so the refresh loops do nothing until the pages exist. Voice wake-up listening starts
 * in onCreate and stops in onDestroy, and a wake-up starts recognition whose result comes back as
 * an AudioEvent.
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
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityProductDirectSellNewBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.fragment.NewProductDirectSellFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 产地直销
 */
class NewProductDirectSellActivity : BaseActivity<ActivityProductDirectSellNewBinding, BaseVM>(), EventBusInterface, BDWakeUpUtil.OnWakeUpListener {

    /**
     * Index of the selected page, written by the page-change listener set up in initFragment;
     * starts at the first tab.
     */
    var curPos:Int = 0
    /**
     * Sent as the category to every fragment by requestData; this class only reads it, so it keeps
     * its initial value unless set from outside.
     */
    var categoryId:String = ""
    var search:String = ""
    //Fragment的存放
    var fragmentList: ArrayList<Fragment> = ArrayList()

    /**
     * These codes come from the app-wide location when the location switch is on, or from a
     * SelectAddrEvent.
     */
    var province = ""//省级编码
    var city = ""//市级编码
    var area = ""//区县级编码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrying from the error view reruns the whole load, including the category request.
        binding.statelayout.setRefreshListener(object: StateLayout.OnViewRefreshListener{
            override fun refreshClick() {
                refresh()
            }

            override fun loginClick() {
            }
        })
        binding.tvAddr.setOnClickListener { startSelectAddr() }
        binding.btnBack.setOnClickListener { finish() }
        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecog(this, AudioEvent.COMMON_TYPE)
        }
        initSearch()
        refresh()
        initTitleBar()

        // The listener is registered before start so that any wake-up reaches onWakeUp; onDestroy
        // undoes both calls.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.activity_product_direct_sell_new

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: ActivityProductDirectSellNewBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("devlog","receiveSelectAddr:${event.toString()}")
        // Only HALLTYPE events are handled, which is the type startSelectAddr asks for.
        if (event.type == SelectAddrEvent.HALLTYPE) {
            binding.tvAddr.text = event.detailAddr

            // With no pages the range 0..-1 is empty, so nothing runs. Each pass stores the same
            // three codes again and reloads one page.
            for (i in 0..fragmentList.size - 1) {
                province = event.provinceCode
                city = event.cityCode
                area = event.areaCode
                requestDataSingle(i)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("devlog","receiveSelectAddr:${event.toString()}")
            // The recognised text replaces the search box, and requestDataSingle then reads it
            // back as the query.
            binding.btnSearch.setText(event.result)
            for (i in 0..fragmentList.size - 1) {
                requestDataSingle(i)
            }
        }
    }

    //请求单独的一个
    fun requestDataSingle(pos:Int) {
        // The search box text is read fresh on each call. The fragment receives its own index as a
        // string, so tab 2 gets refresh("2", search).
        search = binding.btnSearch.text.toString()
        // The cast throws if the page is not a NewProductDirectSellFragment, and a pos outside
        // fragmentList throws before the null check runs.
        val tab = fragmentList[pos] as NewProductDirectSellFragment?
        if (tab != null) {
            tab.refresh(pos.toString(),search)
        }
    }

    //请求数据
    fun requestData() {
        // Unlike requestDataSingle, every page gets the same categoryId with the current query.
        search = binding.btnSearch.text.toString()
        for (i in 0..fragmentList.size - 1) {
            val tab = fragmentList[i] as NewProductDirectSellFragment?
            if (tab != null) {
                tab.refresh(categoryId,search)
            }
        }
    }

    fun initSearch() {
        binding.tvSearch.setOnClickListener {
            requestData()
        }
    }

    fun refresh() {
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

    fun requestCategory() {
        // Throws if the activity was started without extras or without an "id" string.
        LanHanApi().requestCategory(intent.extras!!.getString("id")!!,object: BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
            override fun success(data: Any?) {
                // If data is null, the loading view stays on screen.
                data?.let {
                    showContentView()
                    initFragment(data as ArrayList<CategoryBean>)
                }

            }

            override fun emptyData(msg: String?) {
                showEmptyView()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showErrorView()
            }
        })
    }

    fun initFragment(list:ArrayList<CategoryBean>) {
        // Tabs are built in onFinish, while success and failure only set the address label and
        // codes.
        LanHanApi().getIsOpenLocation(object : BaseResponseHandler<BaseResponse<OnOpen>>() {
            override fun success(data: Any?) {
                if (data is OnOpen) {
                    // 1 means use the app's stored location. Any other value shows the nationwide
                    // label and leaves the codes unchanged.
                    if (data.isOn == 1) {
                        province = AppAplication.get().provinceCode
                        city = AppAplication.get().cityCode
                        area = AppAplication.get().areaCode
                        binding.tvAddr.text =  AppAplication.get().cityName
                    } else {
                        binding.tvAddr.text =  "全国"
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.tvAddr.text =  "全国"
            }

            override fun onFinish() {
                // Clearing first keeps a retry from adding a second set of pages. The adapter's
                // getCount reads fragmentList live, so it sees the pages added below.
                fragmentList.clear()
                binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
                // One title per category, filled by index in the loop. Three categories give three
                // tabs.
                var tabsLis = Array(list.size,{_ -> "" })


                for ((index,bean) in list.withIndex()) {
                    val mDetailFragment = NewProductDirectSellFragment()
                    val bundle = Bundle()
                    // Each fragment starts with the app-wide city code, not one chosen through the
                    // address picker.
                    bundle.putString("city",AppAplication.get().cityCode)
                    bundle.putString("category",bean.categoryId)
                    mDetailFragment.arguments = bundle
                    tabsLis[index] = bean.name

                    fragmentList.add(mDetailFragment)
                }
                binding.tabs.setViewPager(binding.viewpagerMain, tabsLis, this@NewProductDirectSellActivity, fragmentList)
                binding.tabs.setCurrentTab(0,false)
                // The limit equals the tab count, so every page stays alive and can be refreshed
                // by the loops above.
                binding.viewpagerMain.offscreenPageLimit = tabsLis.size
                binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        curPos = position
                    }
                })
            }
        })
    }

    fun startSelectAddr() {
        JumpUtils.startSelectAddr(this, SelectAddrEvent.HALLTYPE)
    }

    var titleModel = TitleModel()
    fun initTitleBar() {
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener(View.OnClickListener {
            finish()
        })
        binding.titlebar.setTitleModel(titleModel)
        // Falls back to the default title when the "title" extra is missing.
        titleModel.title.set(intent?.extras?.getString("title") ?: "产地直销")
    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("devlog", "ondestroy")
        // Stops listening before removing the listener.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

    override fun onWakeUpFailed() {
    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecog(this, AudioEvent.COMMON_TYPE)
    }

    /**
     * Inner class, so the count and items always come from the activity's current fragmentList.
     */
    inner class MyFragmentAdapter(fm: FragmentManager) : FragmentListPageAdapter(fm) {
        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): Fragment = fragmentList[position]
    }
}
