/*
 * Serves two forms, chosen by the setting_type extra. With 0 it binds or resets the phone number
 * using an SMS code; with any other value it sets a payment password, which also needs the code
 * and two matching entries. Clicks go through onClick to a validator that stops with a toast at
 * the first bad field, or else shows a progress dialog and sends a JSON request through
 * UserHandler tagged CODE, BIND_PHONE or FIND_FIN_PWD. onResultHandler receives the replies,
 * closes the dialog, starts the resend countdown or stores a success flag and finishes.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.utils.JsonUtils;
import com.cyrevan.utils.MD5;
import com.qualaLia.R;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.FindPwdReq;
import com.qualaLia.http.request.GetAuthCodeReq;
import com.qualaLia.utils.CommonUtil;

/**
 * Description: 绑定手机号 / 设置支付密码
 */

public class SettingOtherActivity extends LActivity implements View.OnClickListener {

    private EditText phoneNumberEditText;
    private EditText authCodeEditText,passwordEditText,passwordEditText1;
    private ImageView btn_back,findBack;
    private TextView tv_edit,tv_title,tvTitle;
    private Button getAuthCodeButton;
    private Button registerButton;
    private UserHandler userHandler;
    private LSharePreference sp;
    private CountDownTimer countDownTimer;
    private int type;//类型，0：绑定手机，1：设置支付密码
    private LinearLayout tagLayout;

    @Override
    protected void onLCreate(Bundle saveInstanceState) {

        setContentView(R.layout.activity_setting_other);
        // The activity is registered with ActivityUtils here and removed in onDestroy, so each
        // push is paired with a pop.
        ActivityUtils.getInstance().pushActivity(this);
        initView();
        initTitleBar();
    }

    private void initView() {
        // A missing extra defaults to 0, the phone form; any other value takes the payment
        // password branch everywhere type is tested.
        type = getIntent().getIntExtra("setting_type",0);
        sp = LSharePreference.getInstance(this);
        userHandler = new UserHandler(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        phoneNumberEditText = (EditText) findViewById(R.id.edittext_phonenumber);
        authCodeEditText = (EditText) findViewById(R.id.edittext_authcode);
        passwordEditText = (EditText) findViewById(R.id.edittext_password);
        passwordEditText1 = (EditText) findViewById(R.id.edittext_password1);
        registerButton = (Button) findViewById(R.id.button_register);
        getAuthCodeButton = (Button) findViewById(R.id.button_get_authcode);
        tagLayout = (LinearLayout) findViewById(R.id.tag_layout);
        registerButton.setOnClickListener(this);
        getAuthCodeButton.setOnClickListener(this);

        // Both modes use the same layout; only the title text and the visibility of tagLayout
        // change.
        if (type == 0){
            tvTitle.setText("绑定或重置手机号");
            tagLayout.setVisibility(View.GONE);
        }else {
            tvTitle.setText("设置支付密码");
            tagLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initTitleBar() {
        btn_back = (ImageView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        tv_edit = (TextView) this.findViewById(R.id.tv_edit);
        tv_edit.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;

            case R.id.button_register:
                if (type == 0){
                    //校验
                    findPhoneReq();
                }else{
                    // Setting a password needs a bound phone. When isbind_phone is 0, it opens a
                    // new instance of this screen in phone mode instead of sending the request,
                    // and this instance stays open underneath.
                    if (sp.getInt("isbind_phone") == 0){
                        com.ZalvoLix.widget.T.ss("请先绑定手机号码");
                        Intent intent = new Intent(this,SettingOtherActivity.class);
                        intent.putExtra("setting_type", 0);
                        startActivity(intent);
                    }else{
                        findPwdReq();
                    }
                }
                break;
            case R.id.button_get_authcode:
                requestGetAuthCode();
                break;
        }
    }

    /**
     * 绑定手机
     */
    private void findPhoneReq() {
        CommonUtil.closeJp(SettingOtherActivity.this);
        String phoneNumber = phoneNumberEditText.getText().toString().trim();
        String authCode = authCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)){
            com.ZalvoLix.widget.T.ss("请输入手机号码");
            return;
        }
        // Only the length is checked after trimming: any 11-character entry passes, and a
        // 10-character entry gets the correct-number toast.
        if (phoneNumber.length() != 11){
            com.ZalvoLix.widget.T.ss("请输入正确的手机号码");
            return;
        }
        if(TextUtils.isEmpty(authCode)){
            com.ZalvoLix.widget.T.ss("请输入验证码");
            return;
        }
        // The dialog stays up until onResultHandler dismisses it when the reply for this request
        // arrives.
        showProgressDialog("请求中");
        // The two-argument FindPwdReq carries only the phone and the code; the password form uses
        // the three-argument constructor.
        FindPwdReq findPwdReq = new FindPwdReq(phoneNumber,authCode);
        String json = JsonUtils.toJson(findPwdReq);
        LReqEntity entity = new LReqEntity("https://api.example/app-interface/user/bindResetMobile", null, json);
        userHandler.request(entity, UserHandler.BIND_PHONE);
    }

    /**
     * 设置支付密码
     */
    private void findPwdReq() {
        CommonUtil.closeJp(SettingOtherActivity.this);
        String phoneNumber = phoneNumberEditText.getText().toString().trim();
        String authCode = authCodeEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        String password1 = passwordEditText1.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)){
            com.ZalvoLix.widget.T.ss("请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(authCode)){
            com.ZalvoLix.widget.T.ss("请输入验证码");
            return;
        }


        if (TextUtils.isEmpty(password)){
            com.ZalvoLix.widget.T.ss("支付密码不能为空");
            return;
        }

        // Checks run in order and stop at the first failure. Length is counted after trimming, so
        // a 5-character password is rejected and six or more pass; no upper bound or character
        // rule is applied here.
        if (password.length() < 6){
            com.ZalvoLix.widget.T.ss("支付密码不能少于六位");
            return;
        }

        if (TextUtils.isEmpty(password1)){
            com.ZalvoLix.widget.T.ss("确认支付密码不能为空");
            return;
        }


        if (!password.equals(password1)){
            com.ZalvoLix.widget.T.ss("两次输入的支付密码不一致");
            return;
        }
        showProgressDialog("请求中");
        // The request carries MD5.computeOnce(password) rather than the typed text, and the
        // confirmation field serves only the equality check above.
        FindPwdReq findPwdReq = new FindPwdReq(phoneNumber,MD5.computeOnce(password),authCode);
        String json = JsonUtils.toJson(findPwdReq);
        LReqEntity entity = new LReqEntity("https://api.example/app-interface/user/setFundPwd", null, json);
        userHandler.request(entity, UserHandler.FIND_FIN_PWD);
    }

    /**
     * 请求验证码
     */
    private void requestGetAuthCode() {
        CommonUtil.closeJp(SettingOtherActivity.this);
        String phoneNumber = phoneNumberEditText.getText().toString();
        String codeType;
        if (TextUtils.isEmpty(phoneNumber)){
            com.ZalvoLix.widget.T.ss("请输入手机号码");
            return;
        }
        // The mode alone decides the codeType string sent with the request; the value is passed
        // through unchanged.
        if (type == 0){
            codeType = "2";
        }else {
            codeType = "951plk951";
        }
        showProgressDialog("请求中");
        GetAuthCodeReq getAuthCodeReq = new GetAuthCodeReq(phoneNumber,codeType);
        String json = JsonUtils.toJson(getAuthCodeReq);
        LReqEntity entity = new LReqEntity("https://api.example/app-interface/user/queryValidCode", null, json);
        userHandler.request(entity, UserHandler.CODE);
    }

    /**
     * Called only after the server confirms the code was sent. It counts 60 seconds in 1-second
     * ticks and labels the button with whole seconds left, so millisUntilFinished of 59400 shows
     * 59. The button stays unclickable until onFinish restores it.
     */
    private void showCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCodeButton.setText(millisUntilFinished / 1000 + "秒");
                getAuthCodeButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                getAuthCodeButton.setText("重新获取");
                getAuthCodeButton.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onResultHandler(LMessage obj, int requestCode) {
        super.onResultHandler(obj, requestCode);
        // Every reply closes the progress dialog first. A null message then matches no success or
        // error branch and shows no toast.
        dismissProgressDialog();
        switch (requestCode) {
            case UserHandler.CODE:
                // An arg1 of 0 counts as success; any other value shows the reply's message text.
                if (obj != null && obj.getArg1() == 0) {
                    com.ZalvoLix.widget.T.ss("验证码已发送至手机，请注意查收。");
                    showCountDown();
                } else if (obj != null) {
                    com.ZalvoLix.widget.T.ss(obj.getStr());
                }
                break;
            case UserHandler.BIND_PHONE:
                if (obj != null && obj.getArg1() == 0){
                    // This stored flag lets the password form skip its bind-first redirect the
                    // next time.
                    sp.setInt("isbind_phone",1);
                    com.ZalvoLix.widget.T.ss("手机号码绑定成功");
                    finish();
                }else if (obj != null){
                    com.ZalvoLix.widget.T.ss(obj.getStr());
                }
                break;
            case UserHandler.FIND_FIN_PWD:
                if (obj != null && obj.getArg1() == 0){
                    // has_FundPwd is only written here; nothing in this screen reads it.
                    sp.setInt("has_FundPwd",1);
                    com.ZalvoLix.widget.T.ss("支付密码设置成功");
                    finish();
                }else if (obj != null){
                    com.ZalvoLix.widget.T.ss(obj.getStr());
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button of a destroyed activity. The
        // timer is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ActivityUtils.getInstance().popActivity(this);
    }
}
