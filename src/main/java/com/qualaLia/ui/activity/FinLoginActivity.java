/*
 * Drives the phone-and-password login screen. Taps reach onViewClicked through the generated view
 * binding, and the login button runs checkLogin and then doHttp, which sends the phone number and
 * an MD5 hash of the password through a UserHandler. The reply comes back to onResultHandler. On
 * success it copies the returned UserBean into LSharePreference keys and SPState, broadcasts
 * BROADCAST_LOGIN_SUCCESS and finishes with RESULT_OK. A registration screen opened from here for
 * request code 1 closes this screen too when it returns RESULT_OK.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.cyrevan.utils.MD5;
import com.qualaLia.R;
import com.qualaLia.entity.UserBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.LoginReq;
import com.qualaLia.http.response.LoginResp;
import com.qualaLia.sp.SPState;
import com.qualaLia.utils.JsonUtils;

import io.rong.imkit.RongIM;

public class FinLoginActivity extends LActivity implements View.OnClickListener, MHandler.OnErroListener {
    private static final String TAG = "FinLoginActivity";
    ImageView btnBack;
    TextView tvTitle;
    EditText number;
    EditText password;
    Button loginBtn;
    TextView tvResight;
    TextView forgetPassword;
    ImageView shareWeixin;
    View oneDpLine;
    private LSharePreference sp;
    /**
     * Filled by checkLogin and read by doHttp, so checkLogin must run first for the request to
     * carry the current input.
     */
    String phoneNum;
    String pwd;

    /**
     * Created in initData and shared by the login request and its result callbacks; any request
     * made before initData runs would fail.
     */
    private UserHandler userHandler;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finlogin);
        ButterKnife.bind(this);
        initData();
        initView();

        // Drops any current RongIM connection each time this screen is created.
        RongIM.getInstance().disconnect();
    }

    private void initData() {
        userHandler = new UserHandler(this);
        // Routes request errors to work4Error, which only closes the progress dialog.
        userHandler.setOnErroListener(this);
        sp = LSharePreference.getInstance(this);
    }

    private void initView() {
        tvTitle.setText("登录");
        oneDpLine.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used only for the registration screen. That screen sets RESULT_OK
        // after a successful registration, so login closes as well and the user is not sent back
        // to it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Validates the trimmed input in a fixed order and stops at the first failure: empty phone
     * (focus moves to the phone field), a phone rejected by LMobileInfo.isMobileNO, then empty
     * password (focus moves to the password field). A password of only spaces trims to "" and
     * counts as empty.
     */
    private boolean checkLogin() {
        phoneNum = number.getText().toString().trim();
        pwd = password.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            T.ss("账号不能为空");
            number.requestFocus();
            return false;
        } else if (!LMobileInfo.isMobileNO(phoneNum)) {
            T.ss("手机号码输入错误");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            T.ss("密码不能为空");
            password.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    private void doHttp() {
        Log.e(TAG, "doHttp: logining");
        // Only the MD5 hash of the trimmed password goes into the request; the plain password is
        // never put in the JSON body.
        LoginReq loginReq = new LoginReq(phoneNum,MD5.computeOnce(pwd));
        String json = JsonUtils.toJson(loginReq);

        LReqEntity reqEntity = new LReqEntity("https://app.example/interface/user/login",
                null, json);

        // The LOGIN code is passed back to onResultHandler and work4Error, and that is how they
        // tell this reply apart.
        userHandler.request(reqEntity, UserHandler.LOGIN);
        showProgressDialog("正在登录...");
    }

    @Override
    public void onResultHandler(LMessage result, int requestCode) {
        super.onResultHandler(result, requestCode);
        // The dialog is dismissed for every reply, whether or not it is a login reply.
        dismissProgressDialog();
        if(requestCode == UserHandler.LOGIN) {
            // An arg1 of 0 is the only case handled as success; a null result falls through to the
            // failure message.
            if (result != null && result.getArg1() == 0) {
                Log.e(TAG, "onResultHandler: ");
                // The cast assumes a successful LOGIN reply always carries a LoginResp.
                LoginResp loginResp = (LoginResp)result.getObj();
                UserBean bean = loginResp.data;
                // Read again from the field without trimming, unlike phoneNum, so any surrounding
                // spaces are stored as typed.
                String account = number.getText().toString();

                sp.setString("user_name", bean.getUserName());//用户名
                sp.setInt("score", bean.getScore());//积分
                sp.setString("personal_signature", bean.getPersonalSignature());//个性签名
                sp.setString("invite_code", bean.getInviteCode());//推荐码
                sp.setInt("invicode_status", bean.getInviCodeStatus());//是否绑定邀请码
                sp.setInt("sex", bean.getSex());//性别
                sp.setString("birthday", bean.getBirthday());//生日
                sp.setFloat("balance", bean.getBalance());//余额
                sp.setInt("isbind_phone", bean.getIsBindPhone());//是否绑定手机号
                sp.setInt("has_FundPwd", bean.getHasFundPwd());//是否设置资金密码
                sp.setInt("messageNum", bean.getMessageNum());//信息数量
                sp.setString("sp_user_id", bean.getUserId());//用户id
                sp.setInt("isMember", bean.getIsMember());//是否会员

                // The phone number is saved only when the field is not empty, so an earlier stored
                // number is kept rather than overwritten with "".
                if (!TextUtils.isEmpty(account) && (requestCode == UserHandler.LOGIN)) {
                    sp.setString("user_phone_number", account);
                }
                sp.setString("user_head_url", bean.getHeadImg());//头像
                Log.e(TAG, "onResultHandler: bean.getUserName()" + bean.getUserName());

                sp.setString("invite_qr_code", bean.getInviteQrcode());//二维码
                Log.e(TAG, "onResultHandler: bean.getInviteQrcode()=" + bean.getInviteQrcode());
                Log.e(TAG, "onResultHandler: bean.getInviteCode()=" + bean.getInviteCode());

                // Keeps the same UserBean in SPState alongside the preference copies written
                // above.
                SPState.Companion.getInstance().setUser(bean);


                // Broadcast before finishing so receivers hear of the login while this screen is
                // still closing; RESULT_OK then reaches whichever activity started this one.
                sendBroadcast(new Intent("BROADCAST_LOGIN_SUCCESS"));
                setResult(RESULT_OK);
                finish();
            } else {
                // Shows the server's message when there is a reply, and a fixed login-failed text
                // when the result is null.
                T.ss(result != null ? result.getStr() : "登录失败");
            }
        }
    }

    /**
     * qq登录
     */
    private void qqLogin() {
        Log.e("tag", "注释了QQ登陆，此处用不到！");

    }

    /**
     * 微信登陆
     */
    private void wxLogin() {
        Log.e("tag", "注释了微信登陆，此处用不到！");

    }

    /**
     * 新浪登陆
     */
    private void sinaLogin() {
        Log.e("tag", "注释了新浪登陆，此处用不到！");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void work4Error(int requestCode) {
        // Without this, a failed request would leave the progress dialog from doHttp on screen.
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click target wired by FinLoginActivity_ViewBinding for the back, register, forgot-password,
     * login and share views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_resight:
                Intent intent = new Intent(FinLoginActivity.this, FinResightActivity.class);
                // Started for a result with code 1 so that onActivityResult can react to a
                // successful registration.
                startActivityForResult(intent, 1);
                overridePendingTransition(
                        R.anim.push_bottom_in, R.anim.fade_out);
                break;
            case R.id.forget_password:
                Intent intent1 = new Intent(FinLoginActivity.this, ReSetPassWordActivity.class);
                startActivity(intent1);
                overridePendingTransition(
                        R.anim.push_bottom_in, R.anim.fade_out);
                break;
            case R.id.login_btn:
                // doHttp runs only after checkLogin has passed and stored phoneNum and pwd.
                if (checkLogin()) {
                    doHttp();
                }
                break;
        }
    }
}
