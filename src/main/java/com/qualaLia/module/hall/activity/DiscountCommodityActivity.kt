/*
 * Hosts DiscountCommodityFragment in R.id.main under a fixed title and passes the search box text
 * to it through refresh. A tap on the search button, a voice result of AudioEvent.COMMON_TYPE and
 * a retry tap on the state layout all end in requestData. The fragment instance is kept across
 * recreation: onSaveInstanceState saves it under the "NewsFragment" key and onCreate reads it
 * back. Wake-up detection starts in onCreate and is stopped, with its listener removed, in
 * onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.statelayout.StateLayout
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityJsckBinding
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.fragment.DiscountCommodityFragment
import com.qualaLia.module.hall.fragment.HallFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscountCommodityActivity : BaseActivity<ActivityJsckBinding, BaseVM>(),
    EventBusInterface, BDWakeUpUtil.OnWakeUpListener {
    /**
     * Target of requestData, whose refresh calls reach nothing while this is null.
     */
    var mFragment: DiscountCommodityFragment? = null
    var categoryId: String = "0"
    var search: String = ""
    var marketId: String = ""
    var isDiscount: String = "1"
    var titleModel: TitleModel = TitleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved fragment is looked up under the same key used in
        // onSaveInstanceState, instead of a new one being built.
        if (null != savedInstanceState) {
            val savedFragment: Fragment? = supportFragmentManager.getFragment(savedInstanceState, "NewsFragment")
            if (null != savedFragment) {
                mFragment = savedFragment as DiscountCommodityFragment
            }
        } else {
            mFragment = DiscountCommodityFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        // replace, not add, so whatever already sits in R.id.main is swapped out rather than
        // stacked under a second fragment.
        transaction.replace(R.id.main, mFragment ?: DiscountCommodityFragment()).commit()
        initTitleBar()
        // A retry on the state layout reruns the current search, and the login callback does
        // nothing here.
        binding.statelayout.setRefreshListener(object : StateLayout.OnViewRefreshListener {
            override fun refreshClick() {
                requestData()
            }

            override fun loginClick() {

            }
        })

        initSearch()

        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUp() {
        // Uses the common recognizer, whose result comes back as an AudioEvent of COMMON_TYPE
        // handled in reciveAudio.
        BDSpeakUtils.startRecogCommon(this)
    }

    fun requestData() {
        // The box text is stored in search and handed to the fragment, so an empty box refreshes
        // with an empty query.
        search = binding.etSearch.text.toString()
        mFragment?.refresh(search)
    }

    fun initSearch() {
        binding.tvSearch.setOnClickListener {
            requestData()
        }

        binding.ivAudio.setOnClickListener(View.OnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        })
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

    fun initTitleBar() {
        // The right-hand text view is hidden, but a right click still opens address selection with
        // HALLTYPE.
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                JumpUtils.startSelectAddr(this@DiscountCommodityActivity, SelectAddrEvent.HALLTYPE)
            }

        })
        binding.titlebar.setTitleModel(titleModel)
        // The title is set through the bound model after setTitleModel, so the bar takes its text
        // from titleModel.
        titleModel.title.set("爆款打折商品")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState ?: Bundle(), "NewsFragment", mFragment ?: HallFragment())
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jsck
    }

    override fun bindViewMode(binding: ActivityJsckBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        // Only COMMON_TYPE results apply. The text goes into the search box first because
        // requestData reads the box, not the event.
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:" + event.toString())
            binding.etSearch.setText(event.result)
            requestData()
        }
    }

    override fun onWakeUpFailed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("gacmy", "ondestroy")
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }
}
