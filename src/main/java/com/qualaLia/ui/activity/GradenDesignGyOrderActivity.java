/*
 * Confirms a hire order for a design task passed in the intent extra "bean". initData shows the
 * task and copies its id, name, first image, owner and price into the fields the request needs.
 * Pressing the hire button checks the name, the phone, the phone format and the agreement box in
 * that order, stopping at the first failure with a toast. Only then does doHttp post an
 * EmployDesignerReq. onResultHandler closes the progress dialog that doHttp opened and finishes
 * the screen only when the reply carries data.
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
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.EmployDesignerReq;
import com.qualaLia.http.response.EmployDesignerResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

public class GradenDesignGyOrderActivity extends LActivity {

    private static final String TAG = "GradenDesignGyOrderAc";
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
    /**
     * This is the task chosen on the previous screen, and initData copies every request field
     * below from it.
     */
    ShopWorkTaskInfoBean bean;
    String imageurl;
    String startTime;
    int days;
    double price;
    String content;

    String employerName;
    String employerPhone;
    String taskId;
    String name;
    String image;
    String expertUserId;
    double amount;
    double realAmount;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_graden_design_gy_order);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单确认");

        bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");
        // Only the first image's origin URL is used. When the list has no images, imageurl stays
        // null and is passed on as null to loadImg and to the request.
        if (bean != null && bean.getImages().size() > 0) {
            imageurl = bean.getImages().get(0).getOriginImage();
        }
        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content = bean.getContent();

        tvNameTitle.setText(bean.getName());
        tvPrice.setText(String.valueOf(price));
        tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
        LanHanUtils.loadImg(imageurl, imageView);

        taskId = bean.getTaskId();
        name = bean.getName();
        image = imageurl;
        expertUserId = bean.getUserId();
        // amount and realAmount both take the task price. For example, a price of 200.0 sends
        // 200.0 for each.
        amount = bean.getPrice();
        realAmount = bean.getPrice();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_hire_payment:
                // Inputs are trimmed before the checks, so a name made only of spaces counts as
                // empty and is rejected.
                employerName = etName.getText().toString().trim();
                employerPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(employerName)) {
                    com.ZalvoLix.widget.T.ss("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(employerPhone)) {
                    com.ZalvoLix.widget.T.ss("请输入手机号码");
                    return;
                }
                // A non-empty phone must also pass LMobileInfo.isMobileNO, otherwise no request is
                // sent.
                if (!LMobileInfo.isMobileNO(employerPhone)) {
                    com.ZalvoLix.widget.T.ss("手机号码输入错误");
                    return;
                }
                if (!cbAuth.isChecked()) {
                    com.ZalvoLix.widget.T.ss("请同意协议");
                    return;
                }
                // Reached only when all four checks pass.
                doHttp();
                break;
            case R.id.tv_work_protocol:
                JumpUtils.Companion.startAgreement(mContext, "11");
                break;
            default:
                break;
        }
    }

    public void doHttp() {
        // The dialog stays up until onResultHandler, which dismisses it for any reply. The reply
        // arrives with requestCode EMPLOYDESIGNER.
        showProgressDialog("提交订单中");
        // Logs each request field, then the JSON body, before sending.
        Log.e(TAG, "doHttp: taskId" + taskId);
        Log.e(TAG, "doHttp: name" + name);
        Log.e(TAG, "doHttp: image" + image);
        Log.e(TAG, "doHttp: employerName" + employerName);
        Log.e(TAG, "doHttp: employerPhone" + employerPhone);
        Log.e(TAG, "doHttp: expertUserId" + expertUserId);
        Log.e(TAG, "doHttp: amount" + amount);
        Log.e(TAG, "doHttp: realAmount" + realAmount);
        EmployDesignerReq requestBean = new EmployDesignerReq(taskId, name, image, employerName, employerPhone, expertUserId, amount, realAmount);
        String jsonStr = JsonUtils.toJson(requestBean);
        Log.e(TAG, "doHttp: jsonStr=" + jsonStr);
        agricultureHandler.request(new LReqEntity("https://api.lanhan.example/lanhan-interface/lanhan/home/employDesigner", null, jsonStr), AgricultureHandler.EMPLOYDESIGNER);

    }

    @Override
    public void onResultHandler(LMessage msg, int

            requestCode) {
        dismissProgressDialog();
        // Success needs arg1 equal to 0 and non-null data inside the response, and then the screen
        // closes after a toast. Any other reply toasts the server message and keeps the form open
        // for another try. A null msg only closes the dialog.
        if (msg != null && msg.getArg1() == 0) {
            EmployDesignerResp data = (EmployDesignerResp) msg.getObj();
            if (data.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1=" + msg.getStr());
                com.ZalvoLix.widget.T.ss("雇佣订单提交成功");
                finish();
            } else {
                Log.e(TAG, "onResultHandler: msg.getStr()2=" + msg.getStr());
                com.ZalvoLix.widget.T.ss(msg.getStr());
            }
        } else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3=" + msg.getStr());
            com.ZalvoLix.widget.T.ss(msg.getStr());
        }

    }
}
