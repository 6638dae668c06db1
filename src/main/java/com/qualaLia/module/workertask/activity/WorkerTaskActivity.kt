/*
 * Shows two pages of WorkerTaskFragment, with type 1 on the first tab and type 2 on the second. It
 * sets up the title bar, the pages and the tabs in initView. It also tracks which page is
 * selected, so the release button can send the matching type to JumpUtils.releaseWorkerTask.
 */
package com.qualaLia.module.workertask.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbWorkTaskBinding
import com.qualaLia.module.workertask.fragment.WorkerTaskFragment

/**
 *@Description: 短期劳务
 */
class WorkerTaskActivity : BaseActivity<ActivityDbWorkTaskBinding, BaseVM>() {
    var titles = arrayOf("招小工","求雇佣")
    var fragmentList:ArrayList<Fragment> = arrayListOf()
    /**
     * Holds 1 or 2, matching the type argument of the fragment on the selected page. It starts at
     * 1 because tab 0 is selected first.
     */
    var mType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_db_work_task
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }


    override fun bindViewMode(binding: ActivityDbWorkTaskBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        val titleModel = TitleModel().apply {
            title.set("小工任务")
        }
        binding.titleBar.titleModel = titleModel
        // Order matters. Page 0 carries type 1 and page 1 carries type 2, which is the same
        // mapping onPageSelected uses for mType.
        this.fragmentList.add(WorkerTaskFragment().apply {
            val bundle = Bundle().apply {
                putInt("type",1)
            }
            arguments = bundle
        })
        this.fragmentList.add(WorkerTaskFragment().apply {
            var bundle = Bundle()
            bundle.putInt("type",2)
            arguments = bundle
        })
        // The adapter and the tabs both read this.fragmentList, so the list must be filled before
        // they are bound.
        binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
        binding.tabs.setViewPager(binding.viewpagerMain, titles,this,this.fragmentList)
        binding.tabs.setCurrentTab(0, false)
        binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 gives 1, and any other position gives 2. For example, swiping to the
                // second tab sets mType to 2.
                if (position == 0)
                    mType = 1
                else
                    mType = 2
            }
        })
        binding.btnRelease.setOnClickListener {
            // Sends the selected page's type, so publishing from the second tab passes 2.
            JumpUtils.releaseWorkerTask(this,mType)
        }
    }

    inner class MyFragmentAdapter(fm:FragmentManager) : FragmentListPageAdapter(fm){
        override fun getCount(): Int = fragmentList.size
        override fun getItem(position: Int): Fragment = fragmentList[position]
    }

}
