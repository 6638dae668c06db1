/*
 * Shows the user's collections in four tabs. Each tab is a fragment that gets an int type from 1
 * to 4 in its arguments, and the fragments sit in a ViewPager linked to a tab strip. initView
 * fills fragmentList in the same order as titles, so title i labels fragment i. The inner adapter
 * reads fragmentList directly. A page listener keeps mType equal to the selected position plus
 * one.
 */
package com.qualaLia.module.mine.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityMyCollectBinding
import com.qualaLia.module.mine.fragment.CollectExpertsFragment
import com.qualaLia.module.mine.fragment.CollectGoodsFragment
import com.qualaLia.module.mine.fragment.CollectNewsFragment
import com.qualaLia.module.mine.fragment.CollectStoreFragment

class MyCollectActivity : BaseActivity<ActivityMyCollectBinding, BaseVM>() {
    /**
     * Tab labels, in the same order as the fragments added in initView.
     */
    var titles: Array<String> = arrayOf("商品", "店铺", "专家", "新闻")
    var fragmentList: ArrayList<Fragment> = arrayListOf()
    /**
     * Type of the selected page. It starts at 1 to match the first tab, which is selected at
     * startup.
     */
    var mType = 1
    /**
     * The screen uses the plain BaseVM class as its view model.
     */
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(
        binding: ActivityMyCollectBinding?, model: BaseVM?
    ) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return com.qualaLia.R.layout.activity_my_collect
    }

    override fun initView() {
        val title = TitleModel()
        title.title.set("关注收藏")
        binding.titleBar.setTitleModel(title)
        // The type values 1 to 4 follow the tab order: goods, store, experts, news.
        var collectGoodsFragment = CollectGoodsFragment()
        val goodsBundle = Bundle()
        goodsBundle.putInt("type", 1)
        collectGoodsFragment.arguments = goodsBundle
        fragmentList.add(collectGoodsFragment)
        var collectStoreFragment = CollectStoreFragment()
        val storeBundle = Bundle()
        storeBundle.putInt("type", 2)
        collectStoreFragment.arguments = storeBundle
        fragmentList.add(collectStoreFragment)
        var collectExpertsFragment = CollectExpertsFragment()
        val expertsBundle = Bundle()
        expertsBundle.putInt("type", 3)
        collectExpertsFragment.arguments = expertsBundle
        fragmentList.add(collectExpertsFragment)
        var collectNewsFragment = CollectNewsFragment()
        val newsBundle = Bundle()
        newsBundle.putInt("type", 4)
        collectNewsFragment.arguments = newsBundle
        fragmentList.add(collectNewsFragment)
        // The adapter is attached before the tab strip is linked to the pager and given the titles
        // and fragments.
        binding.viewpagerMain.adapter = MyFragmentAdapter(supportFragmentManager)
        binding.tabs.setViewPager(binding.viewpagerMain, titles, this, fragmentList)
        binding.tabs.setCurrentTab(0, false)
        binding.viewpagerMain.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Positions 0 to 3 map to types 1 to 4. Any other position leaves mType unchanged.
            override fun onPageSelected(pos: Int) {
                if (pos == 0) {
                    mType = 1
                }else if (pos==1){
                    mType = 2

                }else if (pos==2){
                    mType = 3

                }else if (pos==3){
                    mType = 4

                }
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })
    }





    /**
     * Serves fragmentList by position. Its count is 4 once initView has run.
     */
    inner class MyFragmentAdapter(fm: FragmentManager) :
        FragmentListPageAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

}
