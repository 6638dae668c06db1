/*
 * Shows a farm-market product list fragment and passes search text and location filters into it.
 * onCreate starts a location lookup, restores or creates the fragment with a category id, and
 * wires the title bar, search box, voice button and wake-word listener. It also asks the server
 * whether location mode is on, which sets the region label. The EventBus handlers for location,
 * region choice and voice results write into the fragment's reqParam, reset lastSequence to 0, and
 * then call requestData, which hands the current search text to the fragment's refresh.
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
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityNewFarmMarketBinding
import com.qualaLia.entity.OnOpen
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.hall.fragment.NewAgriculturalSupermarketFragment
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewAgriculturalSupermarketActivity : BaseActivity<ActivityNewFarmMarketBinding, BaseVM>() ,EventBusInterface, BDWakeUpUtil.OnWakeUpListener {
    /**
     * Set in onCreate, either restored or new; the handlers use safe calls, so they do nothing
     * while it is null.
     */
    var mFragment: NewAgriculturalSupermarketFragment? = null
    /**
     * Falls back to "27" when the intent has no extras or no "id" key.
     */
    var categoryId: String = ""
    /**
     * Holds the last text passed to the fragment, untrimmed.
     */
    var search: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocationUtils(this,LocationEvent.NEWAGRICULTURALSUPERMARKETACTIVITY_TYPE).startLocation()
        Util.hideSoftInputMethod(this)
        // The category id only reaches a freshly created fragment; a restored fragment keeps the
        // arguments it was saved with.
        categoryId = intent?.getExtras()?.getString("id") ?: "27"
        if (savedInstanceState != null) {
            // This key must match the one used in onSaveInstanceState, or restoration finds
            // nothing.
            val fragment = supportFragmentManager.getFragment(savedInstanceState, "NewsFragment")
            if (fragment != null) {
                mFragment = fragment as NewAgriculturalSupermarketFragment
            }
        } else {
            mFragment = NewAgriculturalSupermarketFragment()
            val bundle = Bundle()
            bundle.putString("id", categoryId)
            mFragment?.arguments = bundle
        }
        // Replace runs on every onCreate, including after restore. If restore found no fragment, a
        // new one with no arguments is shown and mFragment stays null.
        val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.main,
                    (if (mFragment != null) mFragment else NewAgriculturalSupermarketFragment())!!
                ).commit()

        initTitleBar()
        // Tapping refresh on the state layout only switches to the loading view; it does not call
        // requestData.
        binding.statelayout.setRefreshListener(object : StateLayout.OnViewRefreshListener {
            override fun refreshClick() {
                refresh()
            }

            override fun loginClick() = Unit
        })
        initSearch()
        // The label shows cityName only when isOn() returns exactly 1, and "全国" for any other
        // value or on failure. A success payload that is not OnOpen leaves the label unchanged.
        LanHanApi().getIsOpenLocation(object : BaseResponseHandler<BaseResponse<OnOpen>>() {
            override fun success(data: Any?) {
                if (data is OnOpen) {
                    if (data.isOn() == 1) {
                        binding.tvRight.setText(AppAplication.get()?.cityName)
                    } else {
                        binding.tvRight.setText("全国")
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.tvRight.setText("全国")
            }

            override fun onFinish() = Unit

        })
        showContentView()
        // The listener is added before listening starts; onDestroy stops listening and then
        // removes the listener.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        // 开始语音唤醒监听
        BDWakeUpUtil.getInstance(this).start(this);
    }

    /**
     * A wake word opens the same recognizer as the mic button; its text comes back as an
     * AudioEvent handled in reciveAudio.
     */
    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this@NewAgriculturalSupermarketActivity)
    }

    /**
     * Filters already placed in reqParam by the event handlers travel with this call; only the
     * search text is read here.
     */
    fun requestData() {
        search = binding.etSearch.text.toString()
        mFragment?.refresh(
            search
        )
    }

    fun initSearch() {
        binding.ivAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                BDSpeakUtils.startRecogCommon(this@NewAgriculturalSupermarketActivity)
            }
        })
    }

    /**
     * Only changes the visible state; no data is fetched.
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

    fun initTitleBar() {
        binding.ivTitle.setImageDrawable(resources.getDrawable(R.mipmap.ic_agriculturalsupermarket_title));
        binding.ivContent.setImageDrawable(resources.getDrawable(R.mipmap.ic_agriculturalsupermarket_content));
        binding.llBackground.setBackgroundResource(R.mipmap.ic_agriculturalsupermarket_background);
        binding.btnBack.setOnClickListener { finish() }
        binding.tvRight.setOnClickListener {
            JumpUtils.startSelectFourAddr(this@NewAgriculturalSupermarketActivity, SelectAddrEvent.HALLTYPE)
        }
        binding.etSearch.addTextChangedListener(MyEditTextChangeListener())
        // Only Enter on ACTION_DOWN is handled, so key-up and other keys pass through. Returning
        // false lets the EditText still process the key.
        binding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    // currentFocus!! throws if no view has focus when Enter is pressed.
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                currentFocus!!.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                    val s = binding.etSearch.text.toString()
                    // 去除首尾空白字符
                    var strTrim = ""
                            // Moves start past characters <= ' ', then moves end back the same
                            // way, and re-slices strTrim on each pass. For " ab ", start goes 0→1,
                            // end goes 3→2, and strTrim becomes "ab". For "" the loop never runs,
                            // and for "  " it ends with strTrim "".
                            var start = 0
                            var end = s.length - 1
                            var startFound = false
                            while (start <= end) {
                                val c = if (!startFound) s[start] else s[end]
                                val isBlank = c <= ' '
                                if (!startFound) {
                                    if (!isBlank) {
                                        startFound = true
                                    } else {
                                        start++
                                    }
                                } else {
                                    if (!isBlank) {
                                        break
                                    }
                                    end--
                                }
                                strTrim = s.subSequence(start, end + 1).toString()
                            }
                            // Both branches call requestData. The trimmed value only decides
                            // whether the text is first reset to itself, and requestData still
                            // reads the untrimmed box.
                            if (!TextUtils.isEmpty(strTrim)) {

                                        binding.etSearch.setText(binding.etSearch.getText())

                                                requestData()
                            } else {
                                requestData()
                            }
                            return false

                        }
                        return false
                    }

                })
    }

    /**
     * Every callback is empty, so typing does not trigger a search; searches come from Enter,
     * voice or the event handlers.
     */
    inner class MyEditTextChangeListener : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s)) {
            } else {
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Saves the fragment reference under "NewsFragment" so the getFragment call in onCreate can
     * recover it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        var mOutState = outState
        super.onSaveInstanceState(mOutState)
        mOutState = mOutState ?: Bundle()
        supportFragmentManager.putFragment(
            mOutState,
            "NewsFragment",
            if (mFragment != null) mFragment!! else NewAgriculturalSupermarketFragment()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_farm_market
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Connects the generic BaseVM to the layout's vmodel variable; with a null binding nothing
     * happens.
     */
    override fun bindViewMode(binding: ActivityNewFarmMarketBinding?, vm: BaseVM?) {
        binding?.let {
            binding.vmodel = vm
        }
    }

    /**
     * Reacts only to the location type passed to LocationUtils in onCreate. It stores the
     * coordinates, blanks the province, city, country and town codes so the query relies on
     * coordinates, and resets lastSequence to 0 so results start over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: LocationEvent) {
        if (event.type == LocationEvent.NEWAGRICULTURALSUPERMARKETACTIVITY_TYPE) {
            Log.e("dev_a","NewAgriculturalSupermarketActivity 接收经纬度地址请求信息");
            mFragment?.reqParam?.lastSequence = 0
            mFragment?.reqParam?.latitude = event.latitude
            mFragment?.reqParam?.longitude = event.logitude
            mFragment?.reqParam?.city = ""
            mFragment?.reqParam?.province = ""
            mFragment?.reqParam?.country = ""
            mFragment?.reqParam?.town = ""
            requestData()
        }
    }


    /**
     * A region chosen from the picker opened by tvRight replaces the region codes and the label.
     * Latitude and longitude are left as they were, and paging restarts from lastSequence 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("dev_b", "receiveSelectAddr")
        mFragment?.reqParam?.lastSequence = 0
        binding.tvRight.setText(event.detailAddr)
        mFragment?.reqParam?.province = event.provinceCode
        mFragment?.reqParam?.city = event.cityCode
        mFragment?.reqParam?.country = event.areaCode
        mFragment?.reqParam?.town = event.townCode
        requestData()
    }

    /**
     * Only COMMON_TYPE results are used. The recognized text replaces the search box untrimmed and
     * is searched at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("dev_a","receiveSelectAddr:"+event.toString())
            binding.etSearch.setText(event.result);
            requestData()
        }
    }

    override fun onWakeUpFailed() {
    }

    /**
     * Stops wake-word listening before removing this listener, the reverse of the setup order in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        LHLog.e("dev_a","ondestroy")
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);

    }
}
