/*
 * Shows an order form for one design task and submits a sign-up for it. initData reads the
 * ShopWorkTaskInfoBean passed as the "bean" extra, shows its first image, content, price, days and
 * start time, and copies the fields the request needs into instance fields. The sign-up click
 * checks name, phone and agreement in turn. Only then does doHttp send a DesignerTaskApplyReq
 * built from those fields and the typed contact details. onResultHandler closes the progress
 * dialog and shows the server message as a toast.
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
import com.qualaLia.http.request.DesignerTaskApplyReq;
import com.qualaLia.http.response.DesignerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

public class GardenDesignZxgOrderActivity extends LActivity {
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

    /**
     * Request fields; initData fills most of them, and the sign-up click fills expertName and
     * expertPhone just before doHttp reads them.
     */
    String imageurl, startTime, content, expertName, expertPhone, image, taskId, employerUserId, name;
    int days;
    /**
     * amount and realAmount both take the task price, so the request sends the same value twice.
     */
    double price, amount, realAmount;
    AgricultureHandler agricultureHandler;
    ShopWorkTaskInfoBean bean;
    private static final String TAG = "ZxgOrderActivity";

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_garden_design_zxg_order);
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单");

        // Needs a non-null bean with at least one image, because the first image is read right
        // after.
        bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");

        // The original image of the first entry serves both for display and as the request's image
        // field.
        imageurl = bean.getImages().get(0).getOriginImage();
        startTime = bean.getStartTime();

        days = bean.getDays();

        price = bean.getPrice();
        content = bean.getContent();

        LanHanUtils.loadImg(imageurl, imageView);
        tvNameTitle.setText(content);
        tvPrice.setText(price + "元");
        // Days are shown with a 天 suffix, so 7 shows as "7天".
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
            case R.id.tv_work_protocol:
                // Opens the agreement screen through JumpUtils, passing the code "10".
                JumpUtils.Companion.startAgreement(mContext,"10");

                break;
            case R.id.btn_sign_up:
                // Both inputs are trimmed, so a name made only of spaces counts as empty.
                expertName = etName.getText().toString().trim();
                expertPhone = etPhone.getText().toString().trim();
                // The checks run in order and stop at the first failure with a toast: empty name,
                // empty phone, a phone that LMobileInfo.isMobileNO rejects, then an unchecked
                // agreement box.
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
        }
    }

    private void doHttp() {
          // onResultHandler closes the progress dialog shown here.
          DialogUtils.showProgressDialog("报名中...", this);
          // Writes every request field to the log at error level under TAG.
          Log.e(TAG, "doHttp: taskId"+taskId);
        Log.e(TAG, "doHttp: name"+name);
        Log.e(TAG, "doHttp: image"+image);
        Log.e(TAG, "doHttp: expertName"+expertName);
        Log.e(TAG, "doHttp: expertPhone"+expertPhone);
        Log.e(TAG, "doHttp: employerUserId"+employerUserId);
        Log.e(TAG, "doHttp: amount"+amount);
        Log.e(TAG, "doHttp: realAmount"+realAmount);
        // The eight values go in the order the DesignerTaskApplyReq constructor takes them.
        String json = JsonUtils.toJson(new DesignerTaskApplyReq(taskId, name, image, expertName, expertPhone, employerUserId, amount, realAmount));
        agricultureHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/home/designerTaskApply", null, json), AgricultureHandler.DESIGNERTASKAPPLY);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        DialogUtils.dismissProgressDialog();
        // An arg1 of 0 marks success; whether or not data is present, the toast shows the same
        // server text, and only the log line differs.
        if (msg != null && msg.getArg1() == 0) {
            DesignerTaskApplyResp resp = (DesignerTaskApplyResp) msg.getObj();
            if (resp.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1="+msg.getStr());
                T.ss(msg.getStr());
            } else {
                Log.e(TAG, "onResultHandler: msg.getStr()2="+msg.getStr());
                T.ss(msg.getStr());
            }


        } else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3="+msg.getStr());
            // On failure the server text is followed by a fixed note saying there is no permission
            // to take the order.
            T.ss(msg.getStr()+"，无权限接单!");
        }
    }
}
