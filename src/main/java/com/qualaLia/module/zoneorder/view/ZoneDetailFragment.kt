/*
 * Shows one zone's details for the id passed in its arguments, and lets the user book a date
 * there. initData reads the id, and loadData asks ZoneOrderHandler.requestZoneDetail for the data.
 * On success the result is stored in zoneInfo, and bindView fills the views from it. bindView also
 * chooses between the bind-card panel, the order panel and a tip, depending on whether LanHanUtils
 * reports a bound phone and on zoneInfo.keywords. The fragment is registered on EventBus from
 * onCreateView until onDestroyView, so a BindCardSuccess event runs bindView again. The date
 * picker writes the chosen day into mTvSelectedDate, and confirmOrder sends that text as the
 * booking time.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ZalvoLix.activity.fragment.LFragment
import com.ZalvoLix.widget.T
import com.cyrevan.utils.DateUtil
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.BindCardSuccess
import com.qualaLia.module.zoneorder.response.DataResponse
import com.qualaLia.module.zoneorder.response.ZoneInfo
import com.qualaLia.ui.activity.WebActivity
import com.qualaLia.ui.views.TimePickerView
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZoneDetailFragment : LFragment(), View.OnClickListener {

    /**
     * The handler is built with this fragment, and both the detail request and the booking request
     * go through it.
     */
    private val zoneOrderHandler: ZoneOrderHandler = ZoneOrderHandler(this)
    private var mIvPic: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mViewDivider: View? = null
    private var mTvContent: TextView? = null
    private var mTvDetail: TextView? = null
    private var mLlBindCard: LinearLayout? = null
    private var mTvBindCard: TextView? = null
    private var mLlOrderConfirm: LinearLayout? = null
    private var mLlSelectTime: LinearLayout? = null
    private var mTvSelectedDate: TextView? = null
    private var mTvConfirm: TextView? = null
    private var mLlBindTip: LinearLayout? = null

    /**
     * Set only from the "extra_searchText" argument; while it is null, loadData sends no request.
     */
    private var zoneId: String? = null
    /**
     * Stays null until requestZoneDetail succeeds; bindView returns early while it is null.
     */
    private var zoneInfo: ZoneInfo? = null

    companion object {
        fun getInstance(zoneId: String?): ZoneDetailFragment {
            val fragment = ZoneDetailFragment()
            // A null or empty id leaves the fragment with no arguments, so initData never sets
            // zoneId and no detail request is made.
            if (!TextUtils.isEmpty(zoneId)) {
                val bundle = Bundle()
                bundle.putString("extra_searchText", zoneId)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_zone_detail, container, false)
        // This registration is paired with the unregister in onDestroyView, so each created view
        // holds exactly one EventBus registration.
        EventBus.getDefault().register(this)
        initView()
        // initData comes after initView because a successful load runs bindView, which writes to
        // the views found there.
        initData()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mIvPic = mView.findViewById(R.id.iv_pic)
        mTvTitle = mView.findViewById(R.id.tv_title)
        mViewDivider = mView.findViewById(R.id.view_divider)
        mTvContent = mView.findViewById(R.id.tv_content)
        mTvDetail = mView.findViewById(R.id.tv_detail)
        mTvBindCard = mView.findViewById(R.id.tv_bind_card)
        mLlBindCard = mView.findViewById(R.id.ll_bind_card)
        mLlOrderConfirm = mView.findViewById(R.id.ll_order_confirm)
        mLlSelectTime = mView.findViewById(R.id.ll_select_time)
        mTvSelectedDate = mView.findViewById(R.id.tv_selected_date)
        mTvConfirm = mView.findViewById(R.id.tv_confirm)
        mLlBindTip = mView.findViewById(R.id.ll_tip)
        LanHanUtils.setOnClickListener(this, mTvDetail, mTvBindCard, mTvConfirm, mLlSelectTime)
    }

    override fun onClick(v: View?) {
        if (v == mTvDetail) {
            /* 跳转链接 */
            val path = zoneInfo?.rmk1
            if (path != null) {
                activity?.apply {
                    startActivity(WebActivity.getIntent(this@ZoneDetailFragment.activity, path, 3))
                }
            }
            return
        } else if (v == mTvBindCard) {
            /* 绑定语音卡 */
            JumpUtils.startVoication(activity, 4102)
            return
        } else if (v == mTvConfirm) {
            /* 立即下单 */
            confirmOrder()
            return
        } else if (v == mLlSelectTime) {
            /* 选择预约日期 */
            chooseDate()
            return
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        (activity as? ZoneActivity)?.apply {
            // The safe cast makes the title change a no-op when another activity hosts this
            // fragment.
            this.setTitleZone(getString(R.string.zone_detail_title))
        }
        val searchText = arguments?.getString("extra_searchText", null)
        if (searchText != null) {
            zoneId = searchText
        }
        loadData()
    }

    /**
     * 请求数据
     */
    fun loadData() {
        // Inside apply the receiver is the zoneId string, so this passes the id to the request,
        // while getString still resolves to the fragment.
        zoneId?.apply {
            showProgressDialog(getString(R.string.loading_tip))
            zoneOrderHandler.requestZoneDetail(this, object: ZoneResponseHandler<ZoneInfo?>() {

                override fun success(jsonResult: ZoneInfo?) {
                    dismissProgressDialog()
                    zoneInfo = jsonResult
                    bindView()
                }

                // A failed load only hides the dialog; zoneInfo keeps its old value and the views
                // are left as they were.
                override fun onFail(msg: String?) {
                    super.onFail(msg)
                    dismissProgressDialog()
                }
            })
        }
    }

    /**
     * 确认下单
     */
    private fun confirmOrder() {
        // The bound phone is read at tap time, so a card bound after the screen opened is used
        // here.
        val bindPhone = LanHanUtils.getZoneBindPhone()
        // The booking time is whatever text mTvSelectedDate shows: the default date from bindView
        // or the day picked in chooseDate, both in yyyy-MM-dd.
        val orderTime = mTvSelectedDate?.text ?: return
        zoneOrderHandler.requestTobook(bindPhone, zoneInfo?.id.toString(), orderTime.toString(),
                object : ZoneResponseHandler<DataResponse?>() {
                    // On success a custom toast is shown and the app jumps with 4105, which
                    // ZoneActivity maps to BookingRecordListFragment; then this host activity
                    // finishes.
                    override fun success(jsonResult: DataResponse?) {
                        val view = View.inflate(activity, R.layout.layout_toast_tip, null)
                        ToastUtils.showDiyToast(activity, view)
                        JumpUtils.startVoication(activity, 4105)
                        activity?.finish()
                    }

                    override fun onFail(msg: String?) {
                        super.onFail(msg)
                        ToastUtils.SingleToastUtil(activity, msg)
                    }
                })
    }

    /**
     * 根据绑卡状态显示布局
     */
    fun bindView() {
        // Runs after a successful load and again on each BindCardSuccess event; both times it
        // rebuilds every panel from the current zoneInfo and bind state.
        val data = zoneInfo ?: return
        LanHanUtils.loadImg(data.img, mIvPic)
        mTvTitle?.text = zoneInfo?.title
        /* 设置字体响应点击事件 */
        mTvContent?.movementMethod = LinkMovementMethod.getInstance()
        mTvContent?.text = LanHanUtils.html2Convert2String(zoneInfo?.content)

        clickLinkText()
        // With a bound phone, the bind panel is hidden. A keywords value of exactly "0" then shows
        // the tip instead of the order panel, while a null keywords counts as "" and shows the
        // order panel. With no bound phone, the bind panel is shown, the order panel is hidden and
        // the tip keeps its visibility.
        if (!TextUtils.isEmpty(LanHanUtils.getZoneBindPhone())) {
            /* 已经绑定语音卡，转移到预约界面 */
            if (TextUtils.equals(zoneInfo?.keywords ?: "", "0")) {
                /* 代表不能预约 */
                mLlOrderConfirm?.visibility = View.GONE
                mLlBindTip?.visibility = View.VISIBLE
            } else {
                mLlBindTip?.visibility = View.GONE
                mLlOrderConfirm?.visibility = View.VISIBLE
                /* 设置默认选中时间，默认后3天 */
                val defaultTime = getDaysLaterTime(3)
                // For example, three days ahead is now plus 259,200,000 ms, formatted as
                // yyyy-MM-dd; this also replaces any date picked earlier.
                mTvSelectedDate?.text = DateUtil.formatDate2String(Date(defaultTime), "yyyy-MM-dd")
            }
            mLlBindCard?.visibility = View.GONE
            return
        } else {
            mLlBindCard?.visibility = View.VISIBLE
            mLlOrderConfirm?.visibility = View.GONE
        }
    }

    /**
     * Stands in for the URLSpans in the content, so a tapped link opens WebActivity with mode 3,
     * the same way the detail link does.
     */
    private inner class MyClickSpan(val url: String) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            super.updateDrawState(ds)
        }

        override fun onClick(widget: View) {
            activity?.apply {
                startActivity(WebActivity.getIntent(this@ZoneDetailFragment.activity, url, 3))
            }
        }
    }

    /**
     * 截取出超链接关键字，然后设置超链接点击
     */
    private fun clickLinkText() {
        // Works only when the text set from html2Convert2String is Spannable; any other text is
        // left as it is.
        val text = mTvContent!!.text
        if (text is Spannable) {
            val end = text.length
            val sp = text
            val spans = sp.getSpans(0, end, URLSpan::class.java)
            val style = SpannableStringBuilder(text)
            // Clearing wipes every span on the copy, including styling. Each URL is then
            // reattached over the same range, which is read from the original text because the
            // copy no longer holds those spans.
            style.clearSpans() //should clear old spans
            for (span in spans) {
                val url = span.url
                style.setSpan(MyClickSpan(url), sp.getSpanStart(span), sp.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The LinkMovementMethod set in bindView is what routes taps to these spans.
            mTvContent?.text = style
        }
    }

    /**
     * 选择预约日期
     */
    private fun chooseDate() {
        val pvTime = TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY)
        val calendar = Calendar.getInstance()
        // The picker allows years from the current one up to 50 years ahead.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 50)
        /* 设置默认选中时间，默认后3天 */
        val defaultTime = getDaysLaterTime(3)
        // The picker always starts three days ahead, whatever date mTvSelectedDate currently
        // shows.
        pvTime.setTime(Date(defaultTime))
        pvTime.setCyclic(false)
        pvTime.setCancelable(true)
        pvTime.show()
        //时间选择后回调
        pvTime.setOnTimeSelectListener(object : TimePickerView.OnTimeSelectListener{
            override fun onTimeSelect(date: Date) {
                val dateString = DateUtil.formatDate2String(date, "yyyy-MM-dd")
                // The picked date is turned into a day-only string and read back, and that value
                // is checked against now plus 48 hours. If it is read back as the start of the
                // day, then at 10:00 today the day after tomorrow is rejected and three days ahead
                // is accepted.
                val selectTime = DateUtil.getLongTimeByDate(dateString, "yyyy-MM-dd")
                if (selectTime < getDaysLaterTime(2)) {
                    // A rejected day shows a tip and leaves the date shown before.
                    T.ss(R.string.zone_select_date_tip)
                } else {
                    mTvSelectedDate?.text = dateString
                }
            }
        })
    }

    /* 获取day天后时间 millionSeconds */
    private fun getDaysLaterTime(day: Int) : Long {
        // Multiplies the day count by 86,400,000 ms; for example, 3 gives 259,200,000.
        return System.currentTimeMillis() + day * 24 * 60 * 60 * 1000
    }

    /**
     * EventBus 等待绑卡结果
     * @param bindResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindCardSuccess(bindResult: BindCardSuccess) {
        bindResult.phone
        bindView()
    }

    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

}
