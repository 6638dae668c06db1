/*
 * Runs a one-to-one chat screen and decides whether chatting with the other party has to be paid
 * for first. onLCreate reads the target id and title from the launch Uri, refuses self-chat, hooks
 * user-info lookups into RongIM and then requests the target's charge info. The charge-info reply
 * triggers ifCanChat, which chains two user-state lookups and ends in a 10-minute TimeCount or the
 * payment dialog from startPay. Confirming either payment dialog saves an order and opens
 * SelectPayWayActivity. A successful payment result or a new intent carrying "statue" closes the
 * dialog.
 */
package com.qualaLia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.entity.AgrDoctorOrderBean;
import com.qualaLia.entity.AgrDoctorPayBean;
import com.qualaLia.entity.IMBean;
import com.qualaLia.entity.UserStateBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.handler.IMHandler;
import com.qualaLia.http.request.AgrDoctorOrderReq;
import com.qualaLia.http.request.AgriculturalDoctorInfoReq;
import com.qualaLia.http.request.GetUserInfoReq;
import com.qualaLia.http.response.AgrDoctorOrderResp;
import com.qualaLia.http.response.AgrDoctorPayResp;
import com.qualaLia.http.response.RongIMResp;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.PromptDialog;
import com.qualaLia.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 会话界面。
 */
public class ConversationActivity extends LActivity {

    /**
     * Bound to the title view by ConversationActivity_ViewBinding and filled from the "title"
     * query parameter.
     */
    TextView tvTitle;


    /**
     * Taken from the "targetId" query parameter of the launch Uri and stays null when that
     * parameter is absent.
     */
    private String targetUserId;

    /**
     * Carries the charge-info and order requests, and both replies come back through
     * onResultHandler.
     */
    private AgricultureHandler agricultureHandler;;
    /**
     * Set when the charge-info reply succeeds; startPay and TimeCount.onFinish read it and show
     * nothing while it is null.
     */
    AgrDoctorPayBean mPayDetailBean;


    /**
     * Rebuilt each time startPay or the timer shows a payment dialog, so only the latest dialog is
     * kept for later dismissal.
     */
    private PromptDialog promptDialog;
    /**
     * 10*60*1000 gives 600000 ms, or 10 minutes, with a tick every 1000 ms; it is started only for
     * a member and is cancelled in onDestroy.
     */
    TimeCount  time = new TimeCount(10*60*1000, 1000);


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.conversation);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null && intent.getData().getQueryParameter("title") != null) {

            String title = intent.getData().getQueryParameter("title");
            tvTitle.setText(title);
        }


        // Both query parameters are read only when the intent, its data Uri and the parameter
        // itself are present.
        if (intent != null && intent.getData() != null && intent.getData().getQueryParameter("targetId") != null) {

            targetUserId = intent.getData().getQueryParameter("targetId");
        }

        /**
         * 不能和自己聊天
         */

        if (LanHanUtils.isSelf(targetUserId)) {
            // The toast and finish are followed by a return, so no provider, handler or request is
            // set up for a self-chat.
            ToastUtils.SingleToastUtil(this, "不能和本人聊天");
            finish();
            return;
        }

        Log.e("gacmy", "coversion activiy" + targetUserId);

        // The provider returns null at once and only starts a network request; the avatar and name
        // reach RongIM later through refreshUserInfoCache in the IM_USER_INFO branch.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                requestUserInfo(userId);

                return null;
            }
        }, false);
        agricultureHandler = new AgricultureHandler(this);
        // Any request error reported by this handler closes a payment dialog that is still on
        // screen, so a failed order request does not leave it open.
        agricultureHandler.setOnErroListener(new MHandler.OnErroListener() {
            @Override
            public void work4Error(int code) {
                if (promptDialog!=null){
                    if (promptDialog.isShowing()){
                        promptDialog.dismiss();
                    }
                }
            }
        });



        /**
         * 开启会话消息提醒
         */
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetUserId, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                Log.e("gacmy", "notifysuccess:" + conversationNotificationStatus.getValue());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                Log.e("gacmy", "notifysuccess:" + errorCode.getMessage());
            }
        });
        // 获取对方的收费信息
        getPayDetailInfo();


    }

    /**
     * Target users with none of the expert, worker or storekeeper flags set to 1 end the chain
     * here, and chat stays free with no timer and no dialog.
     */
    private void ifCanChat() {
        /**
         * 对方是专家、农技员或店主时，检查本人是否为会员
         */
        new LanHanApi().requestUserByUid(targetUserId, new BaseResponseHandler<BaseResponse<UserStateBean>>() {
            @Override
            public void success(Object o) {
                if (o instanceof UserStateBean){
                    UserStateBean userStateBean = (UserStateBean) o;
                    // Any one of the three flags equal to 1 is enough to trigger the membership
                    // check.
                    if (userStateBean.getExpertStatus()==1||userStateBean.getWokerStatus()==1||userStateBean.getStorekeeperStatus()==1){
                        // The second lookup uses the overload without a uid, and its isMember flag
                        // chooses between the 10-minute timer and the payment dialog.
                        new LanHanApi().requestUserByUid( new BaseResponseHandler<BaseResponse<UserStateBean>>() {
                            @Override
                            public void success(Object o) {
                                if (o instanceof UserStateBean){
                                    UserStateBean bean = (UserStateBean) o;
                                    if (bean.getIsMember()==1){
                                        // 会员开始计时，计时结束后提示充值
                                     time.start();
                                    }else{
                                        //需要充值
                                        startPay();
                                    }
                                }
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Wired to btn_back by the view binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


    /**
     * The reply is delivered to onResultHandler under IM_USER_INFO.
     */
    public void requestUserInfo(String id) {
        new IMHandler(this).request(new LReqEntity("https://app.service.example/lanhan-interface//user/getUserInfoByUid", null,
                JsonUtils.toJson(new GetUserInfoReq(id))), IMHandler.IM_USER_INFO);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        switch (what) {
            case IMHandler.IM_USER_INFO:
                // A reply is handled only when the message and its object are non-null and arg1 is
                // 0.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    RongIMResp mRongIMResp = (RongIMResp) msg.getObj();

                    IMBean mIMBean = mRongIMResp.data;

                    /**
                     * 刷新本地用户信息缓存
                     */

                    String image = null;

                    // An empty head image falls back to a fixed placeholder string, so Uri.parse
                    // never gets an empty value.
                    if (!TextUtils.isEmpty(mIMBean.getHeadImg()))
                        image = mIMBean.getHeadImg();
                    else image = "1234";

                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(mIMBean.getId(), mIMBean.getUserName(), Uri.parse(image)));

                }
                break;

            case AgricultureHandler.AGR_DOCTOR_PAY_DETAIL:
                // Both branches close the loading dialog opened by getPayDetailInfo, but only a
                // successful reply stores the charge info and runs the chat check.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    dismissProgressDialog();
                   AgrDoctorPayResp mResp = (AgrDoctorPayResp) msg.getObj();
                    mPayDetailBean = mResp.data;
                    ifCanChat();
                } else {
                    dismissProgressDialog();
                }

                break;

            // The progress dialog is closed before the result is checked, so it closes on success
            // and on failure alike.
            case AgricultureHandler.AGR_DOCTOR_OEDERR:
                dismissProgressDialog();
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    AgrDoctorOrderResp resp = (AgrDoctorOrderResp) msg.getObj();
                    AgrDoctorOrderBean data = resp.data;
                    float money = data.getAmount();
                    String orderId = data.getId();
                    Intent intentWX = new Intent(this, SelectPayWayActivity.class);
                    intentWX.putExtra("id", orderId);
                    intentWX.putExtra("money", money);
                    intentWX.putExtra("type", 7);
                    // The request code 3013 is matched in onActivityResult, which closes the
                    // payment dialog when the result is RESULT_OK.
                    startActivityForResult(intentWX, 3013);
                }else {
                    T.ss(msg.getStr());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 3013:
                if (resultCode == RESULT_OK) {
                    promptDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any non-empty "statue" extra closes the payment dialog, whatever its value.
        String isFinish = intent.getStringExtra("statue");
        // 说明支付成功或者去支付，之前的dialog需要消失
        if (!TextUtils.isEmpty(isFinish)) {
            promptDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time!=null){
            time.cancel();
        }
    }

    public void getPayDetailInfo() {
        // This loading dialog is closed in either branch of the AGR_DOCTOR_PAY_DETAIL case.
        showProgressDialog("正在加载中...");
        String json = JsonUtils.toJson(new AgriculturalDoctorInfoReq(targetUserId));
        agricultureHandler.request(new LReqEntity("https://app.service.example/lanhan-interface//lanhan/home/expertChargeInfo", null, json), AgricultureHandler.AGR_DOCTOR_PAY_DETAIL);

    }

    /**
     * 支付 给出弹窗
     */
    public void startPay() {
        if (mPayDetailBean!=null){
            // With a charge of 20.0f the message shows "(充值费用:20.0元)".
            float money = mPayDetailBean.getCharge() ;
            promptDialog = new PromptDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("对方是专家用户("+mPayDetailBean.getContent()+")，需要充值后才能聊天(充值费用"+":"+money+"元)"+"充值后才可以聊天")
                    .setButton1("返回", new PromptDialog.OnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setButton2("确定", new PromptDialog.OnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {

                            // The charge is sent twice, in two fields, as String.valueOf of the
                            // float, so 20.0f becomes "20.0". The reply arrives under
                            // AGR_DOCTOR_OEDERR.
                            String json = JsonUtils.toJson(new AgrDoctorOrderReq(mPayDetailBean.getUserId(),
                                    String.valueOf(mPayDetailBean.getCharge()), String.valueOf(mPayDetailBean.getCharge()), mPayDetailBean.getContent()));
                            agricultureHandler.request(new LReqEntity("https://app.service.example/lanhan-interface/lanhan/home/expertChargeOrderSave", null, json), AgricultureHandler.AGR_DOCTOR_OEDERR);
                        }
                    }).show();
        }
    }


    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the charge info never arrived, the timer ends without showing any dialog.
            if (ConversationActivity.this!=null&&mPayDetailBean!=null){
                float money = mPayDetailBean.getCharge() ;
                promptDialog = new PromptDialog.Builder(ConversationActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("对方是专家用户("+mPayDetailBean.getContent()+")请去充值(充值费用"+":"+money+"元)"+"充值后才可以聊天")
                        .setButton1("返回", new PromptDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .setButton2("确定", new PromptDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {

                                String json = JsonUtils.toJson(new AgrDoctorOrderReq(mPayDetailBean.getUserId(),
                                        String.valueOf(mPayDetailBean.getCharge()), String.valueOf(mPayDetailBean.getCharge()), mPayDetailBean.getContent()));
                                agricultureHandler.request(new LReqEntity("https://app.service.example/lanhan-interface/lanhan/home/expertChargeOrderSave", null, json), AgricultureHandler.AGR_DOCTOR_OEDERR);
                            }
                        }).show();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
