/*
 * Shows a category-filtered list screen that hosts a HallFragment and drives its queries from a
 * category spinner, a search box, a region picker and voice input. On start it fetches categories,
 * then a location setting that decides whether the fragment filters by the app's stored region
 * codes or nationwide, and only then loads the list. Later searches go through requestData, which
 * passes the current categoryId and search text to the fragment; region codes are set directly on
 * the fragment first. Voice search runs from wake-word detection or the audio button, and its
 * result returns as an EventBus AudioEvent.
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
import com.qualaLia.databinding.ActivityDbHallBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.module.hall.fragment.HallFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.widget.spinner.SelectSpinner
import com.qualaLia.widget.spinner.SpinnerData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HallActivity : BaseActivity<ActivityDbHallBinding, BaseVM>(), EventBusInterface,
    BDWakeUpUtil.OnWakeUpListener {
    /**
     * The recognised text comes back as an AudioEvent tagged HALL_TYPE, which reciveAudio picks up
     * by filtering on the same type.
     */
    override fun onWakeUp() {
        BDSpeakUtils.startRecog(this, AudioEvent.HALL_TYPE)
    }

    override fun onWakeUpFailed() {

    }

    /**
     * The list fragment this screen drives; null-safe calls throughout simply skip work while it
     * is absent.
     */
    var mFragment: HallFragment? = null
    /**
     * Starts as the intent's "id" extra, then is replaced by the first fetched category and later
     * by spinner choices.
     */
    public var categoryId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        marketId = intent.extras?.getString("marketid")?:""
        categoryId = intent.extras?.getString("id") ?: ""
        // On recreation the fragment saved under "NewsFragment" is reused; only without saved
        // state is a new HallFragment built, with the market id under "id" and the category under
        // "category".
        mFragment = if (savedInstanceState != null) {
            val f = supportFragmentManager.getFragment(savedInstanceState, "NewsFragment")
            if (f != null) {
                f as HallFragment
            } else null
        } else null ?: HallFragment().apply {
            arguments =
                Bundle().apply {
                    putString(
                        "id",
                        marketId
                    )
                    putString(
                        "category",
                        categoryId
                    )
                }
        }
        // replace keeps a single fragment in the main container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main, mFragment ?: HallFragment())
            .commit()
        initTitleBar()
        binding.statelayout.setRefreshListener(object :StateLayout.OnViewRefreshListener{
            override fun refreshClick() {
                refresh()
            }

            override fun loginClick() {

            }

        })

        marketId = intent.getStringExtra("marketid") ?: ""

        initSearch()
        // Shows the loading view and starts the category request; the list itself is loaded only
        // at the end of that chain.
        refresh()

        binding.selectspinner.setOnItemClickListener(object : SelectSpinner.SelectOnItemClickListener{
            override fun onItemClick(pos: Int, data: SpinnerData) {
               // Only CategoryBean items change the category; requestData keeps whatever search
               // text is typed.
               if(data is CategoryBean){
                   categoryId=data.categoryId
                   requestData()
               }

            }

        })

        // The listener is added before starting and removed after stopping in onDestroy, so
        // wake-ups reach this activity only while it lives.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    var marketId=""
    var search:String=""
    public fun requestData(){
        // Read fresh on every request so typed or spoken text is sent with the current categoryId;
        // region filters stay as last set on the fragment.
        search = binding.etSearch.text.toString()

        mFragment?.let {
            it.refresh(categoryId,search)
        }

    }
    fun initSearch(){
        binding.tvSearch.setOnClickListener {
            requestData()
        }
    }
    fun refresh() {
        binding.statelayout.showLoadingView()
        requestCategory()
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

    fun requestCategory() {
        // Requires an "id" string extra, since both non-null assertions throw without it; the
        // callbacks switch the state layout to empty, content or error.
        LanHanApi().requestCategory(intent.extras!!.getString("id")!!, object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>(){
            override fun emptyData(msg: String?) {
                showEmptyView()
            }

            override fun success(obj: Any?) { val data = obj as ArrayList<CategoryBean>?
                if(data!=null){
                    showContentView()
                    binding.selectspinner.setData(data)
                        // The first category becomes the initial selection, e.g. categories [A, B]
                        // make categoryId A's id.
                        categoryId=data.get(0).categoryId


                    // Use the app's stored location only when location is enabled, otherwise show nationwide
                    LanHanApi().getIsOpenLocation(object :BaseResponseHandler<BaseResponse<OnOpen>>(){
                        override fun success(obj: Any?) { val data = obj as OnOpen?
                            data?.let {
                                // isOn == 1 filters by the app's stored region codes and shows the
                                // city name in the title; any other value clears the codes.
                                if(it.isOn==1){
                                    mFragment?.let {
                                        it.city=AppAplication.get()?.cityCode ?:""
                                        it.province=AppAplication.get()?.provinceCode ?:""
                                        it.country=AppAplication.get()?.areaCode ?:""
                                    }
                                    titleModel.right.set( AppAplication.get()?.cityName )
                                }else{
                                    mFragment?.let {
                                        it.city=""
                                        it.province=""
                                        it.country=""
                                    }
                                    titleModel.right.set("全国" )
                                }

                            }


                        }

                        // A failed location check falls back to the same nationwide filter as a
                        // disabled setting.
                        override fun onFailure(code: Int, errorMsg: String?) {
                            mFragment?.let {
                                it.city=""
                                it.province=""
                                it.country=""

                            }
                            titleModel.right.set("全国" )

                        }

                        override fun onFinish() {
                            mFragment?.let {
                                // Loads the first category with an empty search, using whatever
                                // region fields the callbacks above set on the fragment.
                                it.refresh(data.get(0).categoryId,"")
                            }
                        }

                    })

                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                showErrorView()
            }
        })
    }


    /**
     * Bound to the title bar in initTitleBar; its right text shows the current region from the
     * location check or the address picker.
     */
    var titleModel = TitleModel()
    fun initTitleBar() {
        binding.titlebar.tv_right?.visibility = View.VISIBLE
        binding.titlebar.tv_right?.setBackgroundResource(R.drawable.bg_search_gray)
        binding.titlebar.setRightClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // The picker reports back through a SelectAddrEvent of type HALLTYPE, handled in
                // receiveSelectAddr.
                JumpUtils.startSelectAddr(this@HallActivity,SelectAddrEvent.HALLTYPE)
            }

        })

        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecog(this, AudioEvent.HALL_TYPE)
        }

        binding.titlebar.setTitleModel(titleModel)
        // Uses the "title" extra, or the default text when it is missing.
        titleModel.title.set( intent?.extras?.getString("title")?:"资讯")
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same "NewsFragment" key that onCreate reads back.
        supportFragmentManager.putFragment(outState ?: Bundle(), "NewsFragment", mFragment ?: HallFragment())
    }

    override fun getLayoutId() = R.layout.activity_db_hall
    override fun getVModel()= BaseVM::class.java
    override fun bindViewMode(binding: ActivityDbHallBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Delivered on the main thread so views can be updated; events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrEvent) {
        Log.e("gacmy","receiveSelectAddr")

        if(event.type== SelectAddrEvent.HALLTYPE){
            titleModel.right.set( event.detailAddr )
            // Region codes are placed on the fragment before requestData so the next query uses
            // them together with the current category and search.
            mFragment?.let {
                it.province=event.provinceCode
                it.city=event.cityCode
                it.country=event.areaCode

            }
            requestData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.HALL_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:" + event.toString())
            // The spoken result replaces the search text and is searched at once.
            binding.etSearch.setText(event.result)
            requestData()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("gacmy","ondestroy")
        // Stops wake-word detection started in onCreate and then unregisters this listener.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

}
