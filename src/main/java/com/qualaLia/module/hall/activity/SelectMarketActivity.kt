/*
 * Hosts a single SelectMarketFragment for the category given in the "id" extra, with a title bar
 * and a search box. The fragment is either restored from saved state under the key "NewsFragment"
 * or created fresh with the id as an argument, then placed into the main container. Tapping search
 * passes the box's text to the fragment's refresh. onSaveInstanceState stores the fragment under
 * the same key so that a recreated activity can find it again.
 */
package com.qualaLia.module.hall.activity

import android.os.Bundle
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivitySelectMarketBinding
import com.qualaLia.module.hall.fragment.SelectMarketFragment

class SelectMarketActivity: BaseActivity<ActivitySelectMarketBinding, BaseVM>(){
    var mFragment: SelectMarketFragment? = null;
    var categoryId = "" //大类id 默认传空
    var search = "" //搜索字段 默认则传空

    var titleModel: TitleModel = TitleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra gives an empty id.
        categoryId = intent?.extras?.getString("id") ?: ""
        if (savedInstanceState != null) {
            mFragment = supportFragmentManager.getFragment(
                savedInstanceState,
                "NewsFragment"
            ) as SelectMarketFragment?;
        } else {
            mFragment = SelectMarketFragment()
            val args = Bundle()
            args.putString("id", categoryId)
            mFragment?.arguments = args
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        // If the restore yielded null, a new fragment without arguments is used instead.
        beginTransaction.replace(R.id.main, mFragment ?: SelectMarketFragment()).commit();
        initTitleBar()
        initSearch()
    }

    fun requestData() {
        // If there is no fragment, nothing is refreshed.
        search = binding.etSearch.text.toString()
        mFragment?.refresh(search)
    }

    fun initSearch()
    {
        binding.tvSearch.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {


                requestData()
            }

        })
    }

    fun initTitleBar(){
        // The right-hand title view is hidden when present, and the title text is set through the
        // bound TitleModel.
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.titleModel = titleModel
        titleModel.title.set("选择菜市场")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate, or the restore finds nothing.
        supportFragmentManager.putFragment(outState ?: Bundle(), "NewsFragment", mFragment ?: SelectMarketFragment())

    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivitySelectMarketBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("gacmy","ondestroy")
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_select_market
    }
}
