/*
 * A payment screen that takes an amount, an id and a type from its launching intent. It asks the
 * server for either WeChat prepay data or an Alipay order string and hands the reply to the
 * matching payment SDK. Server replies arrive in onResultHandler, tagged 9006 for WeChat and 9015
 * for Alipay. The Alipay result comes back from a worker thread through mHandler. The WeChat path
 * has no callback here; instead onResume checks the static payWXResult flag. Both paths end in
 * handlerPaySuccessDo, which resets that flag and finishes the screen.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.manager.ActivityUtils;
import com.alipay.sdk.app.PayTask;
import com.qualaLia.R;
import com.qualaLia.component.LHLog;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.PayMsgBean;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.PayReq;
import com.qualaLia.http.response.PayAliResp;
import com.qualaLia.http.response.PayMsgResp;
import com.qualaLia.utils.AuthResult;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.PayResult;
import com.qualaLia.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectPayWayActivity extends LActivity {
    private static final String TAG = "SelectPayWayActivity";
    TextView tv_total_pay;
    TextView tv_title;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private int type;

    private String id;
    private float money;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Static, so its value is shared across instances and outlives this one. onResume acts on the
     * value 1, and handlerPaySuccessDo sets it back to 0.
     */
    public static int payWXResult;

    /**
     * Created together with the activity on the UI thread, so messages posted from the Alipay
     * worker thread in payV2 are handled on the UI thread, where finishing and showing toasts are
     * allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功,结束当前activity
                        handlerPaySuccessDo();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.SingleToastUtil(SelectPayWayActivity.this, "授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Used only by onResume to run handlerPaySuccessDo after a delay. The message content is
     * ignored.
     */
    DelayHandler handler = new DelayHandler();

    private class DelayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            handlerPaySuccessDo();
        }
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_pay_way);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ActivityUtils.getInstance().pushActivity(this);
        // Missing extras fall back to 0 for money and -1 for type, and id may be null. All three
        // are sent unchanged in every payment request, and type also chooses the success branch.
        money = intent.getFloatExtra("money", 0);
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", -1);
        productDetailsHandler = new ProductDetailsHandler(this);
        tv_total_pay.setText("¥" + LanHanUtils.sava2Decimal(money));
        tv_title.setText("支付");
    }

    /**
     * Any clicked view other than the WeChat and back buttons starts the Alipay flow, which is how
     * the Alipay button reaches doHttpAli.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_wx:
                doHttp();
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                doHttpAli();
                break;
        }
    }

    /**
     * Sends id, money and type as JSON. The 9006 tag is what onResultHandler uses to recognise the
     * reply as WeChat prepay data.
     */
    public void doHttp() {
        PayReq payReq = new PayReq(id, money, type);
        String json = JsonUtils.toJson(payReq);
        productDetailsHandler.request(new LReqEntity("https://app.shop.example/lanhan-interface/pay/getPreyId", null, json), 9006);
    }

    public void doHttpAli() {
        PayReq payReq = new PayReq(id, money, type);
        String json = JsonUtils.toJson(payReq);
        productDetailsHandler.request(new LReqEntity("https://app.shop.example/lanhan-interface/pay/getAlipay", null, json), 9015);
    }

    @Override
    public void onResultHandler(LMessage msg, int w) {
        super.onResultHandler(msg, w);
        if (w == 9006) {
            // A reply is dropped when the message is null, its arg1 is non-zero or it carries no
            // object. Only a non-null message produces a toast with its text.
            if (msg == null || msg.getArg1() != 0 || msg.getObj() == null) {
                if (msg != null) ToastUtils.SingleToastUtil(this, msg.getStr());
                return;
            }
            PayMsgResp resp = (PayMsgResp) msg.getObj();
            PayMsgBean payBean = resp.data;
            toWXPayNotSign(this, payBean);
        } else if (w == 9015) {
            if (msg == null || msg.getArg1() != 0 || msg.getObj() == null) {
                if (msg != null) ToastUtils.SingleToastUtil(this, msg.getStr());
                return;
            }
            PayAliResp resp = (PayAliResp) msg.getObj();
            payV2(resp.data.getOrderString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LHLog.Companion.d("gacmy", "resume回调:" + payWXResult);
        // Example: if payWXResult is 1 when the screen resumes, handlerPaySuccessDo runs 200 ms
        // later through DelayHandler. With any other value the screen stays open.
        if (payWXResult == 1) {
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Registers the app id from the server data with the WeChat API. It then fills the SDK's own
     * PayReq and sends it from a new thread. The class is written with its full name because the
     * app's request class of the same name is imported.
     */
    public void toWXPayNotSign(Context context, PayMsgBean payMsgBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        String appID = payMsgBean.getAppId();
        api.registerApp(appID);
        Runnable payRunnable = () -> {
            com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
            request.appId = payMsgBean.getAppId();
            request.partnerId = payMsgBean.getPartnerId();
            request.prepayId = payMsgBean.getPrepayId();
            request.packageValue = payMsgBean.getPackageValue();
            request.nonceStr = payMsgBean.getNonceStr();
            request.timeStamp = payMsgBean.getTimeStamp();
            request.sign = payMsgBean.getSign();
            LHLog.Companion.d("gacmy", "发起微信请求过程.....");
            api.sendReq(request);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the UI thread. Its
        // result map is passed back as an SDK_PAY_FLAG message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SelectPayWayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Types 7 and 2 return RESULT_OK to the caller. Every other type instead posts a notify
     * MessageEvent on EventBus and shows a toast without setting a result. Each branch resets
     * payWXResult so a later onResume does not repeat the success.
     */
    private void handlerPaySuccessDo() {
        LHLog.Companion.d("gacmy", "type:" + type);
        Log.e(TAG, "handlerPaySuccessDo: type=" + type);
        if (type == 7) {
            setResult(RESULT_OK);
            payWXResult = 0;
            finish();
        } else if (type == 2) {
            Log.e(TAG, "handlerPaySuccessDo: type   =  2");
            setResult(RESULT_OK);
            payWXResult = 0;
            finish();
        } else {
            EventBus.getDefault().post(new MessageEvent("notify"));
            ToastUtils.SingleToastUtil(this, "支付成功");
            payWXResult = 0;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the entry pushed in onLCreate, keeping the ActivityUtils stack in step with live
        // screens.
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
