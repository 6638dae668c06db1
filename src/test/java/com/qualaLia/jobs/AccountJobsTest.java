package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.module.account.activity.LoginActivity;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.main.fragment.NewMainFragment;
import com.qualaLia.module.news.activity.NewsActivity;
import com.qualaLia.ui.activity.BindBankCardActivity;
import com.qualaLia.ui.activity.MyBankCardActivity;
import com.qualaLia.module.takemoney.TakeMoneyActivity;
import com.qualaLia.ui.activity.MyCertificationActivity;
import com.qualaLia.ui.activity.ReSetPassWordActivity;
import com.qualaLia.ui.activity.SettingActivity;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.FinResightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Home, account, certification and mine jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private int port;
    private String savedUid; // LSharePreference outlives the test's Application: leave its uid as found

    @Before
    public void start() throws Exception {
        savedUid = com.ZalvoLix.util.LSharePreference.getInstance(RuntimeEnvironment.getApplication()).getString("sp_user_id", "");
        port = JobTestSupport.startBackend();
        SPState.getInstance().setUser(null);
    }

    @After
    public void stop() {
        com.ZalvoLix.util.LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("sp_user_id", savedUid);
        JobTestSupport.stopBackend();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity; returns the activity. */
    private static Activity login(String phone, String pwd) {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.number, phone);
        type(a, R.id.password, pwd);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    @Test
    public void passwordLogin() throws Exception {
        Activity a = login("", "123456");
        assertEquals("账号不能为空", toast());
        a = login("13800138000", "654321");
        waitFor(() -> "密码错误".equals(toast()), "wrong-password answer");
        assertFalse(SPState.getInstance().isLogin());
        Activity ok = login("13800138000", "123456");
        waitFor(ok::isFinishing, "login to finish");
        assertEquals("演示用户", SPState.getInstance().getUser().getUserName());
        assertEquals("1006", SPState.getInstance().getUser().getUserId());
    }

    @Test
    public void registerThenLogin() throws Exception {
        String phone = "13912345678";
        Activity a = Robolectric.buildActivity(FinResightActivity.class).setup().get();
        type(a, R.id.edittext_phonenumber, phone);
        a.findViewById(R.id.button_get_authcode).performClick();
        waitFor(() -> toast() != null && toast().startsWith("验证码已发送"), "code sent");
        type(a, R.id.edittext_authcode, smsCode(phone));
        type(a, R.id.edittext_password, "abc123");
        type(a, R.id.edittext_password_repeat, "abc124");
        a.findViewById(R.id.button_register).performClick();
        assertEquals("密码不一致", toast());
        type(a, R.id.edittext_password_repeat, "abc123");
        JobTestSupport.idle(0); // ButterKnife lets the next click through once the main looper ran
        a.findViewById(R.id.button_register).performClick();
        waitFor(a::isFinishing, "register to finish");
        SPState.getInstance().setUser(null);
        Activity l = login(phone, "abc123");
        waitFor(l::isFinishing, "login with the new account");
        assertEquals(phone, SPState.getInstance().getUser().getMobile());
    }

    @Test
    public void settingsRenameAndLogout() throws Exception {
        Activity l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login");
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView name = s.findViewById(R.id.textview_nickname);
        assertEquals("演示用户", name.getText().toString());
        s.findViewById(R.id.rlyt_nickname).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        ((EditText) find(root, "演示用户")).setText("新昵称");
        find(root, "确定").performClick();
        waitFor(() -> "新昵称".equals(name.getText().toString()), "rename");
        s.findViewById(R.id.logout_btn).performClick();
        assertFalse(SPState.getInstance().isLogin());
        l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login again");
        assertEquals("新昵称", SPState.getInstance().getUser().getUserName());
    }

    @Test
    public void certificationGridShowsServerStates() throws Exception {
        Activity l = login("13800000004", "123456");
        waitFor(l::isFinishing, "login");
        Activity c = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        waitFor(() -> String.join(",", JobTestSupport.texts(c.getWindow().getDecorView()))
                .contains("店主认证,未认证,工人认证,未认证,专家认证,审核通过,小哥认证,未认证"), "certification states");
    }

    @Test
    public void bindBankCardThenListIt() throws Exception {
        Activity l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login");
        Activity b = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        JobTestSupport.idle(0);
        b.findViewById(R.id.bt_bind).performClick();
        assertEquals("请选择银行", toast());
        b.findViewById(R.id.sp_classify).performClick();
        android.widget.ListView banks = (android.widget.ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        waitFor(() -> banks.getAdapter().getCount() == 3, "bank list");
        banks.performItemClick(null, 2, 2);
        type(b, R.id.et_openBank, "余杭支行");
        type(b, R.id.et_bankCardNo, "6228480000000099");
        type(b, R.id.et_name, "演示用户");
        type(b, R.id.et_mobile, "13800138000");
        JobTestSupport.idle(0);
        b.findViewById(R.id.bt_bind).performClick();
        waitFor(b::isFinishing, "bind card");
        Activity m = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        waitFor(() -> JobTestSupport.texts(m.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("余杭支行", "6228480000000099", "6228480000000001")), "cards listed");
    }

    @Test
    public void resetPasswordThenLogin() throws Exception {
        Activity a = Robolectric.buildActivity(ReSetPassWordActivity.class).setup().get();
        type(a, R.id.edittext_phonenumber, "13800138000");
        type(a, R.id.edittext_authcode, smsCode("13800138000"));
        type(a, R.id.edittext_password, "newpw1");
        type(a, R.id.edittext_password_repeat, "newpw1");
        JobTestSupport.idle(0);
        a.findViewById(R.id.button_register).performClick();
        waitFor(a::isFinishing, "reset");
        assertEquals("密码重置成功", toast());
        Activity l = login("13800138000", "newpw1");
        waitFor(l::isFinishing, "login with the new password");
    }

    @Test
    public void withdrawToAlipayLowersBalance() throws Exception {
        Activity l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login");
        // LSharePreference keeps the first test's Application: store the uid where this test's one reads it
        SPState.getInstance().setUid(SPState.getInstance().getUser().getUserId());
        Activity t = Robolectric.buildActivity(TakeMoneyActivity.class).setup().get();
        TextView all = t.findViewById(R.id.tv_all_money);
        waitFor(() -> "100.0元".equals(all.getText().toString()), "balance");
        t.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请选择提现方式", toast());
        t.findViewById(R.id.tv_selectpay).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(t, R.id.et_alipay_num, "demo@alipay");
        type(t, R.id.et_withdraw, "30");
        t.findViewById(R.id.tv_withdraw).performClick();
        waitFor(t::isFinishing, "withdraw");
        Activity again = Robolectric.buildActivity(TakeMoneyActivity.class).setup().get();
        TextView left = again.findViewById(R.id.tv_all_money);
        waitFor(() -> "70.0元".equals(left.getText().toString()), "balance after withdraw");
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The code the stand-in "texts" to the phone (it answers it in the message). */
    private String smsCode(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/interface/user/queryValidCode").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"param\":{\"phone\":\"" + phone + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return body.replaceAll("(?s).*验证码已发送: (\\d{6}).*", "$1");
    }
}
