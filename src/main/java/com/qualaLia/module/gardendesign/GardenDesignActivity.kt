/*
 * Shows two paged lists of hire and job-seeking posts and filters both by a selected region and a
 * search text. onCreate builds the title bar, then two GardenHireFragment pages, then runs an
 * initial refresh. Region codes start from the application's current location and are replaced
 * when a SelectAddrEvent arrives. Text comes from the search field or from speech-recognition
 * results delivered as AudioEvent. Every change funnels through refresh, which pushes the shared
 * region fields and search text to both pages.
 */
package com.qualaLia.module.gardendesign

import android.content.Intent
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
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityGardendesignBinding
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.gardendesign.fragment.GardenHireFragment
import com.qualaLia.ui.activity.FbGardenDesignHireCoolieActivity
import com.qualaLia.ui.activity.FbGardenDesignSeekEmploymentActivity

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GardenDesignActivity :
    BaseActivity<ActivityGardendesignBinding, BaseVM>(),
    EventBusInterface,
    BDWakeUpUtil.OnWakeUpListener {


    var categoryId = ""
    var search = ""
    var marketId = ""

    /**
     * Index of the visible page, 0 or 1; the release button reads it to choose which publish
     * screen to open.
     */
    var mCurrent = 0
    var fragmentList = ArrayList<Fragment>()

    /**
     * Region filter shared by every refresh; overwritten together by receiveSelectAddr.
     */
    var mProvince = ""
    var mCity = ""
    var mArea = ""
    var titleModel: TitleModel = TitleModel()

    var title: String = ""

    override fun getLayoutId() = R.layout.activity_gardendesign

    override fun getVModel() = BaseVM::class.java

    override fun bindViewMode(binding: ActivityGardendesignBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a fixed default when the launching intent carries no "title" extra.
        title = intent.extras?.getString("title") ?: "园林风水"

        // Order matters: initTitleBar shows the title read above, and refresh indexes
        // fragmentList, which initFragments fills.
        initTitleBar()
        initFragments()
        refresh()
        // The listener is removed again in onDestroy.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)

    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {

    }

    fun initFragments() {
        val mTitles = arrayOf("${title}招工", "${title}求职")
        binding.selectspinner.text = AppAplication.get().cityName
        mProvince = AppAplication.get().provinceCode
        mCity = AppAplication.get().cityCode
        mArea = AppAplication.get().areaCode
        // The adapter reads fragmentList on each call, so installing it before the list is filled
        // still yields both pages.
        binding.viewpagerMain.adapter =
            MyFragmentAdapter(supportFragmentManager)

        // The two pages differ only in the "type" argument: page 0 gets 1, page 1 gets 2.
        fragmentList.add(GardenHireFragment().apply {
            arguments = Bundle().apply {
                putInt("type",1)
                putString("province", AppAplication.get().provinceCode)
                putString("city", AppAplication.get().cityCode)
                putString("area", AppAplication.get().areaCode)
            }
        })
        fragmentList.add(GardenHireFragment().apply {
            arguments = Bundle().apply {
                putInt("type",2)
                putString("province", AppAplication.get().provinceCode)
                putString("city", AppAplication.get().cityCode)
                putString("area", AppAplication.get().areaCode)
            }
        })

        binding.tabs.setViewPager(
            binding.viewpagerMain,
            mTitles,
            this,
            fragmentList
        )
        binding.tabs.setCurrentTab(0, false)
        binding.viewpagerMain.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(postion: Int) {
                mCurrent = postion
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //发布
        binding.btnRelease.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Page 0 opens the hire publish screen; any other index opens the job-seeking one.
                if (mCurrent == 0) {
                    startActivity(Intent(this@GardenDesignActivity, FbGardenDesignHireCoolieActivity::class.java))
                } else {
                    startActivity(Intent(this@GardenDesignActivity, FbGardenDesignSeekEmploymentActivity::class.java))
                }
            }
        })

        binding.tvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Re-queries both pages with the current region and whatever is typed in etSearch.
                refresh()
            }
        })

        binding.selectspinner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Requests the address picker with HALLTYPE, the only type receiveSelectAddr acts
                // on.
                JumpUtils.startSelectAddr(this@GardenDesignActivity, SelectAddrEvent.HALLTYPE)
            }
        })

        binding.ivAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                BDSpeakUtils.startRecogCommon(this@GardenDesignActivity)
            }
        })
    }

    fun refresh() {
        // The fixed range 0..1 requires at least two entries in fragmentList, otherwise the lookup
        // throws.
        for (i in 0..1) {
            val fragment = fragmentList[i]
            if (fragment is GardenHireFragment) {
                fragment.requestRefresh(
                    mProvince,
                    mCity,
                    mArea,
                    binding.etSearch.text.toString()
                )
            }
        }
    }

    fun initTitleBar() {
        // The right-hand text is hidden, but the right click still opens the address picker.
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                JumpUtils.startSelectAddr(this@GardenDesignActivity, SelectAddrEvent.HALLTYPE)
            }
        })
        binding.titlebar.titleModel = titleModel
        titleModel.title.set(title)
    }

    inner class MyFragmentAdapter(fm: FragmentManager) : FragmentListPageAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragmentList[position]
        override fun getCount(): Int = fragmentList.size
    }

    /**
     * Runs on the main thread, so the view updates below happen on the UI thread. The address text
     * and all three codes are replaced from one event before refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy", "receiveSelectAddr")
        if (event.type == SelectAddrEvent.HALLTYPE) {
            binding.selectspinner.text = event.detailAddr
            mProvince = event.provinceCode
            mCity = event.cityCode
            mArea = event.areaCode
            refresh()
        }
    }

    /**
     * Receives recognition results started by onWakeUp or by the microphone button. Only
     * COMMON_TYPE results replace the search text and trigger a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:" + event.toString())
            binding.etSearch.setText(event.result)
            refresh()
        }
    }

    /**
     * Stops wake-up detection and unregisters this activity, balancing the calls made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

}
