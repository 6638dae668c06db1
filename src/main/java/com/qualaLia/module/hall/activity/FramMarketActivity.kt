/*
 * Hosts a FarmMarketFragment under a title bar, search box, voice button and region selector, and
 * sends every query change to that fragment. onCreate restores or builds the fragment, wires the
 * listeners, asks the server whether location is on to label the region selector, and starts
 * wake-word listening. Typed search, a picked region (SelectAddrEvent) and recognized speech
 * (AudioEvent) all end in requestData, which passes the current search text to the fragment's
 * refresh. Region codes are written into the fragment's reqParam before that call. The wake-up
 * listener added in onCreate is stopped and removed in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.statelayout.StateLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityFarmMarketBinding
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.fragment.FarmMarketFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FramMarketActivity :BaseActivity<ActivityFarmMarketBinding, BaseVM>(),EventBusInterface,BDWakeUpUtil.OnWakeUpListener {

    var mFragment: FarmMarketFragment? = null
    /**
     * Read from the "id" extra, or empty when missing, and handed to a newly built fragment as its
     * "id" argument.
     */
    var categoryId = ""
    /**
     * Holds the last search text passed to the fragment.
     */
    var search=""

    var titleModel=TitleModel()

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_farm_market
    }

    override fun bindViewMode(binding: ActivityFarmMarketBinding?, model: BaseVM?) {
        binding?.vmodel=model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId= intent?.extras?.getString("id")?:""

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, or the restored fragment
            // is not found.
            val savedFragment = supportFragmentManager.getFragment(savedInstanceState, "NewsFragment")
            if (savedFragment != null) {
                mFragment = savedFragment as FarmMarketFragment?
            }
        }else
        {
            val fragment = FarmMarketFragment()
            val bundle=Bundle()
            bundle.putString("id",categoryId)
            fragment.arguments = bundle
            mFragment = fragment


        }
        // If restoring returned null, a bare fragment with no "id" argument is attached instead.
        supportFragmentManager.beginTransaction().replace(R.id.main, mFragment ?: FarmMarketFragment()).commit()

        initTitleBar()
        binding.statelayout.setRefreshListener(object :StateLayout.OnViewRefreshListener{
            override fun refreshClick() {
                // Retry only switches the state layout to its loading view and sends no new query.
                refresh()
            }

            override fun loginClick() {
            }

        })
        initSearch()
        binding.selectspinner.setOnClickListener {
            // The HALLTYPE tag lets receiveSelectAddr ignore address picks made for other screens.
            JumpUtils.startSelectAddr(this,SelectAddrEvent.HALLTYPE)
        }
        // Shows the current city when location is enabled, otherwise the nationwide label
        LanHanApi().getIsOpenLocation(object:BaseResponseHandler<BaseResponse<OnOpen>>(){
            override fun success(data: Any?) {
                if (data is OnOpen)
                {
                    if (data.isOn==1)
                    {
                        binding.selectspinner.text = AppAplication.get().cityName
                    }else{
                        binding.selectspinner.text = "全国"
                    }

                }
            }

            override fun onFinish() {
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.selectspinner.text="全国"
            }

        })

        showContentView()

        // The listener is added before start so the first wake-up is delivered here.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUp() {
        // Starts the same recognition as the microphone button.
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {
    }

    /**
     * Reads the box at call time, so each caller must update the text or reqParam first; it does
     * nothing while mFragment is null.
     */
    fun requestData()
    {
        search = binding.etSearch.text.toString()
        mFragment?.refresh(search)
    }



    fun initSearch()
    {
        binding.tvSearch.setOnClickListener{
            requestData()
        }

        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        }
    }

    fun refresh(){
        binding.statelayout.showLoadingView()
    }

    fun showContentView(){
        binding.statelayout.showContentView()
    }
    fun showEmptyView(){
        binding.statelayout.showEmptyView()
    }

    fun showErrorView(){
        binding.statelayout.showErrorView()
    }


    fun initTitleBar() {
        binding.titlebar.tv_right?.visibility = View.GONE
        binding.titlebar.setTitleModel(titleModel)
        // The title is set after the model is bound, and a default is used when no "title" extra
        // was passed.
        titleModel.title.set(intent?.extras?.getString("title")?:"资讯")

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle=outState?:Bundle()
        // Saves a fresh, unattached fragment when mFragment is null.
        supportFragmentManager.putFragment(bundle, "NewsFragment", mFragment?:FarmMarketFragment())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
       Log.e("appdev","receiveSelectAddr")
       // Picks tagged for other screens are ignored.
       if (event.type==SelectAddrEvent.HALLTYPE) {
           binding.selectspinner.text = event.detailAddr
           // Codes are set before requestData so the refresh uses the new region; if reqParam is
           // null they are silently dropped.
           mFragment?.reqParam?.province = event.provinceCode
           mFragment?.reqParam?.city = event.cityCode
           mFragment?.reqParam?.county = event.areaCode
           requestData()
       }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
       if (event.type== AudioEvent.COMMON_TYPE) {
           Log.e("appdev","receiveSelectAddr:"+event.toString())
           // The recognized text is written into the box first, because requestData reads the
           // query from there.
           binding.etSearch.setText(event.result)
           requestData()
       }
    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("appdev","ondestroy")
        // Listening is stopped before the listener is removed, so no callback reaches the
        // destroyed activity.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }


}
