/*
 * Collects a card number, card password, phone, username, icNum and sex from a form, checks them
 * on submit, and sends them to ZoneOrderHandler.requestReg. onCreateView binds every view field
 * before initData attaches the click listeners, so bindCard only runs against bound views. A
 * successful request stores the phone, posts a BindCardSuccess event carrying it and finishes the
 * host activity. A failed request shows the returned message. The progress dialog opened before
 * the request is closed in both callbacks.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.ZalvoLix.activity.fragment.LFragment
import com.cyrevan.base.utils.IfEmptyUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.Urls
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.BindCardSuccess
import com.qualaLia.module.zoneorder.response.DataResponse
import com.qualaLia.sp.SPState
import com.qualaLia.ui.activity.WebActivity
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 绑定年卡
 */
class BindCardFragment : LFragment() {
    /**
     * All view fields stay null until onCreateView binds them. Every later access uses safe calls.
     */
    private var mEtCardNum: EditText? = null
    private var mEtCardPwd: EditText? = null
    private var mEtBindUsername: EditText? = null
    private var mEtBindPhone: EditText? = null
    private var mEtBindIcNum: EditText? = null
    private var mRadioGroupSex: RadioGroup? = null
    private var mRadioMan: RadioButton? = null
    private var mRadioWoman: RadioButton? = null
    private var mCbAgree: CheckBox? = null
    private var mTvBindNoticeTip: TextView? = null
    private var mBtnSubmit: Button? = null
    /**
     * Built with this fragment when the fragment is constructed, before any view exists.
     */
    private var zoneOrderHandler = ZoneOrderHandler(this)

    companion object {
        // Takes no arguments and sets no argument bundle. Each call returns a new instance.
        fun getInstance(): BindCardFragment {
            return BindCardFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false keeps the layout unattached, because the fragment host adds the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_bind_card, container, false)
        mEtCardNum = view.findViewById(R.id.et_card_num)
        mEtCardPwd = view.findViewById(R.id.et_card_pwd)
        mEtBindUsername = view.findViewById(R.id.et_bind_username)
        mEtBindPhone = view.findViewById(R.id.et_bind_phone)
        mEtBindIcNum = view.findViewById(R.id.et_bind_ic_num)
        mRadioGroupSex = view.findViewById(R.id.radio_group_sex)
        mRadioMan = view.findViewById(R.id.radio_man)
        mRadioWoman = view.findViewById(R.id.radio_woman)
        mCbAgree = view.findViewById(R.id.cb_agree)
        mTvBindNoticeTip = view.findViewById(R.id.tv_bind_notice_tip)
        mBtnSubmit = view.findViewById(R.id.btn_submit)

        // Must come after the findViewById calls. The listeners are set through safe calls, so
        // they would be skipped without error if the views were still null.
        initData()
        return view
    }

    private fun initData() {
        (activity as? ZoneActivity)?.setTitleZone(getString(R.string.zone_use_year_card))

        // Opens WebActivity with the service agreement URL, the agreement title string and a fixed
        // 3.
        mTvBindNoticeTip?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(WebActivity.getIntent(activity, Urls.getServiceAgreement(),
                        getString(R.string.zone_agree_ment), 3))
            }
        })

        mBtnSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bindCard()
            }
        })
    }

    /**
     * Checks run in a fixed order, and the first failing check shows a toast and returns. One tap
     * therefore shows at most one message and sends no request until every check passes.
     */
    private fun bindCard() {
        val cardNum = mEtCardNum?.text.toString()
        val cardPwd = mEtCardPwd?.text.toString()
        val tel = mEtBindPhone?.text.toString()
        val username = mEtBindUsername?.text.toString()
        val icNum = mEtBindIcNum?.text.toString()
        // 1 when radio_man is checked. Any other state gives 0, including no selection, where
        // checkedRadioButtonId is -1.
        val sex = if (mRadioGroupSex?.checkedRadioButtonId == R.id.radio_man) 1 else 0

        if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_input_header_tip,
                    getString(R.string.zone_year_card_tip)))
            return
        }
        if (TextUtils.isEmpty(cardPwd)) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_card_pwd_tip))
            return
        }

        // Unlike the other fields, the phone is checked with IfEmptyUtils.isMobileNO rather than
        // only for emptiness.
        if (!IfEmptyUtils.isMobileNO(tel)) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_input_header_tip,
                    getString(R.string.zone_bind_phone_error_tip)))
            return
        }

        if (TextUtils.isEmpty(username)) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_input_header_tip,
                    getString(R.string.zone_bind_username_tip)))
            return
        }

        if (TextUtils.isEmpty(icNum)) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_ic_card_tip))
            return
        }

        // The login check comes after the field checks, so a logged-out user sees field errors
        // first.
        val uid = SPState.getInstance().uid
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_order_login_before))
            return
        }

        // The agreement check is skipped entirely if cb_agree was not found in the layout.
        if (mCbAgree != null && !mCbAgree?.isChecked!!) {
            ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_notice_submit_tip))
            return
        }

        // Whichever callback arrives must dismiss this dialog.
        showProgressDialog(getString(R.string.loading_tip))
        zoneOrderHandler.requestReg(tel, cardNum, cardPwd, username, icNum, sex.toString(), uid,
                object : ZoneResponseHandler<DataResponse>() {
                    override fun success(jsonResult: DataResponse) {
                        // The phone is saved before the dialog closes and before the event is
                        // posted.
                        LanHanUtils.setZoneBindPhone(tel)
                        dismissProgressDialog()
                        ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_card_success))
                        EventBus.getDefault().post(BindCardSuccess(tel))
                        // The safe call does nothing when the fragment has no activity at callback
                        // time.
                        activity?.finish()
                    }

                    // msg is passed to the toast unchanged, even when it is null.
                    override fun onFail(msg: String?) {
                        dismissProgressDialog()
                        ToastUtils.SingleToastUtil(activity, msg)
                    }
                })
    }

    /**
     * Empty, like reloadData below. All setup happens in onCreateView.
     */
    override fun lazyLoad() {

    }

    override fun reloadData() {
    }
}
