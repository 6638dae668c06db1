/*
 * Shows the logged-in user's profile and membership card. initData sets the title and avatar from
 * SPState, then loadData requests the card details by login mobile, and initView(null) shows the
 * unbound layout. A successful response calls initView again to show the card rows and save the
 * bound phone. The fragment registers on EventBus in onCreateView and unregisters in
 * onDestroyView, and a BindCardSuccess event reloads the card details.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ZalvoLix.activity.fragment.LFragment
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.net.ZoneOrderHandler
import com.qualaLia.module.zoneorder.net.ZoneResponseHandler
import com.qualaLia.module.zoneorder.response.BindCardSuccess
import com.qualaLia.module.zoneorder.response.MyInfoResponse
import com.qualaLia.sp.SPState
import com.qualaLia.utils.DateUtil
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ToastUtils

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyInfoFragment : LFragment() {

    /**
     * Created along with the fragment and reused by every loadData call, including the calls
     * triggered by BindCardSuccess events.
     */
    private val zoneOrderHandler: ZoneOrderHandler = ZoneOrderHandler(this);

    private var mIvHead: ImageView? = null
    private var mTvShowUsername: TextView? = null
    private var mLlUsername: LinearLayout? = null
    private var mEtUsername: TextView? = null
    private var mLlPhone: LinearLayout? = null
    private var mEtPhone: TextView? = null
    private var mLlBindCard: LinearLayout? = null
    private var mLlCard: LinearLayout? = null
    private var mEtCard: TextView? = null
    private var mLlVersion: LinearLayout? = null
    private var mEtVersion: TextView? = null
    private var mLlOverTime: LinearLayout? = null
    private var mOverTime: TextView? = null
    private var mLlGoHome: LinearLayout? = null

    companion object {
        fun getInstance(): MyInfoFragment {
            return MyInfoFragment();
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_my_info, container, false)
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this)

        // Each view is cast to a nullable type and later used with ?., so a missing id leaves its
        // field null.
        mIvHead = v.findViewById(R.id.iv_head) as ImageView?
        mTvShowUsername = v.findViewById(R.id.tv_username) as TextView?
        mLlUsername = v.findViewById(R.id.ll_username) as LinearLayout?
        mEtUsername = v.findViewById(R.id.et_username) as TextView?
        mLlPhone = v.findViewById(R.id.ll_phone) as LinearLayout?
        mEtPhone = v.findViewById(R.id.et_phone) as TextView?
        mLlBindCard = v.findViewById(R.id.ll_bind_card) as LinearLayout?
        mLlCard = v.findViewById(R.id.ll_card) as LinearLayout?
        mEtCard = v.findViewById(R.id.et_card) as TextView?
        mLlVersion = v.findViewById(R.id.ll_version) as LinearLayout?
        mEtVersion = v.findViewById(R.id.et_version) as TextView?
        mLlOverTime = v.findViewById(R.id.ll_over_time) as LinearLayout?
        mOverTime = v.findViewById(R.id._over_time) as TextView?
        mLlGoHome = v.findViewById(R.id.ll_go_home) as LinearLayout?
        mLlGoHome?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })

        initData()
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoad() {

    }

    override fun reloadData() {

    }

    private fun initData() {
        // This is a safe cast: outside ZoneActivity the title is simply not set.
        val zoneActivity = activity as? ZoneActivity
        if (zoneActivity != null) {
            val title = getString(R.string.zone_myinfo)
            zoneActivity.setTitleZone(title)
        }

        // Falls back to an empty string when no user or avatar is stored, so loadCircleImg
        // receives a non-null path together with the placeholder resource.
        val headImg = SPState.getInstance().user?.getHeadImg()?:""
        LanHanUtils.loadCircleImg(headImg, mIvHead, R.mipmap.zone_head_placeholder)

        val userName = SPState.getInstance().user?.getUserName()
        mTvShowUsername?.text = userName

        // The unbound layout set by initView(null) stays as the default until a successful
        // response calls initView with data.
        loadData()
        initView((null))
    }

    /**
     * Public so that the BindCardSuccess handler can run it again. With no stored login mobile, no
     * request is sent and the layout stays in its unbound state.
     */
    fun loadData() {
        val tel = LanHanUtils.getLoginMobile();
        if(!TextUtils.isEmpty(tel)){
            showProgressDialog(getString(R.string.loading_tip))
            zoneOrderHandler.requestMyInfo(tel, object : ZoneResponseHandler<MyInfoResponse>() {

                override fun success(jsonResult: MyInfoResponse) {
                    dismissProgressDialog()
                    initView(jsonResult)
                }

                override fun onFail(msg: String?) {
                    super.onFail(msg)
                    dismissProgressDialog()
                    ToastUtils.SingleToastUtil(activity, msg)
                }
            })
        }
    }

    /**
     * A null argument means there is no card data: the bind-card row is shown and the card,
     * version and expiry rows are hidden. A non-null argument does the opposite and fills those
     * rows.
     */
    fun initView(jsonResult: MyInfoResponse?) {
        if (jsonResult != null) {
            mLlBindCard?.visibility = View.GONE
            mLlCard?.visibility = View.VISIBLE
            mLlVersion?.visibility = View.VISIBLE
            mLlOverTime?.visibility = View.VISIBLE

            mEtUsername?.text = jsonResult.getRealName()
            mEtPhone?.text = jsonResult.getTel()
            mEtCard?.text = jsonResult.getCardno()

            // Type 1 picks the normal label and type 2 picks the vip label; any other value, for
            // example 0, shows the not-bound label.
            mEtVersion?.text = when(jsonResult.getType()){
                1 -> resources.getString(R.string.zone_card_normal)
                2 -> resources.getString(R.string.zone_card_vip)
                else -> resources.getString(R.string.zone_card_not_bind)
            }

            // getEndTime is in seconds and Date takes milliseconds, so 90 becomes 90000. A null
            // end time passes null to formatDate2String.
            mOverTime?.text = DateUtil.formatDate2String(jsonResult.getEndTime()?.let { Date(it * 1000) }, "yyyy-MM-dd")

            //绑定成功后接收绑定手机号
            LanHanUtils.setZoneBindPhone(jsonResult.getTel())
        } else {
            //未绑定，显示去绑定
            mLlBindCard?.visibility = View.VISIBLE
            mLlVersion?.visibility = View.GONE
            mLlCard?.visibility = View.GONE
            mLlOverTime?.visibility = View.GONE

            // This is set on every null call, and setOnClickListener replaces the earlier
            // listener, so repeated calls do not stack.
            mLlBindCard?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //跳转添加会员卡
                    JumpUtils.startVoication(activity, 4102)
                }
            })
        }

    }

    /**
     * MAIN thread mode runs this on the UI thread, because loadData shows a dialog and its
     * callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindCardSuccess(bindResult : BindCardSuccess) {
        loadData();
    }
}
