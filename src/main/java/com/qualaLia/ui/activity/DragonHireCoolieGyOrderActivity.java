/*
 * Order-confirmation screen for hiring a worker. It reads a ShopWorkTaskInfoBean from the
 * launching intent's "bean" extra, shows the task's name, price, time span and first image, and
 * copies the fields the request needs into instance fields. Tapping the hire button checks the
 * typed employer name and phone and the agreement checkbox. doHttp then serialises an
 * EmployWokerReq to JSON and hands it to AgricultureHandler. The reply comes back through
 * onResultHandler, which closes the progress dialog opened in doHttp and finishes the screen only
 * when the response carries data.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LMobileInfo;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.EmployWokerReq;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

public class DragonHireCoolieGyOrderActivity extends LActivity {

    private static final String TAG = "GyOrderActivity";
    TextView tvTitle;
    ImageView imageView;
    TextView tvNameTitle;
    TextView tvPrice;
    TextView tvTime;
    EditText etName;
    EditText etPhone;
    Button btnHirePayment;
    CheckBox cbAuth;
    TextView tvWorkProtocol;
    private LSharePreference sp;
    private AgricultureHandler agricultureHandler;
    ShopWorkTaskInfoBean bean;
    String imageurl;
    String startTime;
    int days;
    double price;
    String content;
    String name;
    String image;
    String employerName;
    String employerPhone;
    /**
     * Takes the bean's user id, which is sent in the worker-user slot of the request.
     */
    String workerUserId;
    /**
     * amount and realAmount are both set to the bean's price in initData and nothing here changes
     * them, so the request always carries two equal values.
     */
    double amount;
    double realAmount;
    String taskId;
    /**
     * Request type fixed at 2 for every order sent from this screen.
     */
    int type = 2;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dragon_hire_coolie_gy_order);
        // Binding must run before initData, which writes into the bound views; if it ran later,
        // tvTitle and the others would still be null.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单确认");
        // Requires the caller to put a serializable ShopWorkTaskInfoBean under "bean" with at
        // least one image; without the extra, or with an empty image list, initData throws and the
        // screen cannot open.
        bean = (ShopWorkTaskInfoBean)getIntent().getSerializableExtra("bean");
        imageurl = bean.getImages().get(0).getOriginImage();
        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content = bean.getContent();
        tvNameTitle.setText(bean.getName());
        tvPrice.setText(String.valueOf(price));
        // Joins start and end with "--", so a start of 08:00 and an end of 17:00 shows
        // "08:00--17:00".
        tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
        LanHanUtils.loadImg(imageurl,imageView);
        taskId = bean.getTaskId();
        name = bean.getName();
        image = bean.getImages().get(0).getOriginImage();
        workerUserId = bean.getUserId();
        amount = bean.getPrice();
        realAmount = bean.getPrice();
    }

    /**
     * The binding class routes clicks from the hire button, the agreement link and the back button
     * here; any id not matched by a case is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_hire_payment:
                // Inputs are trimmed first, so a name made only of spaces counts as empty and is
                // rejected.
                employerName = etName.getText().toString().trim();
                employerPhone = etPhone.getText().toString().trim();
                // Checks run in order: name, phone present, phone format, agreement. The first
                // failure shows a toast and returns, so each tap shows at most one message.
                if (TextUtils.isEmpty(employerName)) {
                    T.ss("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(employerPhone)) {
                    T.ss("请输入手机号码");
                    return;
                }
                if (!LMobileInfo.isMobileNO(employerPhone)) {
                    T.ss("手机号码输入错误");
                    return;
                }

                if (!cbAuth.isChecked()) {
                    T.ss("请同意协议");
                    return;
                }
                doHttp();
                break;

            case R.id.tv_work_protocol:
                // Opens the agreement page with code "7"; the sign-up screen passes "6" for its
                // own agreement.
                JumpUtils.Companion.startAgreement(mContext, "7");
                break;
        }
    }

    public void doHttp() {
        // The dialog stays up until onResultHandler dismisses it.
        showProgressDialog("提交订单中");
        Log.e(TAG, "doHttp: taskId" + taskId);
        Log.e(TAG, "doHttp: name" + name);
        Log.e(TAG, "doHttp: image" + image);
        Log.e(TAG, "doHttp: employerName" + employerName);
        Log.e(TAG, "doHttp: employerPhone" + employerPhone);
        Log.e(TAG, "doHttp: workerUserId" + workerUserId);
        Log.e(TAG, "doHttp: amount" + amount);
        Log.e(TAG, "doHttp: realAmount" + realAmount);
        Log.e(TAG, "doHttp: type" + type);
        // Argument order must match the EmployWokerReq constructor.
        EmployWokerReq req = new EmployWokerReq(taskId, name, image, employerName, employerPhone, workerUserId, amount, realAmount, type);
        String jsonStr = JsonUtils.toJson(req);
        Log.e(TAG, "doHttp: jsonStr=" + jsonStr);
        LReqEntity entity = new LReqEntity("https://api.example/lanhan-interface/lanhan/home/employWoker", null, jsonStr);
        // EMPLOYWOKER tags the call, and the reply arrives asynchronously in onResultHandler.
        agricultureHandler.request(entity, AgricultureHandler.EMPLOYWOKER);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestId) {
        // Dismissing first clears the dialog on every outcome, success or failure.
        dismissProgressDialog();
        // An arg1 of 0 marks success; only then is getObj cast to WorkerTaskApplyResp.
        if (msg != null && msg.getArg1() == 0) {
            WorkerTaskApplyResp resp = (WorkerTaskApplyResp) msg.getObj();
            // A success code without data counts as a rejection: the server message is shown and
            // the screen stays open.
            if (resp.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1=" + msg.getStr());
                T.ss("雇佣订单提交成功");
                finish();
            } else {
                Log.e(TAG, "onResultHandler: msg.getStr()2=" + msg.getStr());
                T.ss(msg.getStr());
            }
        } else {
            Log.e(TAG, "onResultHandler: msg.getStr()3=" + (msg != null ? msg.getStr() : null));
            // A null message falls back to a fixed failure text.
            T.ss(msg != null ? msg.getStr() : "提交订单失败");
        }
    }
}
