/*
 * Shows two tabbed pages of inspection tasks, one per task type, that share one region filter and
 * one search box. The region codes start from the app-wide values and change when an
 * address-selection event arrives. Voice recognition, started by wake-up or the audio button,
 * fills the search box through an audio event. Each change of region, search or voice text calls
 * refresh, which gives both pages the same region codes and query. The release button opens a
 * different publishing screen depending on the selected tab.
 */
package com.qualaLia.module.checktask

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityChecktaskforotherBinding
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.checktask.fragment.CheckTaskForOtherFragment
import com.qualaLia.ui.activity.FbForInspectionActivity
import com.qualaLia.ui.activity.FbInspectionActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckTaskForOtherActivity : BaseActivity<ActivityChecktaskforotherBinding, BaseVM>(), EventBusInterface, BDWakeUpUtil.OnWakeUpListener {

    /**
     * Updated by onPageSelected; 0 means the first tab, and any other value sends the release
     * button to the second publishing screen.
     */
    var mCurrent: Int = 0
    var categoryId = ""
    var search = ""
    var title = ""
    var marketId = ""

    var fragmentList = ArrayList<Fragment>()

    /**
     * These start from the app-wide region codes and are replaced only by a matching address
     * event; refresh passes them to both pages.
     */
    var mProvince = ""
    var mCity = ""
    var mArea = ""
    var titleModel = TitleModel()

    override fun getLayoutId() = R.layout.activity_checktaskforother

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a fixed default when there are no extras or no "title" string. It must be
        // set before initTitleBar and initFragments, because both read it.
        title = if (intent.getExtras() == null || intent.getExtras()!!.getString("title") == null) {
            "检测任务"
        } else {
            intent.getExtras()!!.getString("title")!!
        }
        initTitleBar()
        initFragments()
        // This must come after initFragments, because refresh indexes fragmentList[0] and [1] and
        // would throw on an empty list.
        refresh()
        // The listener is added before start and removed in onDestroy, so wake-ups reach onWakeUp
        // only while this screen exists.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUpFailed() {

    }

    override fun onWakeUp() {
        // The recognition result comes back as an AudioEvent, which reciveAudio handles.
        BDSpeakUtils.startRecogCommon(this)
    }


    inner class MyFragmentAdapter(fm: android.support.v4.app.FragmentManager) : FragmentListPageAdapter(fm) {
        /**
         * The adapter reads the live list, so pages added after it is set on the ViewPager are
         * still counted.
         */
        override fun getCount() = fragmentList.size

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    fun initFragments() {
        // The two titles follow the order of fragmentList: index 0 is the type 1 page and index 1
        // is the type 2 page.
        val tabTitles = arrayOf(title + "征检", title + "供检")
        binding.selectspinner.text = AppAplication.get().cityName
        mProvince = AppAplication.get().provinceCode
        mCity = AppAplication.get().cityCode
        mArea = AppAplication.get().areaCode
        //viewPager绑定adapter
        binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
        fragmentList.add(CheckTaskForOtherFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
                putString("province", AppAplication.get().provinceCode)
                putString("city", AppAplication.get().cityCode)
                putString("area", AppAplication.get().areaCode)
            }
        });
        fragmentList.add(CheckTaskForOtherFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 2)
                putString("province", AppAplication.get().provinceCode)
                putString("city", AppAplication.get().cityCode)
                putString("area", AppAplication.get().areaCode)
            }
        });
        // This is called after both fragments are added, so the tab strip sees both titles and
        // pages.
        binding.tabs.setViewPager(binding.viewpagerMain, tabTitles, this, fragmentList)
        binding.tabs.setCurrentTab(0, false)

        binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrent = position
            }

        })

        binding.btnRelease.setOnClickListener {
            // Page 0 opens FbInspectionActivity, and page 1 opens FbForInspectionActivity.
            if (mCurrent == 0) {
                startActivity(Intent(this, FbInspectionActivity::class.java))
            } else {
                startActivity(Intent(this, FbForInspectionActivity::class.java))
            }
        }


        binding.tvSearch.setOnClickListener {
            refresh()
        }

        binding.selectspinner.setOnClickListener {
            JumpUtils.startSelectAddr(this, SelectAddrEvent.HALLTYPE)
        }
    }

    fun refresh() {
        // The loop covers exactly indices 0 and 1, so the list must hold at least two pages. Both
        // get the same region and the current search text.
        for (i in 0..1) {
            val fragmentNow = fragmentList[i]
            if (fragmentNow is CheckTaskForOtherFragment) {
                fragmentNow.requestRefresh(mProvince, mCity, mArea, binding.etSearch.text.toString())
            }
        }
    }

    fun initTitleBar() {
        // The safe call skips hiding when tv_right is null.
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener {
            JumpUtils.startSelectAddr(this, SelectAddrEvent.HALLTYPE)
        }

        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        }
        binding.titlebar.setTitleModel(titleModel)
        titleModel.title.set(title)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy", "receiveSelectAddr")
        // Other selection types are ignored, so selections made for other screens leave this
        // filter unchanged.
        if (event.type == SelectAddrEvent.HALLTYPE) {
            binding.selectspinner.text = event.detailAddr
            mProvince = event.provinceCode
            mCity = event.cityCode
            mArea = event.areaCode
            refresh()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:${event.toString()}")
            // The recognized text is put into the search box first, because refresh reads its
            // query from etSearch.
            binding.etSearch.setText(event.result)
            refresh()
        }
    }

    override fun getVModel() = BaseVM::class.java


    override fun bindViewMode(binding: ActivityChecktaskforotherBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun onDestroy() {
        super.onDestroy()
        // Wake-up is stopped before the listener is removed, mirroring the setup order in
        // onCreate.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }
}
