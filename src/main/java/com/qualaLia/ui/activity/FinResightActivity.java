/*
 * Handles registration by phone number with an SMS verification code. One button requests the code
 * and, on success, locks itself behind a 60-second countdown. The register button validates the
 * form and sends the code, phone, MD5 password hash and invite code through a UserHandler. Replies
 * for both requests arrive in onResultHandler, told apart by request code. A successful
 * registration caches the returned user, rebinds the push account, posts LoginSuccessEvent and
 * finishes with RESULT_OK, which the login screen uses to close as well. A date picker and a sex
 * radio group fill in the birthday and sex fields on the form.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LMobileInfo;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.utils.MD5;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.UserBean;
import com.qualaLia.event.LoginSuccessEvent;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.GetAuthCodeReq;
import com.qualaLia.http.request.RegisterReq;
import com.qualaLia.http.response.LoginResp;
import com.qualaLia.utils.CommonUtil;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ServiceLogicUtils;

/**
 * 注册
 */
public class FinResightActivity extends LActivity implements MHandler.OnErroListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "FinResightActivity";
    ImageView btnBack;
    TextView tvTitle;
    EditText edittextPhonenumber;
    EditText edittextPassword;
    EditText edittextPasswordRepeat;
    EditText edittextFinpassword;
    EditText edittextInviteCode;
    ImageView imageviewIcInviteCode;
    EditText edittextAuthcode;
    ImageView imageviewIcAuthcode;
    Button buttonGetAuthcode;
    EditText edittextNickname;
    EditText edittextPersonalSignature;
    TextView edittextSex;
    TextView textviewBirthday;
    ImageView imageviewIcBirthday;
    Button buttonGetBirthday;
    TextView textviewUserProtocol;
    TextView textviewUserProtocolCheck;
    Button buttonRegister;
    RadioGroup radiogroupSex;
    RadioButton radioButtonMale;
    RadioButton radioButtonFemale;
    TextView textviewPolicy;
    View oneDpLine;

    private UserHandler userHandler;

    private String pwd;
    private String fundPwd;
    private String inviteCode;
    private String nickname;
    private String personalSignature;
    /**
     * 1 for male and 2 for female once a radio button is chosen; it stays 0 until then.
     */
    private int sex;
    private String birthday;
    private String validCode;
    private String phone;
    private String PasswordRepeat;
    /**
     * Set to true in initData, and none of the shown code changes it afterwards, so the agreement
     * check in requestRegister passes.
     */
    private Boolean hasAgreeUserProtocol;
    private LSharePreference sp;
    /**
     * Holds only the most recent countdown, which is the one onDestroy cancels.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finresight);
        ButterKnife.bind(this);
        initView();
        // initView runs before initData, which is fine because the listeners it sets only use
        // userHandler and sp later, on a click or a reply.
        initData();
    }

    private void initView() {
        tvTitle.setText("");
        radiogroupSex.setOnCheckedChangeListener(this);
        oneDpLine.setVisibility(View.GONE);

        textviewUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.Companion.startActivityUserAgree(FinResightActivity.this);

            }
        });
        textviewPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.Companion.startActivityPrivacyPolicy(FinResightActivity.this);
            }
        });

    }


    private void initData() {
        userHandler = new UserHandler(this);
        hasAgreeUserProtocol = true;
        sp = LSharePreference.getInstance(this);
    }

    /**
     * Click target for the bound views; each case starts one of the flows below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.button_get_authcode:
                requestGetAuthCode();
                break;
            case R.id.button_get_birthday:
                onYearMonthDayPicker(view);
                break;
            case R.id.button_register:
                requestRegister();
                break;
        }
    }

    /**
     * The phone is read without trimming here, so "13800000000 " (12 characters) fails the length
     * check, while requestRegister trims first. The only checks are non-empty and exactly 11
     * characters; LMobileInfo.isMobileNO is not used on this path.
     */
    private void requestGetAuthCode() {
        CommonUtil.closeBoard(this);
        String phone = edittextPhonenumber.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            T.ss("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }

        showProgressDialog("请求中...");

        String json = JsonUtils.toJson(new GetAuthCodeReq(phone,
                "AUTH_CODE_KEY_PLACEHOLDER"));
        LReqEntity reqEntity = new LReqEntity("https://app.example/interface/user/queryValidCode", null, json);
        // Tagged with CODE so that onResultHandler starts the countdown only for this reply.
        userHandler.request(reqEntity, UserHandler.CODE);
    }

    /**
     * Reads every field first and then validates in order: phone empty, length not 11, phone
     * rejected by LMobileInfo.isMobileNO, password empty, password different from the repeat,
     * agreement, and verification code empty. The first failure shows its message and returns
     * before any request is sent.
     */
    private void requestRegister() {
        CommonUtil.closeBoard(this);

        phone = edittextPhonenumber.getText().toString().trim();
        pwd = edittextPassword.getText().toString().trim();
        fundPwd = edittextFinpassword.getText().toString().trim();
        inviteCode = edittextInviteCode.getText().toString().trim();
        nickname = edittextNickname.getText().toString();
        personalSignature = edittextPersonalSignature.getText().toString();
        edittextSex.getText().toString().trim();
        birthday = textviewBirthday.getText().toString();
        validCode = edittextAuthcode.getText().toString().trim();

        PasswordRepeat = edittextPasswordRepeat.getText().toString().trim();
        //校验phone
        if (TextUtils.isEmpty(phone)) {
            T.ss("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        if (!LMobileInfo.isMobileNO(phone)) {
            T.ss("手机号码输入错误");
            return;
        }
        //校验pwd
        if (TextUtils.isEmpty(pwd)) {
            T.ss("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            T.ss("请输入密码");
            return;
        }
        // The comparison uses both values after trimming, so "abc " and "abc" count as matching.
        if (!pwd.equals(PasswordRepeat)) {
            T.ss("密码不一致");
            return;
        }

        if (!hasAgreeUserProtocol) {
            T.ss("注册需同意《用户协议》");
            return;
        }
        if (TextUtils.isEmpty(validCode)) {
            T.ss("请输入验证码");
            return;
        }

        //注册
        showProgressDialog("请求中...");
        String json = JsonUtils.toJson(new RegisterReq(validCode,phone,
                MD5.computeOnce(pwd),inviteCode));
        LReqEntity reqEntity = new LReqEntity("https://app.example/interface/user/regisiter", null, json);
        // Tagged with REGISTER so that onResultHandler runs the success steps only for this reply.
        userHandler.request(reqEntity, UserHandler.REGISTER);
    }

    @Override
    public void onResultHandler(LMessage result, int requestCode) {
        super.onResultHandler(result, requestCode);
        dismissProgressDialog();
        if (requestCode == UserHandler.CODE) {    //请求验证码
            // A null result on the code path dismisses the dialog but shows no message.
            if (result != null && result.getArg1() == 0) {
                T.ss("验证码已发送至手机，请注意查收。");
                showCountDown();
            } else if (result != null) {
                T.ss(result.getStr());
            }
        } else if (requestCode == UserHandler.REGISTER) {    //注册
            if (result != null && result.getArg1() == 0) {
                // Caching and the push rebind start before finish, and the rebind then finishes
                // later through its own callbacks.
                setUserInfoToCache(result);
                EBUtils.Companion.post(new LoginSuccessEvent());
                T.ss("注册成功");

                // RESULT_OK is what FinLoginActivity.onActivityResult checks for request code 1
                // before closing itself.
                setResult(RESULT_OK);
                finish();
                T.ss(result.getStr());
            } else if (result != null) {
                T.ss(result.getStr());
            }
        }
    }

    private void showCountDown() {
        // Runs for 60,000 ms with a tick every 1,000 ms. Integer division floors the seconds, so a
        // tick with 59,400 ms left shows "59秒". The button stays unclickable until onFinish sets
        // the retry text.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                buttonGetAuthcode.setText((millisUntilFinished / 1000) + "秒");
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

    private void setUserInfoToCache(LMessage result) {
        // Assumes a successful registration reply carries a LoginResp, the same response type the
        // login screen reads.
        LoginResp loginResp = (LoginResp)result.getObj();
        UserBean bean = loginResp.data;

        bindPush(bean.getUserId());

        phone = edittextPhonenumber.getText().toString();
        // The cached user comes from ServiceLogicUtils here, not from the per-key preference
        // writes the login screen uses.
        ServiceLogicUtils.Companion.setUserInfo(this,bean);
    }

    /**
     * The new account is bound only inside the unbind success callback. If unbind fails, only the
     * failure is logged and no bind is attempted.
     */
    private void bindPush(String userId) {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
// 解绑
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // 解绑成功，重新绑定
                pushService.bindAccount(userId, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("CloudPushService", "绑定成功, s:" + s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Log.e("CloudPushService", "绑定失败，s:" + s + ", s1:" + s1);
                    }
                });
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("CloudPushService", "解绑失败，s:" + s + ", s1:" + s1);
            }
        });
    }

    /**
     * Every exit from this screen, including the one after a successful registration, plays
     * fade_in with push_bottom_out, the reverse of the push_bottom_in used when login opens it.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.push_bottom_out);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the auth-code button after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void work4Error(int requestCode) {
        dismissProgressDialog();

    }

    /**
     * 时间选择器
     *
     * @param view
     */
    public void onYearMonthDayPicker(View view) {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2019, 5, 30);
        picker.setRangeStart(1940, 1, 1);
        picker.setSelectedItem(1993, 5, 15);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Toast.makeText(FinResightActivity.this, year + "-" + month + "-" + day, Toast.LENGTH_SHORT).show();
                textviewBirthday.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel handler builds the title from the value that just moved plus the
                // other two current selections, so the title tracks the date while scrolling.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Reads the buttons' states rather than the checked id, so the last true check decides sex
        // and the label.
        if (radioButtonFemale.isChecked()) {
            sex = 2;
            edittextSex.setText("女");
        }
        if (radioButtonMale.isChecked()) {
            sex = 1;
            edittextSex.setText("男");
        }

    }

    private void doHttp() {
    }
}
