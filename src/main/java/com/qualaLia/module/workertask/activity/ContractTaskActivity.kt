/*
 * Hosts two ContractTaskFragment tabs in a ViewPager linked to a tab strip and opens
 * CbAddTaskActivity for the tab being shown. One fragment is created with type 1 and the other
 * with type 2. mType is the state they share: the page listener writes it and the release button
 * reads it, so the launched screen gets the type of the visible tab.
 */
package com.qualaLia.module.workertask.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityContractTaskBinding
import com.qualaLia.module.workertask.fragment.ContractTaskFragment
import com.qualaLia.ui.activity.CbAddTaskActivity

class ContractTaskActivity : BaseActivity<ActivityContractTaskBinding, BaseVM>(){

    var titles = arrayOf("一条龙招小工", "一条龙求雇佣")
    var fragmentList = ArrayList<Fragment>()
    /**
     * Starts at 1 because tab 0 is shown first; after that, only onPageSelected keeps it in step
     * with the pager.
     */
    var mType = 1
    override fun initView() {
        var model = TitleModel()
        model.title.set("承包任务")
        binding.titleBar.setTitleModel(model)

        // Fragments are added in tab order, so position 0 holds type 1 and position 1 holds type
        // 2, matching the two titles.
        fragmentList.add(ContractTaskFragment().apply {
            arguments=Bundle().apply { putInt("type", 1) }
        })
        fragmentList.add(ContractTaskFragment().apply {
            arguments=Bundle().apply { putInt("type", 2) }
        })

        binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
        // The tab strip and the adapter both index titles and fragmentList by position, so both
        // need the same count of entries.
        binding.tabs.setViewPager(binding.viewpagerMain, titles, this,fragmentList)
        binding.tabs.setCurrentTab(0, false)

        binding.viewpagerMain.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Page 0 maps to type 1 and page 1 to type 2, the same values passed to the
                // fragments.
                mType = if(position==0)1 else 2
            }
        })

        binding.btnRelease.setOnClickListener {
            var intent = Intent(this,CbAddTaskActivity::class.java)
            intent.putExtra("type",mType)
            startActivityForResult(intent,103)
        }


    }
    override fun getVModel() = BaseVM::class.java

    override fun bindViewMode(binding: ActivityContractTaskBinding?, model:  BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId() = R.layout.activity_contract_task

    /**
     * Declared inner so it reads the activity's fragmentList directly; the list must be filled
     * before this adapter is set, as initView does.
     */
    inner class MyFragmentAdapter(fm:  FragmentManager): FragmentListPageAdapter(fm){
        override fun getCount(): Int {
            return fragmentList.size
        }
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}
