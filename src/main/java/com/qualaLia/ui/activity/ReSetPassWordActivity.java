/*
 * Lets a user reset a password by phone number in two round trips: first request a verification
 * code, then submit the code and a new password. Clicks come into onViewClicked and are dispatched
 * by view id to requestGetAuthCode or findPwdReq. Each of these checks the input, shows a progress
 * dialog and sends a request through UserHandler tagged CODE or RESET. onResultHandler closes the
 * dialog and, by that tag, starts a 60-second resend countdown or finishes the screen. The
 * countdown timer is the one piece of state shared across calls and is cancelled in onDestroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.utils.JsonUtils;
import com.cyrevan.utils.MD5;
import com.qualaLia.R;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.FindPwdReq;
import com.qualaLia.http.request.GetAuthCodeReq;
import com.qualaLia.utils.CommonUtil;

/**
 * 找回密码界面
 */
public class ReSetPassWordActivity extends LActivity {
    private UserHandler userHandler;
    EditText edittextPhonenumber;
    EditText edittextAuthcode;
    Button buttonGetAuthcode;
    EditText edittextPassword;
    EditText edittextPasswordRepeat;
    ImageView btnBack;
    TextView tvTitle;
    /**
     * Null until the first code request succeeds; it is kept so onDestroy can stop ticks that
     * would otherwise touch the views of a destroyed activity.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The activity is registered here and removed in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The handler takes this activity, whose onResultHandler receives the results of both
        // requests.
        userHandler = new UserHandler(this);
    }

    private void initView() {
        tvTitle.setText("重设密码");
    }

    /**
     * The button_register id triggers the password reset, not a registration.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.button_get_authcode:
                requestGetAuthCode();
                break;

            case R.id.button_register:
                findPwdReq();
                break;
            default:
                break;
        }
    }

    private void findPwdReq() {
        CommonUtil.closeBoard(this);
        String phoneNumber = edittextPhonenumber.getText().toString().trim();
        String code = edittextAuthcode.getText().toString().trim();
        String passWord = edittextPassword.getText().toString().trim();
        String confirmPWD = edittextPasswordRepeat.getText().toString().trim();

        // Checks stop at the first empty field, in screen order, so the user sees one message at a
        // time. All values are trimmed first, so spaces around a password are dropped.
        if (TextUtils.isEmpty(phoneNumber)) {
            T.ss("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.ss("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            T.ss("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPWD)) {
            T.ss("请再次输入密码");
            return;
        } else if (!confirmPWD.equals(passWord)) {
            T.ss("请确保两次输入密码一致");
            return;
        }
        showProgressDialog("请求中...");
        // Only the MD5 digest of the new password is placed in the request body.
        String md5Pwd = MD5.computeOnce(passWord);
        FindPwdReq findPwdReq = new FindPwdReq(phoneNumber, md5Pwd, code);
        String json = JsonUtils.toJson(findPwdReq);
        LReqEntity entity = new LReqEntity("https://app.backend.example/lanhan-interface/user/resetPwd", null, json);
        userHandler.request(entity, UserHandler.RESET);
    }

    private void requestGetAuthCode() {
        CommonUtil.closeBoard(this);//关闭软键盘
        String phoneNumber = edittextPhonenumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            T.ss("请输入手机号码");
            return;
        }
        // Only the length is checked, so any 11-character input passes, digits or not.
        if (phoneNumber.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        if (phoneNumber.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        showProgressDialog("请求中...");
        GetAuthCodeReq authCodeReq = new GetAuthCodeReq(phoneNumber, "YOUR_AUTH_CODE_KEY");
        String json = com.qualaLia.utils.JsonUtils.toJson(authCodeReq);
        LReqEntity entity = new LReqEntity("https://app.backend.example/lanhan-interface/user/queryValidCode", null, json);
        userHandler.request(entity, UserHandler.CODE);
    }

    private void showCountDown() {
        // Counts down 60 s in 1 s steps; for example, 42,300 ms left shows 42秒 because integer
        // division drops the remainder.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                buttonGetAuthcode.setText(millisUntilFinished / 1000 + "秒");
                // The button is kept unclickable on each tick so no second code request can start
                // during the countdown.
                buttonGetAuthcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                buttonGetAuthcode.setText("重新获取");
                buttonGetAuthcode.setClickable(true);
            }
        };
        timer.start();
    }


    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        // The dialog is dismissed before the switch so it closes for every result, success or
        // failure.
        dismissProgressDialog();
        switch (requestCode) {
            case UserHandler.CODE:
                if (msg != null && msg.getArg1() == 0) {
                    T.ss("验证码已发送至手机，请注意查收。");
                    // The countdown begins only after the server accepts the request, not when the
                    // button is pressed.
                    showCountDown();
                } else if (msg != null) {
                    T.ss(msg.getStr());
                }
                break;
            case UserHandler.RESET:
                if (msg != null && msg.getArg1() == 0) {
                    T.ss("密码重置成功");
                    finish();
                } else if (msg != null) {
                    T.ss(msg.getStr());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        ActivityUtils.getInstance().popActivity(this);
    }
}
