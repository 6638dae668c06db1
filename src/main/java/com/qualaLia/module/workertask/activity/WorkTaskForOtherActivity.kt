/*
 * Shows two tabs of WorkTaskForOtherFragment, type 1 and type 2, and keeps both showing the same
 * region and search text. The region codes start from the application's current codes. They are
 * replaced when a SelectAddrEvent of HALLTYPE arrives, and the search text can be filled in by an
 * AudioEvent. Each of these changes, and the search button, ends in refresh(), which passes the
 * codes and the text to both fragments. Voice wake-up is started in onCreate and stopped in
 * onDestroy. The release button opens a different publishing screen depending on the selected
 * page.
 */
package com.qualaLia.module.workertask.activity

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
import com.qualaLia.databinding.ActivityWorktaskforotherBinding
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.workertask.fragment.WorkTaskForOtherFragment
import com.qualaLia.ui.activity.FbHireCoolieActivity
import com.qualaLia.ui.activity.FbSeekEmploymentActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkTaskForOtherActivity : BaseActivity<ActivityWorktaskforotherBinding, BaseVM>(),
    EventBusInterface,BDWakeUpUtil.OnWakeUpListener {

    /**
     * Index of the selected page, with 0 as the first tab. It is set by onPageSelected and read by
     * the release button, and it starts at 0 to match setCurrentTab(0).
     */
    var mCurrent = 0

    var categoryId:String = ""
    var search:String = ""
    var title:String = ""
    var marketId:String = ""

    var fragmentList:ArrayList<Fragment> = arrayListOf()

    /**
     * Region codes sent with every refresh. They start from AppAplication's codes in initFragments
     * and are overwritten by receiveSelectAddr.
     */
    var mProvince:String =""
    var mCity:String =""
    var mArea:String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_worktaskforother
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }


    override fun bindViewMode(binding: ActivityWorktaskforotherBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    var titleModel =  TitleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title falls back to a fixed default when the extra is missing. It must be set before
        // initFragments, because the tab labels are built from it.
        title = intent.extras?.getString("title") ?: "小工任务"
        initTitleBar()
        initFragments()
        // refresh must run after initFragments, since it reads fragmentList[0] and
        // fragmentList[1]. An empty list would throw IndexOutOfBoundsException.
        refresh()

        // The activity is added as a listener before the engine starts, so no wake-up is missed.
        // onDestroy undoes both steps.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUpFailed() {

    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    fun initFragments(){
        // Each label is the title plus a fixed suffix, so a title passed in through the intent
        // shows up in both tabs.
        var titles = arrayOf(title+"招工",title+"求雇佣")
        binding.selectspinner.setText(AppAplication.get().cityName)
        mProvince =  AppAplication.get().provinceCode
        mCity =  AppAplication.get().cityCode
        mArea =  AppAplication.get().areaCode
        binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
        // The type 1 fragment goes at index 0 and type 2 at index 1. The release button depends on
        // this order: page 0 maps to FbHireCoolieActivity.
        fragmentList.add(WorkTaskForOtherFragment().apply {
            var bundle = Bundle()
            bundle.putInt("type",1)
            bundle.putString("province",AppAplication.get().provinceCode)
            bundle.putString("city",AppAplication.get().cityCode)
            bundle.putString("area",AppAplication.get().areaCode)
            arguments = bundle
        })
        fragmentList.add(WorkTaskForOtherFragment().apply {
            var bundle = Bundle()
            bundle.putInt("type",2)
            bundle.putString("province",AppAplication.get().provinceCode)
            bundle.putString("city",AppAplication.get().cityCode)
            bundle.putString("area",AppAplication.get().areaCode)
            arguments = bundle
        })
        // The tabs get the same list the adapter reads, so tab positions and pages line up.
        binding.tabs.setViewPager(binding.viewpagerMain, titles,this, fragmentList)
        binding.tabs.setCurrentTab(0, false)
        binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrent = position
            }
        })
        binding.btnRelease.setOnClickListener {
            // Page 0 opens FbHireCoolieActivity, and any other page opens
            // FbSeekEmploymentActivity.
            if (mCurrent == 0)
                startActivity(Intent(this, FbHireCoolieActivity::class.java))
            else
                startActivity(Intent(this, FbSeekEmploymentActivity::class.java))
        }

        binding.tvSearch.setOnClickListener { refresh() }
        binding.selectspinner.setOnClickListener {
            JumpUtils.startSelectAddr(this@WorkTaskForOtherActivity,SelectAddrEvent.HALLTYPE)
        }

    }

    /**
     * Sends the current codes and the text of etSearch to both fragments. The fixed range 0..1
     * needs at least two entries in the list, and the is-check skips any entry that is not a
     * WorkTaskForOtherFragment.
     */
    fun refresh(){
        for (i in 0..1) {
            if (fragmentList[i] is WorkTaskForOtherFragment){
                val fragment = fragmentList[i] as WorkTaskForOtherFragment
                fragment.requestRefresh(mProvince,mCity,mArea,binding.etSearch.text.toString())
            }
        }
    }

    fun initTitleBar(){
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                JumpUtils.startSelectAddr(this@WorkTaskForOtherActivity,SelectAddrEvent.HALLTYPE)
            }
        })
        binding.titlebar.titleModel = titleModel
        titleModel.title.set(title)

        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        }

    }

    /**
     * Reads fragmentList each time it is called, so the page count follows the list's size.
     */
    inner class MyFragmentAdapter(fm:FragmentManager) : FragmentListPageAdapter(fm){
        override fun getCount(): Int = fragmentList.size
        override fun getItem(position: Int): Fragment = fragmentList[position]
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event:SelectAddrEvent){
        Log.e("DevLog","receiveSelectAddr")
        // Only HALLTYPE events are handled, and that is the type both address pickers on this
        // screen request. Any other type leaves the region unchanged.
        if (event.type == SelectAddrEvent.HALLTYPE){
            binding.selectspinner.setText(event.detailAddr)
            mProvince =  event.provinceCode
            mCity =  event.cityCode
            mArea =  event.areaCode
            refresh()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event:AudioEvent){
        // The recognized result replaces the search text before refresh, so both fragments search
        // with it.
        if (event.type == AudioEvent.COMMON_TYPE){
            Log.e("DevLog","receiveSelectAddr:${event.toString()}")
            binding.etSearch.setText(event.result)
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine is stopped before the listener is removed, reversing the order used in
        // onCreate.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }
}
