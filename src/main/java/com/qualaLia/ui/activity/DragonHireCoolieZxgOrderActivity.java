/*
 * Sign-up screen where a worker applies for a posted task. It reads a ShopWorkTaskInfoBean from
 * the "bean" extra, shows the task content, price, duration and start time, and keeps the values
 * the request needs. Tapping sign-up checks the worker name, the phone and the agreement checkbox,
 * then opens a progress dialog through DialogUtils before doHttp posts a WorkerTaskApplyReq as
 * JSON through AgricultureHandler. onResultHandler closes that dialog and finishes the screen only
 * when the response carries data.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LMobileInfo;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.WorkerTaskApplyReq;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

public class DragonHireCoolieZxgOrderActivity extends LActivity {

    private static final String TAG = "DragonHireCoolieZxgOrde";
    TextView tvTitle;
    ImageView imageView;
    TextView tvNameTitle;
    TextView tvPrice;
    TextView tvTime;
    TextView tvStartTime;
    LinearLayout rightBottom;
    EditText etName;
    EditText etPhone;
    CheckBox cbAuth;
    TextView tvWorkProtocol;
    String name;
    ShopWorkTaskInfoBean bean;
    String image;
    String imageurl;
    String startTime;
    int days;
    double price;
    String content;
    String taskId;
    String wokerName;
    String workerPhone;
    /**
     * Holds the bean's user id, which is sent in the employer slot; the hire screen sends the same
     * bean field as the worker.
     */
    String employerUserId;
    double amount;
    double realAmount;
    /**
     * Request type fixed at 2 for every application.
     */
    int type = 2;
    AgricultureHandler agricultureHandler;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dragon_hire_coolie_zxg_order);
        // Must precede initData, which sets text on the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单");
        // As on the hire screen, a missing "bean" extra or an empty image list throws here.
        bean = (ShopWorkTaskInfoBean)getIntent().getSerializableExtra("bean");
        imageurl = bean.getImages().get(0).getOriginImage();
        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content = bean.getContent();
        LanHanUtils.loadImg(imageurl, imageView);
        // The title shows the task content; the bean's name is only sent in the request.
        tvNameTitle.setText(content);
        // The double is concatenated as-is, so a price of 120.0 shows as "120.0元".
        tvPrice.setText(price + "元");
        // Shows the duration in days; 3 becomes "3天".
        tvTime.setText(days + "天");
        tvStartTime.setText(startTime);
        taskId = bean.getTaskId();
        name = bean.getName();
        image = bean.getImages().get(0).getOriginImage();
        employerUserId = bean.getUserId();
        amount = bean.getPrice();
        realAmount = bean.getPrice();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // btn_sign_up, btn_back and tv_work_protocol are the ids the binding class routes
            // here.
            case R.id.btn_sign_up:
                wokerName = etName.getText().toString().trim();
                workerPhone = etPhone.getText().toString().trim();
                // Checks run in order: name, phone present, phone format, agreement. The first
                // failure toasts and returns before any dialog or request.
                if (TextUtils.isEmpty(wokerName)) {
                    T.ss("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(workerPhone)) {
                    T.ss("请输入手机号码");
                    return;
                }
                if (!LMobileInfo.isMobileNO(workerPhone)) {
                    T.ss("手机号码输入错误");
                    return;
                }

                if (!cbAuth.isChecked()) {
                    T.ss("请同意协议");
                    return;
                }
                // The dialog is opened here rather than in doHttp, so doHttp on its own shows no
                // progress, while onResultHandler still dismisses it.
                DialogUtils.showProgressDialog("报名中", this);
                doHttp();
                break;

            case R.id.tv_work_protocol:
                JumpUtils.Companion.startAgreement(mContext, "6");
                break;
        }
    }

    private void doHttp() {
        Log.e(TAG, "doHttp: taskId" + taskId);
        Log.e(TAG, "doHttp: name" + name);
        Log.e(TAG, "doHttp: image" + image);
        Log.e(TAG, "doHttp: wokerName" + wokerName);
        Log.e(TAG, "doHttp: workerPhone" + workerPhone);
        Log.e(TAG, "doHttp: employerUserId" + employerUserId);
        Log.e(TAG, "doHttp: amount" + amount);
        Log.e(TAG, "doHttp: realAmount" + realAmount);
        Log.e(TAG, "doHttp: type" + type);
        // Argument order must match WorkerTaskApplyReq, and amount and realAmount both carry the
        // bean's price.
        WorkerTaskApplyReq reg = new WorkerTaskApplyReq(taskId, name, image, wokerName, workerPhone, employerUserId, amount, realAmount, type);
        String jsonStr = JsonUtils.toJson(reg);
        LReqEntity entity = new LReqEntity("https://api.example/lanhan-interface/lanhan/home/workerTaskApply", null, jsonStr);
        // WORKERTASKAPPLY tags the call; the reply arrives later in onResultHandler.
        agricultureHandler.request(entity, AgricultureHandler.WORKERTASKAPPLY);

    }

    @Override
    public void onResultHandler(LMessage msg, int requestId) {
        // Base handling runs before this screen dismisses the dialog and shows its toasts.
        super.onResultHandler(msg, requestId);
        DialogUtils.dismissProgressDialog();
        if (msg != null && msg.getArg1() == 0) {
            WorkerTaskApplyResp resp = (WorkerTaskApplyResp) msg.getObj();
            // With data, the server message is shown and the screen closes; without data, the same
            // message is shown and the screen stays open.
            if (resp.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1=" + msg.getStr());
                T.ss(msg.getStr());
                finish();
            } else {
                Log.e(TAG, "onResultHandler: msg.getStr()2=" + msg.getStr());
                T.ss(msg.getStr());
            }
        } else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3=" + msg.getStr());
            T.ss(msg.getStr() + "，无权限接单!");
        }
    }
}
