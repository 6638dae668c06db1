/*
 * Lets the user bind a phone number to the current account. A button click validates the number,
 * shows a progress dialog and sends the number with the stored uid through ZoneOrderHandler. On
 * success the number is saved locally, a BindCardSuccess event is posted on the default EventBus
 * and the host activity is closed; on failure the server message is shown and the form stays open
 * for another try.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.ZalvoLix.activity.fragment.LFragment
import com.cyrevan.base.utils.IfEmptyUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.BindCardSuccess
import com.qualaLia.module.zoneorder.response.MyInfoResponse
import com.qualaLia.sp.SPState
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class SyncCardFragment : LFragment() {

    private var mEtBindPhone: EditText? = null
    private var mBtnSyncCard: Button? = null


    /**
     * Created with the fragment itself at construction, so every request in this fragment goes
     * through this one handler.
     */
    private var zoneOrderHandler: ZoneOrderHandler = ZoneOrderHandler(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sync_card, container, false)
        mEtBindPhone = view.findViewById(R.id.et_bind_phone)
        mBtnSyncCard = view.findViewById(R.id.btn_sync_other)
        initData()
        return view
    }

    private fun initData() {
        val fragmentActivity = activity
        if (fragmentActivity is ZoneActivity) {
            fragmentActivity.setTitleZone(getString(R.string.zone_sync_card))
        }
        mBtnSyncCard?.setOnClickListener {
            syncBindCard()
        }
    }

    private fun syncBindCard() {
        // If the EditText is missing, toString on the null text gives the string "null", which
        // then fails the mobile-number check.
        val tel = mEtBindPhone?.text.toString()
        // A number that fails the check only shows a toast built from the header tip and the phone
        // error tip; no request is sent.
        if (!IfEmptyUtils.isMobileNO(tel)) {
            ToastUtils.SingleToastUtil(activity,
                    getString(R.string.zone_bind_input_header_tip, getString(R.string.zone_bind_phone_error_tip)))
            return
        }

        showProgressDialog(getString(R.string.loading_tip))
        // The uid is read at click time, so it reflects the account stored at that moment.
        val uid = SPState.getInstance().uid
        zoneOrderHandler.requestSyncUserPhone(tel, uid, object : ZoneResponseHandler<MyInfoResponse?>() {
            override fun success(jsonResult: MyInfoResponse?) {
                // Saved before the event is posted and the activity finishes, so later reads of
                // getZoneBindPhone, such as the one in TicketInfoFragment, see the new number.
                LanHanUtils.setZoneBindPhone(tel)
                dismissProgressDialog()
                ToastUtils.SingleToastUtil(activity, getString(R.string.zone_bind_card_success))
                EventBus.getDefault().post(BindCardSuccess(tel))
                activity?.finish()
            }

            // The progress dialog is dismissed on both paths so the screen is never left blocked.
            override fun onFail(msg: String?) {
                dismissProgressDialog()
                ToastUtils.SingleToastUtil(activity, msg)
            }
        })
    }

    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

    companion object {

        fun getInstance(): SyncCardFragment {
            return SyncCardFragment()
        }
    }


}
