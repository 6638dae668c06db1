/*
 * Hosts a JSCKFragment in R.id.main and filters its content by a search string. onCreate either
 * restores the fragment from saved state or builds one with the market id and a fixed "cid". It
 * then wires up the title bar, the state layout's retry action and the search controls. A search
 * tap, a retry, or a COMMON_TYPE AudioEvent reads etSearch and passes the text to
 * mFragment.refresh. Voice recognition is started by ivAudio or by a wake-up callback, and the
 * wake-up listener registered in onCreate is removed in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.os.Bundle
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
import com.qualaLia.module.hall.fragment.HallFragment
import com.qualaLia.module.hall.fragment.JSCKFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JSCKActivity : BaseActivity<ActivityJsckBinding, BaseVM>(), EventBusInterface, BDWakeUpUtil.OnWakeUpListener {

    var mFragment: JSCKFragment? = null
    var categoryId = "31"

    var search = ""
    var marketId = ""
    var titleModel: TitleModel = TitleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        marketId = intent.extras?.getString("marketid") ?: ""

        if (savedInstanceState != null) {
            // Reads the key "NewsFragment" that onSaveInstanceState writes; the nullable cast
            // yields null when nothing was stored, and the replace below then falls back to a new
            // JSCKFragment without arguments.
            mFragment = supportFragmentManager.getFragment(savedInstanceState, "NewsFragment") as JSCKFragment?
        } else {
            mFragment = JSCKFragment()
            var bundle = Bundle()
            bundle.putString("id", marketId)
            // The literal "31" is passed here; it equals categoryId's initial value but does not
            // read that field.
            bundle.putString("cid", "31")
            mFragment?.arguments = bundle
        }

        // Also runs after recreation, so the restored instance is attached again to R.id.main.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.main,
                        mFragment ?: JSCKFragment()
                )
                .commit()


        initTitleBar()
        binding.statelayout.setRefreshListener(object : StateLayout.OnViewRefreshListener {
            override fun loginClick() {}
            override fun refreshClick() {
                requestData()
            }
        })
        // Re-reads the same "marketid" extra; only this field is updated, while the fragment keeps
        // the value from its bundle.
        marketId = intent.getStringExtra("marketid") ?: ""
        initSearch()

        // The listener is added before start so wake-up callbacks reach this activity; onDestroy
        // stops first and then removes it.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_jsck

    override fun bindViewMode(binding: ActivityJsckBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Empty text is passed on as ""; if mFragment is null the call does nothing.
     */
    fun requestData() {
        search = binding.etSearch.text.toString()
        mFragment?.refresh(search)
    }

    fun initSearch() {
        binding.tvSearch.setOnClickListener {
            requestData()
        }

        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        }
    }

    fun showContentView() = binding.statelayout.showContentView()
    fun showEmptyView() = binding.statelayout.showEmptyView()
    fun showErrorView() = binding.statelayout.showErrorView()

    /*显示顶部*/
    fun initTitleBar() {
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                JumpUtils.startSelectAddr(this@JSCKActivity, SelectAddrEvent.HALLTYPE)
            }
        })
        binding.titlebar.titleModel = titleModel
        // Uses the "title" extra when present, otherwise the default title.
        titleModel.title.set(intent?.extras?.getString("title") ?: "资讯")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState ?: Bundle(), "NewsFragment", mFragment ?: HallFragment())
    }

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        // AudioEvents of any other type are ignored.
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("appdebug", "receiveSelectAddr:" + event.toString())
            binding.etSearch.setText(event.result)
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("appdebug", "ondestroy")
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

    /**
     * Starts the same recognition as tapping ivAudio.
     */
    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {
    }
}
