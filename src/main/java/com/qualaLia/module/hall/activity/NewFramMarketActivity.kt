/*
 * Hosts a NewFarmMarketFragment and feeds it search text, location and region choices, and voice
 * input. onCreate starts a location lookup, reads the "id" and "type" extras, sets the title, then
 * either restores the fragment or builds a new one and places it in R.id.main. Location,
 * address-selection and audio events write into the fragment's reqParam or the search box, then
 * call requestData. requestData copies the search box text into search and passes it to
 * fragment.refresh. The wake-up listener added and started in onCreate is stopped and removed in
 * onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.http.utils.Util
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.statelayout.StateLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityNewFarmMarketNewBinding
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.hall.fragment.NewFarmMarketFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * As the wake-up listener, a detected wake-up starts speech recognition through BDSpeakUtils.
 */
class NewFramMarketActivity : BaseActivity<ActivityNewFarmMarketNewBinding, BaseVM>(),
        EventBusInterface, BDWakeUpUtil.OnWakeUpListener {
    /**
     * Every event handler writes through this reference with safe calls, so while it is null their
     * parameter updates and refreshes are skipped.
     */
    var mFragment: NewFarmMarketFragment? = null
    /**
     * Taken from the "id" extra and passed to a new fragment as its "id" argument; empty when the
     * extra is missing.
     */
    var categoryId = ""
    var search = ""//搜索值
    /**
     * "1" gives the title 校园帮手; any other value, including the default "0", gives 农贸市场.
     */
    var marketType = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is tagged NEWFRAMMARKETACTIVITY_TYPE, and the LocationEvent handler acts
        // only on events carrying that same type.
        LocationUtils(this@NewFramMarketActivity, LocationEvent.NEWFRAMMARKETACTIVITY_TYPE).startLocation()
        //隐藏键盘
        Util.hideSoftInputMethod(this@NewFramMarketActivity)

        var intent=intent
        categoryId = intent?.extras?.getString("id") ?: ""
        marketType= intent?.extras?.getString("type") ?: "0"

        if ("1" == marketType) {
            binding.tvTitle?.text = "校园帮手"
        } else {
            binding.tvTitle?.text = "农贸市场"
        }
        // Prefilled text only fills the box; it reaches the fragment on the next requestData call.
        var searchValue = getIntent().getStringExtra("searchContent");
        if (!TextUtils.isEmpty(searchValue)) {
            binding.etSearch.setText(searchValue)
        }
        // After recreation, onSaveInstanceState has stored the fragment under "NewsFragment", so
        // it is reused and its type is copied into reqParam.marketType.
        if (savedInstanceState != null) {
            //Restore the fragment's instance
            val fragment = this.supportFragmentManager.getFragment(savedInstanceState, "NewsFragment")
            if (fragment != null) {
                mFragment = fragment as NewFarmMarketFragment
                mFragment?.let { it.reqParam?.marketType = fragment.type }
            }
        } else {
            // A new fragment gets its category and market type only through these arguments.
            this.mFragment = NewFarmMarketFragment()
            val bundle = Bundle()
            bundle.putString("id", this.categoryId)
            bundle.putString("type", this.marketType)
            mFragment!!.arguments = bundle
        }
        // The inline fallback adds a fragment with no arguments, and mFragment stays null in that
        // case.
        supportFragmentManager.beginTransaction().replace(R.id.main, this.mFragment ?: NewFarmMarketFragment()).commit()
        initTitleBar()

        // The refresh callback only switches to the loading view; it requests no data.
        binding.statelayout.setRefreshListener(object : StateLayout.OnViewRefreshListener {
            override fun refreshClick() {
                refresh()
            }

            override fun loginClick() {}
        })
        initSearch()

        LanHanApi().getIsOpenLocation(object : BaseResponseHandler<BaseResponse<OnOpen>>() {
            override fun success(data: Any?) {
                if (data is OnOpen) {
                    data.isOn
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }

            override fun onFinish() {}
        })
        showContentView()

        // The listener is added before start so the first wake-up reaches onWakeUp.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {

    }

    inner class MyEditTextChangeListener : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(charSequence)) {
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Called after the Enter key and after location, address and audio events, so the fragment
     * always gets the current box text with whatever reqParam changes came first.
     */
    fun requestData() {
        search = binding.etSearch.text.toString()
        mFragment?.refresh(search)
    }

    /**
     * Only changes the state layout, with no request.
     */
    fun refresh() {
        binding.statelayout.showLoadingView()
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

    fun initSearch() {}

    // region 顶部栏
    fun initTitleBar() {
        // 返回按钮
        binding.btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        binding.etSearch.addTextChangedListener(MyEditTextChangeListener())
        binding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                // Enter sends both down and up events; acting only on ACTION_DOWN makes one press
                // run one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // currentFocus!! throws if no view holds focus at this moment.
                        imm.hideSoftInputFromWindow(this@NewFramMarketActivity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        val source = binding.etSearch.text.toString()
                        // trim whitespace and control characters from both ends
                        var st = 0
                        var en = source.length - 1
                        var startFound = false
                        while (st <= en) {
                            val index = if (startFound) en else st
                            val isRemove = source[index] <= ' '
                            if (startFound) {
                                if (isRemove) {
                                    en--
                                } else {
                                    break
                                }
                            } else {
                                if (isRemove) {
                                    st++
                                } else {
                                    startFound = true
                                }
                            }
                        }
                        // The trimmed text only decides whether the box is set again; both
                        // branches call requestData, which reads the untrimmed box text.
                        if (!TextUtils.isEmpty(source.subSequence(st, en + 1).toString())) {
                            binding.etSearch.setText(binding.etSearch.text)
                            requestData()
                        } else {
                            requestData()
                        }
                        // Returning false leaves the key event unconsumed, so the default handling
                        // still runs.
                        return false
                    }
                }
                return false
            }
        })
    }

    //endregion
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "NewsFragment" key must match the one onCreate uses to restore the fragment.
        supportFragmentManager.putFragment(outState ?: Bundle(), "NewsFragment", mFragment ?: NewFarmMarketFragment())
    }

    override fun getVModel(): Class<BaseVM> =
        BaseVM::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_new_farm_market_new
    }

    override fun bindViewMode(binding: ActivityNewFarmMarketNewBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * A new position sets lastSequence to 0L, stores the coordinates and blanks province, city,
     * county and town, so none of the earlier region values are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: LocationEvent) {
        if (event.type == LocationEvent.NEWFRAMMARKETACTIVITY_TYPE) {
            mFragment?.reqParam?.lastSequence=0L
            mFragment?.reqParam?.latitude=event.latitude
            mFragment?.reqParam?.longitude=event.logitude
            mFragment?.reqParam?.city = ""
            mFragment?.reqParam?.province = ""
            mFragment?.reqParam?.county = ""
            mFragment?.reqParam?.town = ""
            requestData()
        }
    }

    /**
     * Only province and city codes are replaced; coordinates, county, town and lastSequence keep
     * their earlier values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("gacmy", "receiveSelectAddr")
        mFragment?.reqParam?.province = event.provinceCode
        mFragment?.reqParam?.city = event.cityCode
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        // Only COMMON_TYPE results are used; the recognised text replaces the search box and is
        // sent at once.
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:${event.toString()}")
            binding.etSearch.setText(event.result)
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("gacmy", "ondestroy")
        // Stops wake-up detection and removes this listener, undoing the add and start in
        // onCreate.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }
}
