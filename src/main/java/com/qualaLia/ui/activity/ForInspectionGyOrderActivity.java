/*
 * Shows an order confirmation for a task passed in the intent, collects the worker's name and
 * phone, and submits an employ request as JSON. initData copies the bean into the display views
 * and into the request fields taskId through realAmount. onViewClicked validates the inputs and
 * the agreement checkbox before calling doHttp. The reply arrives in onResultHandler, which closes
 * the screen when the returned data is non-null. expertName and expertPhone are shared between
 * these steps and are overwritten from the text inputs on every submit attempt.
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
import com.qualaLia.http.request.EmployExpertReq;
import com.qualaLia.http.response.EmployExpertResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

/**
 * 雇佣专家订单确认
 */
public class ForInspectionGyOrderActivity extends LActivity {
    private static final String TAG = "ForInspectionGyOrderAc";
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
    ShopWorkTaskInfoBean bean;
    private LSharePreference sp;
    String imageurl;
    String startTime;
    int days;
    double price;
    String content;


    private AgricultureHandler agricultureHandler;

    /**
     * Request fields are filled once in initData; only expertName and expertPhone change
     * afterwards, when submit is pressed.
     */
    String taskId;
    String name;
    String image;
    String expertName;
    String expertPhone;
    String employerUserId;
    double amount;
    double realAmount;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gy_order);
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // writes into them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单确认");
        // Callers must put a ShopWorkTaskInfoBean under "bean"; it is dereferenced below without a
        // null check.
        bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");
        // Only the first image is used; with a null or empty list imageurl stays null and is
        // passed to loadImg as is.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            imageurl = bean.getImages().get(0).getOriginImage();
        }
        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content = bean.getContent();
        tvNameTitle.setText(bean.getName());
        // String.valueOf on a double keeps the decimal, so a price of 120 shows as "120.0".
        tvPrice.setText(String.valueOf(price));
        tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
        LanHanUtils.loadImg(imageurl, imageView);


        taskId = bean.getTaskId();
        name = bean.getName();
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            image = bean.getImages().get(0).getOriginImage();
        }
        // The stored name and phone prefill the request, but each submit replaces both with the
        // trimmed text from etName and etPhone.
        expertName = sp.getString("user_name");
        expertPhone = sp.getString("user_phone_number");
        employerUserId = bean.getUserId();
        // amount and realAmount both take the task price, so the request carries the same value
        // twice.
        amount = bean.getPrice();
        realAmount = bean.getPrice();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_hire_payment:
                // Values are stored into the fields before validation so doHttp reads them. The
                // checks run in order: name, phone, phone format, agreement. The first failure
                // shows a toast and returns, so doHttp runs only when all four pass.
                expertName = etName.getText().toString().trim();
                expertPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(expertName)) {
                    T.ss("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(expertPhone)) {
                    T.ss("请输入手机号码");
                    return;
                }
                if (!LMobileInfo.isMobileNO(expertPhone)) {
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
                // Opens the agreement screen with the code "9" when the protocol link is tapped.
                JumpUtils.Companion.startAgreement(mContext, "9");
                break;
        }
    }

    public void doHttp() {
        // The dialog opened here is dismissed in onResultHandler.
        showProgressDialog("提交订单中");
        Log.e(TAG, "doHttp: taskId"+taskId );
        Log.e(TAG, "doHttp: name"+name );
        Log.e(TAG, "doHttp: image"+image );
        Log.e(TAG, "doHttp: expertName"+expertName );
        Log.e(TAG, "doHttp: expertPhone"+expertPhone );
        Log.e(TAG, "doHttp: employerUserId"+employerUserId );
        Log.e(TAG, "doHttp: amount"+amount );
        Log.e(TAG, "doHttp: realAmount"+realAmount );
        // Arguments must follow EmployExpertReq's constructor order; amount and realAmount come
        // last.
        EmployExpertReq req = new EmployExpertReq(taskId,name,image,expertName,expertPhone,employerUserId,amount,realAmount);

        String jsonStr = JsonUtils.toJson(req);
        Log.e(TAG, "doHttp: jsonStr="+jsonStr );
        // The request is tagged with EMPLOYEXPERT; its result is expected back in onResultHandler.
        agricultureHandler.request(new LReqEntity("https://app.example/api-interface/app/home/employExpert", null, jsonStr), AgricultureHandler.EMPLOYEXPERT);
    }

    @Override
    public void onResultHandler(LMessage msg, int actionId) {
        // The dialog is dismissed on every outcome, including a null message.
        dismissProgressDialog();
        // An arg1 of 0 marks success. actionId is not consulted, and the object is cast to
        // EmployExpertResp. Non-null data shows a toast and finishes; otherwise the message string
        // is shown instead.
        if (msg != null && msg.getArg1() == 0) {
            EmployExpertResp resp = (EmployExpertResp) msg.getObj();
            if (resp.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1="+msg.getStr() );
                T.ss("雇佣订单提交成功");
                finish();
            }else {
                Log.e(TAG, "onResultHandler: msg.getStr()2="+msg.getStr() );
                T.ss(msg.getStr());
            }
        } else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3="+msg.getStr() );
            T.ss(msg.getStr());
        }
    }
}
