/*
 * Holds the profile screen's display state as observable fields, plus click listeners that open
 * other screens. setData copies the stored user from SPState into those fields, or a logged-out
 * placeholder when there is none. loginOut and loginSuccess only rerun setData so that bound views
 * refresh after the session changes. Every listener gets its Context from the activity inherited
 * from BaseVM.
 */
package com.qualaLia.module.mine.vmodel

import android.content.Context
import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import com.cyrevan.base.base.BaseVM
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.sp.SPState

class MineVM :BaseVM(){

    var name: ObservableField<String> = ObservableField("")
    /**
     * Initial text matches the logged-out branch of setData, so the screen looks the same before
     * the first refresh.
     */
    var level: ObservableField<String> = ObservableField("LV.0")
    var bouns: ObservableField<String> = ObservableField("0积分")
    /**
     * These three role flags start false, and nothing in this class changes them.
     */
    var isRider: ObservableField<Boolean> = ObservableField(false)
    var isSeller: ObservableField<Boolean> = ObservableField(false)
    var isMarket: ObservableField<Boolean> = ObservableField(false)
    /**
     * A plain String, not observable, so bindings are not told when setData changes it; the view
     * must read it again after a refresh.
     */
    var imageHead = ""
    /**
     * Stays empty unless assigned from outside; while empty, contactUs shows a toast instead of
     * dialing.
     */
    var servicePhone = ""

    /**
     * Reads SPState.getInstance().user on each call, so it reflects whatever user is stored at
     * that moment.
     */
    fun setData(){

        if (SPState.getInstance().user!=null){
            name.set(SPState.getInstance().user?.userName.toString())
            bouns.set("${SPState.getInstance().user?.score}" + "积分")
            // The level is built from the score itself, for example a score of 120 gives "LV.120",
            // and a null score gives "LV.0".
            level.set("LV." + "${SPState.getInstance().user?.score ?: 0}")
            imageHead = SPState.getInstance().user?.headImg ?: ""
        }else{
            name.set("点击登陆吧！")
            bouns.set("0积分")
            level.set("LV.0")
            imageHead = ""
        }

    }

    /**
     * The stored user must already be cleared before this call; otherwise setData simply shows the
     * old user again.
     */
    fun loginOut(){

       setData()

    }
    fun loginSuccess(){
        setData()

    }


    /**
     * This and the similar listeners below cast activity with a plain as, which throws if activity
     * is null, so they must only fire while an activity is attached.
     */
    var goPerson: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startPersonal(activity as Context)
        }

    var goAsset: View.OnClickListener =
        View.OnClickListener {

            JumpUtils.startMyAsset(activity as Context)

        }

    var goMyCollect: View.OnClickListener =
        View.OnClickListener {

            JumpUtils.startMyCollect(activity as Context)

        }

    var goMyAuth: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startMyCertificate(activity as Context)
        }

    var myMsgChat: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startChatList(activity as Context)
        }

    var goRecommendCode: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startRecommendCode(activity as Context)
        }

    var goMyRecommend: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startRecommendPerson(activity as Context)
        }

    var goMyRecommendMoney: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startRecommendIncome(activity as Context)
        }

    var goMyBank: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startMyBank(activity as Context)
        }

    var goSet: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startSet(activity as Context)
        }

    var contactUs: View.OnClickListener =
        View.OnClickListener {
            // Checks the number first, so an unset phone never reaches the dialer.
            if (TextUtils.isEmpty(servicePhone)) {
                showToast(activity?.getString(R.string.mine_not_service_phone))
                return@OnClickListener
            }
            // Unlike the other listeners, this uses a safe call, so a missing activity skips
            // dialing without an exception.
            activity?.let {
                JumpUtils.startSystemDial(it as Context, servicePhone)
            }
        }

    var receiveAddr: View.OnClickListener =
        View.OnClickListener {
            //收货地址管理
            JumpUtils.startReceiveAddr(activity as Context)
        }
    var aboutUs: View.OnClickListener =
        View.OnClickListener {
            //关于我们
            JumpUtils.startaboutUs(activity as Context)
        }

    var goDelivery: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startDeliveryOrderList(activity as Context)
        }

    var goStore: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startSellerStore(activity as Context)
        }

    var goSold: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startSellingOrderList(activity as Context)
        }

    var goMarket: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startMarketOrderList(activity as Context)
        }

    var goFeedBack: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startActivityFeedback(activity as Context)
        }
    var goUserAgree: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startActivityUserAgree(activity as Context)
        }
    var goPrivacyPolicy: View.OnClickListener =
        View.OnClickListener {
            JumpUtils.startActivityPrivacyPolicy(activity as Context)
        }
}
