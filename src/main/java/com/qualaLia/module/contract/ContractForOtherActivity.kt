/*
 * Hosts two tabs of contract listings, ContractForOtherFragment with type 1 and with type 2, both
 * filtered by a shared region and search text. onCreate reads the title extra, builds the title
 * bar and fragments, runs a first refresh and starts wake-word listening. A wake word, the audio
 * icon, the search button, an address pick or a voice result all lead to refresh. refresh pushes
 * the current province, city and area codes and the search box text into both fragments. The
 * release button opens a hiring form or a job-seeking form, depending on the selected tab.
 */
package com.qualaLia.module.contract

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
import com.qualaLia.databinding.ActivityContractforotherBinding
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.contract.fragment.ContractForOtherFragment
import com.qualaLia.ui.activity.FbDragonHireCoolieActivity
import com.qualaLia.ui.activity.FbDragonSeekEmploymentActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractForOtherActivity : BaseActivity<ActivityContractforotherBinding, BaseVM>(),EventBusInterface,BDWakeUpUtil.OnWakeUpListener {

    /**
     * Index of the selected page, updated in onPageSelected. 0 makes the release button open the
     * hiring form, and any other value opens the job-seeking form.
     */
    var mCurrent = 0
    var categoryId = ""
    var search = ""
    var title = ""
    var marketId = ""
    var fragmentList = ArrayList<Fragment>()
    /**
     * Region codes used by refresh. initFragments seeds them from the application's current
     * location, and a HALLTYPE SelectAddrEvent replaces them.
     */
    var mProvince = ""
    var mCity = ""
    var mArea = ""
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityContractforotherBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contractforother
    }

    var titleModel = TitleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title must be read before initTitleBar and initFragments, because both the title bar
        // and the tab labels are built from it. refresh must run after initFragments because it
        // indexes fragmentList.
        title = intent.extras?.getString("title") ?: "承包任务"
        initTitleBar()
        initFragments()
        refresh()
        // The listener added here is removed, and listening is stopped, in onDestroy.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    /**
     * A detected wake word starts the same common recognition as the audio icon. Its result comes
     * back as an AudioEvent in reciveAudio.
     */
    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {

    }

    fun initFragments() {
        val tabs = arrayOf(title + "招工", title + "求职")
        binding.selectspinner.setText(AppAplication.get().cityName)
        mProvince = AppAplication.get().provinceCode
        mCity = AppAplication.get().cityCode
        mArea = AppAplication.get().areaCode

        // MyFragmentAdapter serves pages straight from fragmentList, which is still empty at this
        // point and is filled just below.
        binding.viewpagerMain.setAdapter(MyFragmentAdapter(getSupportFragmentManager()))
        var fragment = ContractForOtherFragment()
        var bundle = Bundle()
        // Both fragments get the same region codes from the application and differ only in type: 1
        // for the first tab and 2 for the second.
        bundle.putInt("type", 1)
        bundle.putString("province", AppAplication.get().provinceCode)
        bundle.putString("city", AppAplication.get().cityCode)
        bundle.putString("area", AppAplication.get().areaCode)
        fragment.setArguments(bundle)
        fragmentList.add(fragment)

        fragment = ContractForOtherFragment()
        bundle = Bundle()
        bundle.putInt("type", 2)
        bundle.putString("province", AppAplication.get().provinceCode)
        bundle.putString("city", AppAplication.get().cityCode)
        bundle.putString("area", AppAplication.get().areaCode)
        fragment.setArguments(bundle)
        fragmentList.add(fragment)
        binding.tabs.setViewPager(binding.viewpagerMain, tabs, this, fragmentList)
        binding.tabs.setCurrentTab(0, false)

        binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(pos: Int) {
                mCurrent = pos
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.btnRelease.setOnClickListener(View.OnClickListener {
            if (mCurrent == 0) {
                val intent = Intent(this@ContractForOtherActivity, FbDragonHireCoolieActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@ContractForOtherActivity, FbDragonSeekEmploymentActivity::class.java)
                startActivity(intent)
            }
        })

        binding.ivAudio.setOnClickListener(View.OnClickListener {
            BDSpeakUtils.startRecogCommon(this@ContractForOtherActivity)
        })

        binding.tvSearch.setOnClickListener(View.OnClickListener {
            refresh()
        })

        binding.selectspinner.setOnClickListener(View.OnClickListener {
            JumpUtils.startSelectAddr(this@ContractForOtherActivity, SelectAddrEvent.HALLTYPE)
        })
    }

    fun refresh(){
        // Only indexes 0 and 1 are visited, matching the two fragments that initFragments adds.
        // Calling this before initFragments would fail on the empty list.
        for (i in 0..1) {
            if (fragmentList.get(i) is ContractForOtherFragment) {
                val fragment = fragmentList.get(i) as ContractForOtherFragment
                fragment.requestRefresh(mProvince, mCity, mArea, binding.etSearch.text.toString())
            }
        }
    }

    fun initTitleBar() {
        binding.titlebar.tv_right?.let {
            it.visibility = View.GONE
        }

        binding.titlebar.setRightClickListener(View.OnClickListener {
            JumpUtils.startSelectAddr(this@ContractForOtherActivity, SelectAddrEvent.HALLTYPE)
        })

        binding.titlebar.setTitleModel(titleModel)
        titleModel.title.set(title)
    }

    inner class MyFragmentAdapter(fm: FragmentManager) : FragmentListPageAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList.get(position)
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    /**
     * Events of other types are ignored, so address picks made for other screens do not change
     * this one. A HALLTYPE pick updates the label and all three codes before refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("debugtag","receiveSelectAddr")
        if(event.type == SelectAddrEvent.HALLTYPE){
            binding.selectspinner.setText(event.detailAddr)
            mProvince = event.provinceCode
            mCity = event.cityCode
            mArea = event.areaCode
            refresh()
        }
    }

    /**
     * The recognized text replaces the search box and is applied at once through refresh, the same
     * path as tapping search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event:AudioEvent){
        if(event.type == AudioEvent.COMMON_TYPE){
            Log.e("debugtag","receiveSelectAddr:${event.toString()}")
            binding.etSearch.setText(event.result)
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

}
