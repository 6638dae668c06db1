/*
 * Runs the zone ordering home screen. It inflates the layout, loads four entry images and a banner
 * strip, and sends every tap on its search, voice and entry views to one onClick, which opens
 * screens through JumpUtils with numeric codes. Typed search and voice search end in the same jump
 * with a "searchText" bundle, and voice results arrive later as an AudioEvent over EventBus. A
 * stored bound phone decides where the record and year-card entries lead, and requestUserPhone
 * fills it from the network when it is empty. onCreateView sets everything up and onDestroyView
 * undoes it, so the EventBus registration and the wake-up listener last only as long as the view.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import com.ZalvoLix.activity.fragment.LFragment
import com.cyrevan.base.utils.DimenUtils
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.event.AudioEvent
import com.qualaLia.module.zoneorder.net.Urls
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.MyInfoResponse
import com.qualaLia.module.zoneorder.response.ZoneBannerItemResponse
import com.qualaLia.module.zoneorder.view.adapter.ZoneBannerHolder
import com.qualaLia.utils.CommonUtil
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils
import com.zhouwei.mzbanner.MZBannerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZoneMainFragment : LFragment(), View.OnClickListener, BDWakeUpUtil.OnWakeUpListener {


    /**
     * Created with this fragment when the fragment is constructed, but requests through it start
     * only from initView, after the views below are bound.
     */
    private val zoneOrderHandler = ZoneOrderHandler(this)
    /**
     * onCreateView binds all lateinit views, and initBannerView binds bannerView. Reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    lateinit var mEditSearch: EditText
    lateinit var searchView: View
    lateinit var clearView: View
    lateinit var voiceView: View

    lateinit var zoneCitys: View
    lateinit var zoneRecord: View
    lateinit var zoneInstructions: View
    lateinit var zoneMyinfo: View
    lateinit var zoneNear: View
    lateinit var zoneAll: View
    lateinit var zoneUseYearCard: View
    lateinit var zoneCardInstructions: View

    lateinit var bannerView: MZBannerView<ZoneBannerItemResponse>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // onDestroyView unregisters to match this call. EventBus throws when the same subscriber
        // registers twice, so the pair must stay balanced across view recreation.
        EventBus.getDefault().register(this)
        rootView = inflater.inflate(R.layout.fragment_zone_main, container, false)
        mEditSearch = rootView.findViewById<EditText>(R.id.et_search_info)!!
        searchView = rootView.findViewById<View>(R.id.iv_search_icon)!!
        clearView = rootView.findViewById<View>(R.id.iv_clear)!!
        voiceView = rootView.findViewById<View>(R.id.iv_voice_search)!!

        zoneCitys = rootView.findViewById<View>(R.id.tv_zone_citys)!!
        zoneRecord = rootView.findViewById<View>(R.id.tv_zone_record)!!
        zoneInstructions = rootView.findViewById<View>(R.id.tv_zone_instructions)!!
        zoneMyinfo = rootView.findViewById<View>(R.id.tv_myinfo)!!

        zoneNear = rootView.findViewById<View>(R.id.fl_near_zone)!!
        zoneAll = rootView.findViewById<View>(R.id.fl_all_zone)!!
        zoneUseYearCard = rootView.findViewById<View>(R.id.fl_use_year_card)!!
        zoneCardInstructions = rootView.findViewById<View>(R.id.fl_card_instructions)!!
        val nearIV = rootView.findViewById<ImageView>(R.id.iv_near_zone)!!
        val allIV = rootView.findViewById<ImageView>(R.id.iv_all_zone)!!
        val yearCard = rootView.findViewById<ImageView>(R.id.iv_year_card_zone)!!
        val instructionIv = rootView.findViewById<ImageView>(R.id.iv_card_instructions_zone)!!
        LanHanUtils.loadImgCorner10px(Urls.getNearZone(), nearIV, R.drawable.shape_bg_rounded_rectangle_grey)
        LanHanUtils.loadImgCorner10px(Urls.getAllZone(), allIV, R.drawable.shape_bg_rounded_rectangle_grey)
        LanHanUtils.loadImgCorner10px(Urls.getYearCardZone(), yearCard, R.drawable.shape_bg_rounded_rectangle_grey)
        LanHanUtils.loadImgCorner10px(Urls.getCardInstZone(), instructionIv, R.drawable.shape_bg_rounded_rectangle_grey)

        // One listener serves all eleven views, and onClick tells them apart by identity, so a
        // view added here also needs a branch there.
        LanHanUtils.setOnClickListener(this,
                searchView,
                clearView,
                voiceView,
                zoneCitys,
                zoneRecord,
                zoneInstructions,
                zoneMyinfo,
                zoneNear,
                zoneAll,
                zoneUseYearCard,
                zoneCardInstructions)

        // Must run after every findViewById above, because initView and the methods it calls read
        // the bound fields.
        initView()
        return rootView
    }

    /**
     * Requires the host activity to be ZoneActivity, because any other host fails the cast on the
     * first line.
     */
    fun initView() {
        (activity as ZoneActivity).setTitleZone(getString(R.string.zone_order))
        mEditSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Runs for any key action with the Enter code. Returning false lets the EditText
                // still handle the key normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    CommonUtil.hideSoftInputFromWindow(activity)
                }
                return false
            }

        })

        mEditSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only while there is text. Clearing through clearView
                // calls setText(""), which comes back here and hides it.
                if (TextUtils.isEmpty(s)) {
                    clearView.visibility = View.GONE
                } else {
                    clearView.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        initBannerView()
        requestUserPhone()
        initWakeUp()
    }


    private fun initBannerView() {
        bannerView = rootView.findViewById<MZBannerView<ZoneBannerItemResponse>>(R.id.banner_view)!!
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1)
        bannerView.setDelayedTime(3000)
        bannerView.setDuration(2000)
        val layoutParams = bannerView.layoutParams
        // Keeps a 710:340 width-to-height ratio with integer math, multiplying first to keep
        // precision. A 1080 px wide screen gives 1080 * 340 / 710 = 517 px.
        val height = DimenUtils.getScreenWidth() * 340 / 710
        layoutParams?.height = height
        bannerView.setLayoutParams(layoutParams)


        bannerView.setBannerPageClickListener(object : MZBannerView.BannerPageClickListener {
            override fun onPageClick(view: View?, position: Int) {
                // 点击banner 事件
            }
        })

        // Banners are requested only after the banner view is configured, since success writes
        // pages straight into it.
        requestBanners()
    }

    private fun requestBanners() {
        zoneOrderHandler.requestBanners(object : ZoneResponseHandler<List<ZoneBannerItemResponse>?>() {
            override fun success(jsonResult: List<ZoneBannerItemResponse>?) {
                // Pages are set before start, so autoplay begins with the fetched list. Each page
                // gets a new ZoneBannerHolder.
                bannerView.setPages(jsonResult) { ZoneBannerHolder() }
                bannerView.start()
            }

            override fun onFail(msg: String?) {
                // Failure shows the handler's message as a toast and does not retry.
                ToastUtils.SingleToastUtil(activity, msg)
            }
        })
    }

    private fun requestUserPhone() {
        // The lookup runs only when no bound phone is stored yet and a login mobile exists.
        // Otherwise nothing is requested.
        if (!TextUtils.isEmpty(LanHanUtils.getZoneBindPhone())) return
        LanHanUtils.getLoginMobile()?.let {
            zoneOrderHandler.requestMyInfo(it, object : ZoneResponseHandler<MyInfoResponse?>() {
                override fun success(jsonResult: MyInfoResponse?) {
                    // A missing response or tel leaves the stored phone empty, so the next
                    // initView tries again.
                    jsonResult?.tel?.let { phone ->
                        LanHanUtils.setZoneBindPhone(phone)
                    }
                }

                override fun onFail(msg: String?) {
                    super.onFail(msg)

                }
            })
        }

    }

    companion object {
        /**
         * Returns a new fragment on each call, and nothing is shared between instances.
         */
        fun getInstance(): ZoneMainFragment {
            return ZoneMainFragment()
        }
    }

    override fun lazyLoad() {

    }

    override fun reloadData() {

    }

    override fun onClick(v: View?) {
        // Branches compare against the bound views, and a null view matches none of them.
        if (v == searchView) {
            val searchText = mEditSearch.text.toString()
            // Empty input does nothing. The text goes under the same "searchText" key and code
            // that reciveAudio uses, so typed and spoken searches open the same target.
            if (!TextUtils.isEmpty(searchText)) {
                val bundle = Bundle()
                bundle.putString("searchText", searchText)

                JumpUtils.startVoication(activity, bundle, 4098)
            }
        } else if (v == clearView) {
            mEditSearch.setText("")
        } else if (v == voiceView) {
            // Tapping the mic takes the same path as a spoken wake word and starts recognition
            // directly.
            onWakeUp()
        } else if (v == zoneCitys) {
            JumpUtils.startVoication(activity, 4097)
        } else if (v == zoneRecord) {
            // The target depends only on whether a bound phone is stored, and requestUserPhone may
            // fill it after the first load, which changes the target.
            if (TextUtils.isEmpty(LanHanUtils.getZoneBindPhone())) {
                JumpUtils.startVoication(activity, 4102)
            } else {
                JumpUtils.startVoication(activity, 4105)
            }
        } else if (v == zoneInstructions) {
            JumpUtils.startVoication(activity, 65560)

        } else if (v == zoneMyinfo) {
            JumpUtils.startVoication(activity, 4103)
        } else if (v == zoneNear) {
            JumpUtils.startVoication(activity, 4100)
        } else if (v == zoneAll) {
            JumpUtils.startVoication(activity, 65554)
        } else if (v == zoneUseYearCard) {

            // With a bound phone stored the card counts as active and only a tip is shown.
            // Otherwise it opens the same code as the record entry does without a phone.
            if (!TextUtils.isEmpty(LanHanUtils.getZoneBindPhone())) {
                ToastUtils.SingleToastUtil(activity, getString(R.string.zone_card_already_active_tip))
            } else {
                JumpUtils.startVoication(activity, 4102)
            }
        } else if (v == zoneCardInstructions) {
            JumpUtils.startVoication(activity, 65560)
        }
    }

    private fun initWakeUp() {
        if (BDWakeUpUtil.hasAlwaysDeniedPermission(activity)) {
            BDWakeUpUtil.getInstance(activity).start(activity)
            // Adding this fragment as listener makes onWakeUp fire on the wake word, and
            // onDestroyView removes it again.
            BDWakeUpUtil.getInstance(activity).addWakeUpListener(this)
        } else {
            BDWakeUpUtil.getInstance(activity).start(activity)
            BDWakeUpUtil.getInstance(activity).addWakeUpListener(this)
        }
    }

    override fun onWakeUpFailed() {

    }

    override fun onWakeUp() {
        // The tag passed here matches the type reciveAudio checks, which links this request to
        // that handler.
        BDSpeakUtils.startRecog(activity, AudioEvent.ZONE_PAGE)
    }

    /**
     * Delivered on the main thread so the jump can use the activity. Events of other types are
     * ignored, and the recognised result is forwarded without the emptiness check that onClick
     * applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(audioEvent: AudioEvent) {
        if (audioEvent.type == AudioEvent.ZONE_PAGE) {
            val bundle = Bundle()
            bundle.putString("searchText", audioEvent.result)
            JumpUtils.startVoication(activity, bundle, 4098)
        }
    }

    override fun onDestroyView() {
        // Tears down what onCreateView and initView set up. bannerView must be bound by then,
        // which initView guarantees.
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        BDWakeUpUtil.getInstance(activity).stop()
        BDWakeUpUtil.getInstance(activity).removeWakeUpListener(this)
        // Pauses the autoplay that requestBanners started.
        bannerView.pause()
    }
}
