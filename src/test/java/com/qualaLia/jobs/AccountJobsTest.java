/*
 * End-to-end Robolectric tests that drive the app's real screens against a local HTTP backend,
 * started on a fresh port by JobTestSupport before each test and stopped after it. The screens
 * covered are login, registration, home, certification forms, seller shop, settings, wallet and
 * the Mine tab. Each test builds activities, fills views by R id and clicks, then polls with
 * waitFor for a toast, a finishing activity or some view text, because backend answers arrive
 * asynchronously. Backend state is read back through post, which calls the backend directly, and
 * smsCode pulls a verification code out of the backend's reply. SPState carries the logged-in user
 * from step to step: start clears it, and stop restores the stored uid so one test's login does
 * not carry into the next.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.module.account.activity.BindPhoneActivity;
import com.qualaLia.module.account.activity.LoginActivity;
import com.qualaLia.module.account.activity.LoginVerificationCodeActivity;
import com.qualaLia.module.auth.activity.MerchantAuthActivity;
import com.qualaLia.module.auth.activity.RiderAuthActivity;
import com.qualaLia.module.hall.activity.SelectMarketActivity;
import com.qualaLia.module.auth.activity.WorkerAuthActivity;
import com.qualaLia.module.other.SelectAddrFourActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Home, account, certification and mine jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Port of the backend this test started. post builds every URL from it.
     */
    private int port;
    private String savedUid; // LSharePreference outlives the test's Application: leave its uid as found

    @Before
    public void start() throws Exception {
        // Read before the backend starts and before the user is cleared, so stop restores exactly
        // the value found on entry.
        savedUid = com.ZalvoLix.util.LSharePreference.getInstance(RuntimeEnvironment.getApplication()).getString("sp_user_id", "");
        port = JobTestSupport.startBackend();
        // Every test begins logged out. Tests that need a user log in through the real login
        // screen or loginAs.
        SPState.getInstance().setUser(null);
    }

    @After
    public void stop() {
        // Restored before the backend stops.
        com.ZalvoLix.util.LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("sp_user_id", savedUid);
        JobTestSupport.stopBackend();
    }

    /**
     * Sets the text directly, without key events. The activity's own checks only run on the later
     * click.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Text of the most recent toast, or null before any was shown. Callers compare with equals or
     * guard against null, so an empty history never matches.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity; returns the activity. */
    private static Activity login(String phone, String pwd) {
        // Builds a fresh LoginActivity on every call, so both fields start empty. It does not wait
        // for anything: callers poll isFinishing or the toast, because the login reply comes back
        // asynchronously.
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.number, phone);
        type(a, R.id.password, pwd);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    @Test
    public void passwordLogin() throws Exception {
        // An empty phone is refused before any request is sent, so the toast is checked without
        // waiting.
        Activity a = login("", "123456");
        assertEquals("账号不能为空", toast());
        // A wrong password does reach the backend. Its answer toast arrives later, and the user
        // stays logged out.
        a = login("13800138000", "654321");
        waitFor(() -> "密码错误".equals(toast()), "wrong-password answer");
        assertFalse(SPState.getInstance().isLogin());
        Activity ok = login("13800138000", "123456");
        waitFor(ok::isFinishing, "login to finish");
        // A successful login stores the backend's user in SPState. Uid 1006 is the account most
        // later tests log in as.
        assertEquals("演示用户", SPState.getInstance().getUser().getUserName());
        assertEquals("1006", SPState.getInstance().getUser().getUserId());
    }

    @Test
    public void registerWithInviteCodeThenReferrerSeesIt() throws Exception {
        String phone = "13912345678";
        // The code is requested first so the backend holds one for this phone; smsCode reads the
        // same code back.
        Activity a = Robolectric.buildActivity(FinResightActivity.class).setup().get();
        type(a, R.id.edittext_phonenumber, phone);
        a.findViewById(R.id.button_get_authcode).performClick();
        waitFor(() -> toast() != null && toast().startsWith("验证码已发送"), "code sent");
        type(a, R.id.edittext_authcode, smsCode(phone));
        type(a, R.id.edittext_password, "abc123");
        // A repeat password that differs is refused locally, so the toast is there at once.
        type(a, R.id.edittext_password_repeat, "abc124");
        a.findViewById(R.id.button_register).performClick();
        assertEquals("密码不一致", toast());
        type(a, R.id.edittext_password_repeat, "abc123");
        type(a, R.id.edittext_inviteCode, "I1006"); // the demo user's invite code
        JobTestSupport.idle(0); // ButterKnife lets the next click through once the main looper ran
        a.findViewById(R.id.button_register).performClick();
        waitFor(a::isFinishing, "register to finish");
        // Logs out before logging in with the new account, which proves that both phone and
        // password were saved.
        SPState.getInstance().setUser(null);
        Activity l = login(phone, "abc123");
        waitFor(l::isFinishing, "login with the new account");
        assertEquals(phone, SPState.getInstance().getUser().getMobile());
        // The referrer logs in. Its income screen should count one referral and list the new user
        // under a name ending in the phone's last four digits.
        loginAs("13800138000", "1006");
        Activity income = Robolectric.buildActivity(com.qualaLia.ui.activity.RecommendedIncomeActivity.class).setup().get();
        waitFor(() -> "1".equals(((TextView) income.findViewById(R.id.recommend_count)).getText().toString()), "one referral");
        waitFor(() -> JobTestSupport.texts(income.getWindow().getDecorView()).contains("用户5678"), "the referred user listed");
    }

    @Test
    public void homeShowsServerModulesAndTileOpensItsScreen() throws Exception {
        // Only the uid is set on this user. The home page is then loaded as user 1006 without
        // going through login.
        com.qualaLia.entity.UserBean u = new com.qualaLia.entity.UserBean();
        u.setUserId("1006");
        SPState.getInstance().setUser(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        // Picks the home fragment's view among MainActivity's fragments. h below is an effectively
        // final copy for the lambda.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewMainFragment) home = f.getView();
        View h = home;
        waitFor(() -> JobTestSupport.texts(h).containsAll(java.util.Arrays.asList("农贸市场", "农技课堂", "农业资讯")), "home modules");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the home page's location request, posted 500 ms on
        while (shadowOf(main).getNextStartedActivity() != null) ; // its permission screen
        // The matching text view may have no listener of its own, so the walk climbs parents until
        // it reaches the clickable tile.
        View tile = find(home, "农业资讯");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        // The loop above drained the queue, so this is the intent started by the tile's click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("农业资讯", next.getStringExtra("title"));
        assertNotNull(find(home, "经典课程")); // the courses row's 更多 opens the course list
        find(home, "更多").performClick();
        assertEquals("经典课程", shadowOf(main).getNextStartedActivity().getStringExtra("title"));

        // each home banner opens the screen of its jump type (0-13), with the id it carries
        List<String> opened = new ArrayList<>();
        // Child 0 of the banner container is used as its ViewPager. The backend is expected to
        // serve 15 banners, and the last two open the same screen.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 15, "15 home banners");
        for (int i = 0; i < 15; i++) {
            ((View) banners.getAdapter().instantiateItem(banners, i)).performClick();
            // A one-element array lets the lambda keep the first intent found. After it is set,
            // the condition no longer reads the application's started-activity queue.
            Intent[] o = new Intent[1];
            waitFor(() -> o[0] != null || (o[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, "banner " + i + " to open a screen");
            String id = "";
            // Takes the first of these extra keys that is present, so screens that pass their id
            // under different names compare alike. When none is present the id stays empty, which
            // gives the entries that end in a bare space.
            for (String k : new String[]{"id", "userid", "userId", "videoId", "taskId", "details_id"}) if (id.isEmpty() && o[0].hasExtra(k)) id = o[0].getStringExtra(k);
            // Keeps only the simple class name: the regex drops everything up to the last dot, so
            // ".module.news.activity.NewsActivity" becomes "NewsActivity".
            opened.add(o[0].getComponent().getShortClassName().replaceFirst(".*\\.", "") + " " + id);
        }
        // Order matters: entry i of this list belongs to banner i.
        assertEquals(java.util.Arrays.asList("ProductDetailActivity 303", "ProductDetailActivity 304", "AdActivity ", "StoreDetailsActivity 1002",
                "AgriculturalDoctorInfoActivity 1004", "AgricultureCourseDetailsActivity 601", "HireCoolieDetailActivity 701",
                "InspectionDetailActivity 731", "GardenDesignHireCoolieDetailActivity 721", "InformationDetailActivity 401",
                "DiscountCommodityActivity ", "LanHanShangChengActivity ", "NzcsDetailActivity 1008", "NewFramMarketActivity 6",
                "NewFramMarketActivity 6"), opened);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Activity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        l.findViewById(R.id.tv_verification_code_login).performClick();
        // The code-login screen is built from the intent the link started, so it gets the same
        // extras.
        Activity a = Robolectric.buildActivity(LoginVerificationCodeActivity.class, shadowOf(l).getNextStartedActivity()).setup().get();
        // Only ten digits, so the phone number is refused before any request is sent.
        type(a, R.id.number, "1380013800");
        a.findViewById(R.id.button_get_authcode).performClick();
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.number, "13800138000");
        a.findViewById(R.id.button_get_authcode).performClick();
        waitFor(() -> "验证码发送成功".equals(toast()), "code sent");
        // A code the backend did not issue. The real one is fetched with smsCode two steps later.
        type(a, R.id.edittext_authcode, "000000");
        a.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "验证码错误".equals(toast()), "wrong-code answer");
        type(a, R.id.edittext_authcode, smsCode("13800138000"));
        a.findViewById(R.id.login_btn).performClick();
        waitFor(a::isFinishing, "code login");
        assertEquals("1006", SPState.getInstance().getUser().getUserId());
    }

    @Test
    public void wechatLoginBindsPhoneOnce() throws Exception {
        // Registers a fake installed package under WeChat's package name with a dummy signature,
        // which lets the login screen treat WeChat as installed.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Activity l = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // Three answers in turn: denied, cancelled, then success with errCode 0. Only the first
        // two have a toast, kept at the same index in said.
        int[] answers = {com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED, com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL, 0};
        String[] said = {"微信授权失败", "已取消微信登录"};
        for (int k = 0; k < 3; k++) {
            // Each tap shows a progress dialog that stays up until WeChat's answer reaches the
            // app.
            JobTestSupport.tap(l.findViewById(R.id.share_weixin));
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            Activity answered = wechatAnswers(answers[k], "wx-user-1." + k);
            if (k == 2) break;
            // A failed answer closes the callback screen, shows its toast and dismisses the
            // spinner, while the login screen stays open.
            assertTrue(answered.isFinishing());
            assertEquals(said[k], toast());
            assertFalse(spinner.isShowing());
            assertFalse(l.isFinishing());
        }
        // After the successful answer, the app's own backend round trip ends by starting the
        // bind-phone screen, so the test waits for it.
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null, "bind-phone screen");
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), i.getComponent().getClassName());
        Activity b = Robolectric.buildActivity(BindPhoneActivity.class, i).setup().get();
        type(b, R.id.edittext_phonenumber, "13800138000");
        // Submitting without a code is refused locally.
        b.findViewById(R.id.button_register).performClick();
        assertEquals("请输入验证码", toast());
        type(b, R.id.edittext_authcode, smsCode("13800138000"));
        b.findViewById(R.id.button_register).performClick();
        waitFor(b::isFinishing, "bind");
        // Binding the existing phone makes the WeChat login resolve to user 1006.
        assertEquals("1006", SPState.getInstance().getUser().getUserId());
        // Logged out again, the same WeChat account now logs straight in on a fresh login screen,
        // with no bind step.
        SPState.getInstance().setUser(null);
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        wechatAnswers(0, "wx-user-1.c");
        waitFor(again::isFinishing, "WeChat login of the bound account");
        assertEquals("演示用户", SPState.getInstance().getUser().getUserName());
    }

    /** WeChat's part once the user answered the login request: its SDK channel starts the app's callback screen. */
    private static Activity wechatAnswers(int errCode, String code) throws Exception {
        // Builds the SDK's auth response carrying the given errCode and code. It then serialises
        // it into a bundle and sends it through the SDK's message channel, addressed to this app's
        // package.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the activity the channel started. It must be the app's
        // WXEntryActivity, which JobTestSupport.start then runs.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.qualaLia.wxapi.WXEntryActivity.class.getName(), i.getComponent().getClassName());
        return JobTestSupport.start(i);
    }

    @Test
    public void workerCertificationFormFromTheGrid() throws Exception {
        android.support.v4.app.FragmentActivity w = openCertificationForm("工人认证", WorkerAuthActivity.class);
        // The location client's current fix. The form is expected to fill the detail address, and
        // later the saved coordinates, from it.
        com.baidu.location.BDLocation fix = com.baidu.location.LocationClient.getLocation();
        waitFor(() -> fix.getAddrStr().equals(((TextView) w.findViewById(R.id.tv_detail_addr)).getText().toString()), "located address");
        // Picks a worker type from the list loaded from the backend; it is saved below as
        // workerType 2.
        choose(w, R.id.tv_parent, "木工");
        // Posted straight to the default EventBus, as the region sheet would post it, instead of
        // opening the sheet.
        com.qualaLia.event.SelectAddrEvent region = new com.qualaLia.event.SelectAddrEvent(); // what the region sheet posts
        region.setProvinceName("浙江省");
        region.setProvinceCode("330000");
        region.setCityName("杭州市");
        region.setCityCode("330100");
        region.setAreaName("余杭区");
        region.setAreaCode("330110");
        org.greenrobot.eventbus.EventBus.getDefault().post(region);
        type(w, R.id.et_major, "水电安装");
        // This form takes two ID photos; the merchant and expert forms take a third.
        submitForm(w, R.id.iv_front, R.id.iv_back);
        assertEquals("2", certificate("worker").get("workerType").getAsString()); // 木工
        // Compared with a 1e-9 tolerance, so the saved coordinates must be the fix's own values.
        assertEquals(fix.getLatitude(), certificate("worker").get("latitude").getAsDouble(), 1e-9); // the located point
        assertEquals(fix.getLongitude(), certificate("worker").get("longitude").getAsDouble(), 1e-9);
        // A new certification screen reads the state back from the backend and should show this
        // cell as under review.
        Activity again = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        waitFor(() -> String.join(",", JobTestSupport.texts(again.getWindow().getDecorView())).contains("工人认证,审核中"), "worker state");
    }

    @Test
    public void merchantCertificationWithFourLevelAddress() throws Exception {
        android.support.v4.app.FragmentActivity m = openCertificationForm("店主认证", MerchantAuthActivity.class);
        // Parent category first, then its child. choose waits until the child list holds the name,
        // so loading order does not matter.
        choose(m, R.id.tv_parent, "蔬菜");
        choose(m, R.id.tv_select_child, "根茎");
        JobTestSupport.tap(m.findViewById(R.id.rl_select_addr));
        // The four-level address picker runs as its own activity, built from the intent the form
        // started. tapRows taps province, city, district and street in order.
        JobTestSupport.tapRows(Robolectric.buildActivity(SelectAddrFourActivity.class, shadowOf(m).getNextStartedActivity()).setup().get(),
                "浙江省", "杭州市", "西湖区", "转塘街道");
        // The form then shows the four chosen names joined together.
        assertEquals("浙江省杭州市西湖区转塘街道", ((TextView) m.findViewById(R.id.tv_select_addr)).getText().toString());
        submitForm(m, R.id.iv_front, R.id.iv_back, R.id.iv_licence);
        com.google.gson.JsonObject saved = certificate("storekeeper");
        // town holds the code of the street chosen in the picker.
        assertEquals("330106001", saved.get("town").getAsString());
        assertEquals("112", saved.get("category").getAsString()); // 蔬菜 > 根茎
    }

    @Test
    public void riderCertificationWithCityAndMarket() throws Exception {
        android.support.v4.app.FragmentActivity r = openCertificationForm("小哥认证", RiderAuthActivity.class);
        type(r, R.id.et_mobile, "13800000004");
        JobTestSupport.tap(r.findViewById(R.id.rl_select_addr));
        JobTestSupport.tapRows(Robolectric.buildActivity(SelectAddrFourActivity.class, shadowOf(r).getNextStartedActivity()).setup().get(),
                "浙江省", "杭州市", "余杭区", "良渚街道");
        JobTestSupport.tap(r.findViewById(R.id.rl_market));
        JobTestSupport.tapRows(Robolectric.buildActivity(SelectMarketActivity.class, shadowOf(r).getNextStartedActivity()).setup().get(), "良渚生鲜市场");
        assertEquals("良渚生鲜市场", ((TextView) r.findViewById(R.id.tv_select_market)).getText().toString());
        // Submitting before any photo is refused locally with the front-photo toast.
        JobTestSupport.tap(r.findViewById(R.id.tv_submit));
        assertEquals("请上传身份证正面照", toast());
        photo(r, R.id.iv_front, true); // from the gallery, which answers with a content Uri
        photo(r, R.id.iv_back);
        JobTestSupport.tap(r.findViewById(R.id.tv_submit));
        waitFor(() -> "信息提交成功".equals(toast()), "form sent");
        com.google.gson.JsonObject saved = certificate("rider");
        // The street code of the market's district street picked above.
        assertEquals("330110001", saved.get("town").getAsString());
        Activity again = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        waitFor(() -> String.join(",", JobTestSupport.texts(again.getWindow().getDecorView())).contains("小哥认证,审核中"), "rider state");
    }

    @Test
    public void rejectedRiderCertificationCanBeEditedAgain() throws Exception {
        // Starts the backend with the first text replaced by the second in its data. This puts a
        // status-3 rider certificate for user 1004 ahead of the existing certificates.
        JobTestSupport.startBackend("\"certificates\":[", "\"certificates\":[{\"id\":\"1603\",\"userId\":\"1004\",\"kind\":\"rider\",\"status\":3,"
                + "\"name\":\"王农技\",\"mobile\":\"13800000004\",\"idCard\":\"330100198001010022\",\"marketName\":\"西湖农贸市场\"},");
        loginAs("13800000004", "1004");
        Activity r = Robolectric.buildActivity(RiderAuthActivity.class).setup().get();
        // The form shows that certificate's market name once it has loaded the rejected
        // certificate.
        waitFor(() -> "西湖农贸市场".equals(((TextView) r.findViewById(R.id.tv_select_market)).getText().toString()), "rejected certificate");
        // For a rejected certificate the fields stay editable and the submit button is shown.
        assertTrue(r.findViewById(R.id.et_name).isEnabled());
        assertTrue(r.findViewById(R.id.rl_select_addr).isEnabled());
        assertTrue(r.findViewById(R.id.rl_market).isEnabled());
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void shopManagementFromSellerCentre() throws Exception {
        // Logs in as user 1002, the one the backend's data gives a shop.
        loginAs("13800000002", "1002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // The controller is kept so the activity can be torn down further below.
        org.robolectric.android.controller.ActivityController<?> sc = Robolectric.buildActivity(com.qualaLia.ui.activity.SellerStoreActivity.class).setup();
        Activity store = (Activity) sc.get();
        waitFor(() -> find(store.getWindow().getDecorView(), "张记果蔬") != null, "shop header");
        assertTrue(JobTestSupport.texts(store.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("小工", "农务长", "农化检测", "庭院设计")));
        find(store.getWindow().getDecorView(), "店铺管理").performClick();
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null, "shop form");
        Intent i = shadowOf(store).getNextStartedActivity();
        sc.pause().stop().destroy(); // its fragment leaves the global event bus
        assertEquals(com.qualaLia.module.auth.activity.ShopAuthActivity.class.getName(), i.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(com.qualaLia.module.auth.activity.ShopAuthActivity.class, i).setup().get();
        assertEquals("张记果蔬", ((TextView) s.findViewById(R.id.et_name)).getText().toString());
        type(s, R.id.et_info, "新鲜蔬果，早七点开门");
        s.findViewById(R.id.switch_status).performClick(); // closes the shop
        JobTestSupport.tap(s.findViewById(R.id.rl_select_addr));
        JobTestSupport.tapRows(Robolectric.buildActivity(SelectAddrFourActivity.class, shadowOf(s).getNextStartedActivity()).setup().get(),
                "浙江省", "杭州市", "余杭区", "良渚街道");
        JobTestSupport.tap(s.findViewById(R.id.lay_open_time));
        Dialog hours = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) hours.findViewById(R.id.lay_container)).getChildAt(0); // from, 至, to
        ((com.qualaLia.ui.views.WheelView) wheels.getChildAt(0)).setCurrentItem(18);
        ((com.qualaLia.ui.views.WheelView) wheels.getChildAt(2)).setCurrentItem(36);
        hours.findViewById(R.id.btn_confirm).performClick();
        String picked = ((TextView) s.findViewById(R.id.tv_open_time)).getText().toString();
        assertTrue(picked, picked.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // Submitting before a shop photo is chosen is refused locally.
        JobTestSupport.tap(s.findViewById(R.id.tv_submit));
        assertEquals("请选择商铺照片", toast());
        // A 4x4 PNG in a temp file serves as the chosen shop photo.
        java.io.File f = java.io.File.createTempFile("shop", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.widget.GridView photos = s.findViewById(R.id.snpl_add_photos);
        // A click on grid cell 0 starts a picker for a result. That picker is answered with the
        // file's path under EXTRA_SELECTED_PHOTOS.
        photos.getAdapter().getView(0, null, photos).performClick();
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new java.util.ArrayList<>(java.util.Arrays.asList(f.getPath()))));
        // Lets the main looper handle the picker result before the submit tap.
        JobTestSupport.idle(0);
        JobTestSupport.tap(s.findViewById(R.id.tv_submit));
        waitFor(() -> "提交申请成功".equals(toast()), "shop saved");
        // Reads the saved shop straight back from the backend by user id.
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(post("lanhan/shop/getShopInfoByUserId", "{\"userId\":\"1002\"}"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("新鲜蔬果，早七点开门", saved.get("content").getAsString());
        assertEquals("330110001", saved.get("town").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());
        // The switch click earlier closed the shop, so the saved flag is true.
        assertTrue(saved.get("isShopCloseStatus").getAsBoolean());
        assertEquals("21", saved.get("categoryId").getAsString()); // no shop type picked: it stays 生鲜店

        Activity again = Robolectric.buildActivity(com.qualaLia.ui.activity.SellerStoreActivity.class).setup().get();
        // In the shop header, the saved description appears after two full-width spaces of indent.
        waitFor(() -> find(again.getWindow().getDecorView(), "　　新鲜蔬果，早七点开门") != null, "shop header after the save");
        while (shadowOf(again).getNextStartedActivity() != null) ; // what the form started
        again.findViewById(R.id.btn_manager).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, "shop form again");
        Activity form = Robolectric.buildActivity(com.qualaLia.module.auth.activity.ShopAuthActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // A new form reloads the saved opening hours and the saved four-level address.
        assertEquals(picked, ((TextView) form.findViewById(R.id.tv_open_time)).getText().toString());
        assertEquals("浙江省杭州市余杭区良渚街道", ((TextView) form.findViewById(R.id.tv_select_addr)).getText().toString());

        // without a shop, a header button opens the merchant form, once
        loginAs("13800000004", "1004");
        Activity none = Robolectric.buildActivity(com.qualaLia.ui.activity.SellerStoreActivity.class).setup().get();
        // Waits until the header button exists in the view tree.
        waitFor(() -> none.findViewById(R.id.btn_my_shop) != null, "seller centre header");
        while (shadowOf(none).getNextStartedActivity() != null) ;
        none.findViewById(R.id.btn_my_shop).performClick();
        waitFor(() -> shadowOf(none).peekNextStartedActivity() != null, "merchant form");
        // Idles another 100 ms so that a second start from the same click would also be queued.
        // The null check that follows proves only one was made.
        JobTestSupport.idle(100);
        assertEquals(MerchantAuthActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void expertCertificationWithRegionSheet() throws Exception {
        // This form is opened as user 1006, not 1004.
        android.support.v4.app.FragmentActivity e = openCertificationForm("13800138000", "1006", "专家认证", com.qualaLia.module.auth.activity.ExpertAuthActivity.class);
        choose(e, R.id.tv_cer_type, "土肥");
        JobTestSupport.tap(e.findViewById(R.id.rl_select_addr));
        // Lets the region DialogFragment show before it is looked up by its tag.
        JobTestSupport.idle(0);
        // The region sheet here is a DialogFragment tagged selectaddr; only three levels are
        // tapped, ending at the county.
        JobTestSupport.tapRows(((android.support.v4.app.DialogFragment) e.getSupportFragmentManager().findFragmentByTag("selectaddr")).getDialog().getWindow().getDecorView(),
                "浙江省", "杭州市", "余杭区");
        type(e, R.id.et_learn, "测土配方");
        submitForm(e, R.id.iv_front, R.id.iv_back, R.id.iv_licence);
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(post("lanhan/user/getExpertCertificateInfo", "{\"userId\":\"1006\"}"))
                .getAsJsonObject().getAsJsonObject("data");
        // expertType holds the chosen type; county holds the chosen district's code.
        assertEquals("2", saved.get("expertType").getAsString());
        assertEquals("330110", saved.get("county").getAsString());
        assertEquals("测土配方", saved.get("major").getAsString());
        Activity again = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        waitFor(() -> String.join(",", JobTestSupport.texts(again.getWindow().getDecorView())).contains("专家认证,审核中"), "expert state");
    }

    /** Taps the photo, answers the picker with a small PNG and waits for its upload. */
    private static void photo(Activity a, int id) throws Exception {
        // Camera-style answer: the picker result is a plain file Uri.
        photo(a, id, false);
    }

    private static void photo(Activity a, int id, boolean gallery) throws Exception {
        // Each call writes its own 4x4 PNG temp file to answer with.
        java.io.File f = java.io.File.createTempFile("idcard", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri uri = android.net.Uri.fromFile(f);
        // For a gallery answer, the Uri becomes a media-store content Uri ending in the view id.
        // The shadow content resolver serves that Uri from the file.
        if (gallery) {
            uri = android.net.Uri.parse("content://media/external/images/media/" + id);
            shadowOf(a.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(f));
        }
        JobTestSupport.tap(a.findViewById(id));
        // Lets the tap's posted work run, so the picker intent has been started before it is read.
        JobTestSupport.idle(0);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker is answered at once with the image Uri. The screen then uploads the image
        // behind a progress dialog.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits until that dialog closes, i.e. until the upload ends, before any next photo.
        waitFor(() -> !progress.isShowing(), "photo upload");
    }

    /** Logs in as a user with no shop or worker certificate, and opens the form behind a cell of the grid. */
    private static android.support.v4.app.FragmentActivity openCertificationForm(String cellName, Class<? extends android.support.v4.app.FragmentActivity> form) throws Exception {
        return openCertificationForm("13800000004", "1004", cellName, form);
    }

    private static android.support.v4.app.FragmentActivity openCertificationForm(String phone, String uid, String cellName, Class<? extends android.support.v4.app.FragmentActivity> form) throws Exception {
        // Grants storage and location permissions so the form opens without asking for them.
        loginAs(phone, uid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        Activity c = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        // Waits until the grid has loaded its states from the backend, at least one of them
        // uncertified.
        waitFor(() -> JobTestSupport.texts(c.getWindow().getDecorView()).contains("未认证"), "certification states");
        View cell = find(c.getWindow().getDecorView(), cellName);
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(form.getName(), i.getComponent().getClassName());
        android.support.v4.app.FragmentActivity f = Robolectric.buildActivity(form, i).setup().get();
        // Name and ID number go in here for every form; submitForm fills the rest.
        type(f, R.id.et_name, "李四");
        type(f, R.id.et_idcard, "330100199202020033");
        return f;
    }

    private static void choose(Activity a, int id, String name) throws Exception {
        com.qualaLia.widget.spinner.SelectTextView list = a.findViewById(id);
        // Index of the row whose name matches, or -1. It is evaluated again at the click, so the
        // index used is the list's current one.
        java.util.function.IntSupplier at = () -> {
            for (int i = 0; i < list.getData().size(); i++) if (name.equals(list.getData().get(i).getStrName())) return i;
            return -1;
        };
        waitFor(() -> at.getAsInt() >= 0, "choice " + name);
        // Clicking the view opens its choice dialog; the matching item is then clicked in the
        // latest AlertDialog.
        list.performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(at.getAsInt());
    }

    /** Phone, code, address and photos; submits once without the agreement ticked, then with it. */
    private void submitForm(Activity a, int... photos) throws Exception {
        // Phone, code and address use the same ids on every certification form.
        type(a, R.id.et_phone, "13800000004");
        type(a, R.id.et_code, smsCode("13800000004"));
        type(a, R.id.tv_detail_addr, "良渚街道8号");
        for (int id : photos) photo(a, id);
        View submit = a.findViewById(R.id.tv_submit);
        // A forced layout pass plus an idle gives the submit view its measured size, which the
        // next line checks.
        submit.getRootView().requestLayout();
        JobTestSupport.idle(0);
        assertTrue("no size: submit", submit.getHeight() > 0); // the form scrolls to it at phone size
        submit.performClick();
        // The first submit, with the agreement box unticked, is refused locally.
        assertEquals("请选择认证协议", toast());
        ((android.widget.CheckBox) a.findViewById(R.id.cb_auth)).setChecked(true);
        submit.performClick();
        waitFor(() -> "信息提交成功".equals(toast()), "form sent");
        // A successful submit also closes the form.
        assertTrue(a.isFinishing());
    }

    /** The certificate of this kind the stand-in saved, as the form's own info request reads it back. */
    private com.google.gson.JsonObject certificate(String kind) throws Exception {
        // Capitalises the kind into the endpoint name, e.g. worker gives
        // lanhan/user/getWorkerCertificateInfo. The uid sent is always 1004.
        String cap = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
        return com.google.gson.JsonParser.parseString(post("lanhan/user/get" + cap + "CertificateInfo", "{\"userId\":\"1004\"}"))
                .getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void membershipDialogOpensPaymentAndStaysUnpaid() throws Exception {
        loginAs("13800138000", "1006");
        // Opens MainActivity directly on the Mine tab through the tab extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", MainActivity.TAB_MINE)).setup().get();
        main.findViewById(R.id.iv_buy_vip).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("月度会员", "需要充值金额:9.9元")), "membership offer");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, "payment screen");
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(com.qualaLia.ui.activity.SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the amount as a float extra and the purchase kind as type 8.
        assertEquals(9.9f, pay.getFloatExtra("money", 0), 0.001);
        assertEquals(8, pay.getIntExtra("type", 0));
        // Only opening payment does not change membership: the backend still reports isMember 0.
        assertTrue(post("interface/user/getUserInfoByUid", "{\"uid\":\"1006\"}").contains("\"isMember\":0"));
    }

    @Test
    public void favouritesListGoodsShopsAndNews() throws Exception {
        loginAs("13800138000", "1006");
        Activity c = Robolectric.buildActivity(com.qualaLia.module.mine.activity.MyCollectActivity.class).setup().get();
        // Each pager page is one kind of favourite. The page is switched without animation, and
        // the loop waits for that page's expected name.
        android.support.v4.view.ViewPager pager = c.findViewById(R.id.viewpager_main);
        String[] expect = {"临海蜜橘", "张记果蔬", "王农技", "冬季蔬菜防冻要点"};
        for (int i = 0; i < expect.length; i++) {
            pager.setCurrentItem(i, false);
            String name = expect[i];
            waitFor(() -> JobTestSupport.texts(c.getWindow().getDecorView()).contains(name), "favourite " + name);
        }
    }

    @Test
    public void expertSetsFeeFromMineTile() throws Exception {
        // User 1004 is the expert whose fee the backend holds as 30.
        loginAs("13800000004", "1004");
        Intent i = tapMineTile(mineTab(), "专家收费");
        Activity fee = Robolectric.buildActivity(com.qualaLia.module.mine.activity.SetExpertMoneyActivity.class, i).setup().get();
        TextView charge = fee.findViewById(R.id.tv_parent);
        waitFor(() -> "30".equals(charge.getText().toString()), "current fee");
        fee.findViewById(R.id.rl_expert_money).performClick();
        JobTestSupport.idle(0); // the dialog sets its buttons' listeners once shown
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's input is the first EditText found in its window.
        EditText input = (EditText) find(d.getWindow().getDecorView(), EditText.class);
        input.setText("0");
        // A fee of 0 is refused with a toast. 50 is then accepted and shown on the screen right
        // away.
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("费用必须大于0", toast());
        input.setText("50");
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("50", charge.getText().toString());
        type(fee, R.id.tv_content, "病虫害诊断，每次50元");
        fee.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "设置成功".equals(toast()), "fee saved");
        // A new screen built from the same intent reads both fee and description back from the
        // backend.
        Activity again = Robolectric.buildActivity(com.qualaLia.module.mine.activity.SetExpertMoneyActivity.class, i).setup().get();
        waitFor(() -> "50".equals(((TextView) again.findViewById(R.id.tv_parent)).getText().toString()), "fee read back");
        assertEquals("病虫害诊断，每次50元", ((TextView) again.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void payPasswordFromSettings() throws Exception {
        loginAs("13800138000", "1006");
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.zf_pass_layout).performClick();
        Activity p = Robolectric.buildActivity(com.qualaLia.ui.activity.SettingOtherActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        type(p, R.id.edittext_phonenumber, "13800138000");
        type(p, R.id.edittext_authcode, smsCode("13800138000"));
        type(p, R.id.edittext_password, "246810");
        // A repeat password that differs is refused locally.
        type(p, R.id.edittext_password1, "246811");
        p.findViewById(R.id.button_register).performClick();
        assertEquals("两次输入的支付密码不一致", toast());
        type(p, R.id.edittext_password1, "246810");
        p.findViewById(R.id.button_register).performClick();
        waitFor(() -> "支付密码设置成功".equals(toast()), "pay password set");
        // The backend now reports hasFundPwd 1 for user 1006.
        assertTrue(post("interface/user/getUserInfoByUid", "{\"uid\":\"1006\"}").contains("\"hasFundPwd\":1"));
    }

    @Test
    public void feedbackAndAboutFromMineTiles() throws Exception {
        loginAs("13800138000", "1006");
        MainActivity main = mineTab();
        Activity f = Robolectric.buildActivity(com.qualaLia.module.other.FeedBackActivity.class, tapMineTile(main, "意见反馈")).setup().get();
        // Empty feedback is refused before any request is sent.
        f.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写反馈内容", toast());
        type(f, R.id.et_content, "希望增加夜间配送");
        f.findViewById(R.id.tv_submit).performClick();
        // A successful send finishes the screen and leaves a toast.
        waitFor(f::isFinishing, "feedback sent");
        assertEquals("反馈成功", toast());
        Activity about = Robolectric.buildActivity(com.qualaLia.module.other.AboutActivity.class, tapMineTile(main, "关于我们")).setup().get();
        // The label must be V followed by the package's versionName, as the platform reports it.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V" + version, ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inviteCodeTileShowsCodeAndItsQrImage() throws Exception {
        loginAs("13800138000", "1006");
        String code = SPState.getInstance().getUser().getInviteCode();
        assertEquals("I1006", code);
        Activity a = Robolectric.buildActivity(com.qualaLia.module.mine.activity.MyRecommendCodeActivity.class, tapMineTile(mineTab(), "我的推荐码")).setup().get();
        assertEquals(code, ((TextView) a.findViewById(R.id.tv_qrcode)).getText().toString());
        android.widget.ImageView qr = a.findViewById(R.id.iv_qrcode);
        // The image may be set after the text, so the test polls until the image decodes to the
        // code.
        waitFor(() -> code.equals(qrText(qr)), "QR image of the code");
    }

    /** The text of the QR code the view shows, or null. */
    private static String qrText(android.widget.ImageView v) {
        // Null unless the view shows a bitmap. The pixels are copied out as ARGB ints and fed to
        // ZXing's QR reader through a luminance source and a hybrid binarizer.
        if (!(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return null;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            // An image with no readable code yet gives null, so waitFor keeps polling.
            return null;
        }
    }

    @Test
    public void homeRegionChoiceReloadsTheRegionsMarkets() throws Exception {
        // Inserts a fourth market, in a different city, at the end of the backend's market list,
        // just before the shops array.
        JobTestSupport.startBackend("}\n],\n\"shops\":[",
                "},\n{\"id\":\"4\",\"name\":\"海曙菜场\",\"type\":\"1\",\"special\":0,\"province\":\"330000\",\"city\":\"330200\",\"detailAddress\":\"宁波市海曙区\"}\n],\n\"shops\":[");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof NewMainFragment).findFirst().get().getView();
        // Before any region is chosen, the list does not include the inserted market and is not
        // empty.
        waitFor(() -> JobTestSupport.texts(home).contains("西湖农贸市场"), "markets of all regions");
        assertFalse(JobTestSupport.texts(home).contains("海曙菜场"));
        assertFalse(JobTestSupport.texts(home).contains("暂无数据"));
        home.findViewById(R.id.ll_location).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // The type extra tells the picker that it serves the home page's region choice.
        assertEquals(NewMainFragment.Companion.getHOMESELECTTYPE(), i.getIntExtra("type", 0));
        Activity pick = Robolectric.buildActivity(com.qualaLia.module.other.SelectAddrActivity.class, i).setup().get();
        TextView located = pick.findViewById(R.id.tv_loc_address);
        waitFor(() -> located.length() > 0, "own location"); // it fills the same choice: choose after it
        JobTestSupport.tapRows(pick, "浙江省", "宁波市", "海曙区");
        // The home header shows the chosen city at once; the market list changes later.
        assertEquals("宁波市", ((TextView) home.findViewById(R.id.tv_addr)).getText().toString());
        waitFor(() -> JobTestSupport.texts(home).contains("海曙菜场") && !JobTestSupport.texts(home).contains("西湖农贸市场"), "markets of 宁波市");
    }

    @Test
    public void mineHeaderOpensLoginThenProfileAndEntriesOpenTheirScreens() throws Exception {
        // visible() attaches the window, so taps that go through JobTestSupport.tap reach the
        // views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", MainActivity.TAB_MINE)).setup().visible().get();
        JobTestSupport.idle(0);
        // Logged out, the header shows a login prompt whose tap opens LoginActivity.
        JobTestSupport.tap(find(main.findViewById(R.id.gv_my_service).getRootView(), "点击登陆吧！"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The same MainActivity, once logged in, sends the name tap to settings.
        loginAs("13800138000", "1006");
        JobTestSupport.idle(0);
        JobTestSupport.tap(main.findViewById(R.id.tv_name));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        JobTestSupport.tap(find(main.getWindow().getDecorView(), "余额"));
        assertEquals(com.qualaLia.ui.activity.MyBalanceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        JobTestSupport.tap(find(main.getWindow().getDecorView(), "收藏"));
        assertEquals(com.qualaLia.module.mine.activity.MyCollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens a new MainActivity on the Mine tab on each call.
     */
    private static MainActivity mineTab() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", MainActivity.TAB_MINE)).setup().get();
    }

    /** Taps the tile of the Mine tab's service grid that shows the name; returns what it started. */
    private static Intent tapMineTile(MainActivity main, String name) throws Exception {
        android.widget.GridView grid = main.findViewById(R.id.gv_my_service);
        waitFor(() -> find(grid, name) != null, "tile " + name);
        // Clicks every child whose subtree shows the name, passing i as both position and id. Only
        // the next started intent is returned.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (find(grid.getChildAt(i), name) != null) grid.performItemClick(grid.getChildAt(i), i, i);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void loginAs(String phone, String uid) throws Exception {
        // Every loginAs account uses the password 123456.
        Activity l = login(phone, "123456");
        waitFor(l::isFinishing, "login");
        SPState.getInstance().setUid(uid); // LSharePreference keeps the first test's Application: see withdrawToAlipayLowersBalance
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
        org.robolectric.android.controller.ActivityController<SettingActivity> turned = Robolectric.buildActivity(SettingActivity.class).setup();
        turned.recreate(); // a rotation: no avatar was chosen, so no path was saved
        assertEquals("新昵称", ((TextView) turned.get().findViewById(R.id.textview_nickname)).getText().toString());
        // Logout on the first screen clears SPState's login.
        s.findViewById(R.id.logout_btn).performClick();
        assertFalse(SPState.getInstance().isLogin());
        l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login again");
        // The new name comes back from the backend on the next login, so it was saved there.
        assertEquals("新昵称", SPState.getInstance().getUser().getUserName());
    }

    @Test
    public void settingsAvatarFromGalleryAndGender() throws Exception {
        loginAs("13800138000", "1006");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.rlyt_head).performClick();
        JobTestSupport.idle(0);
        // Chooses the gallery option. Once answered with a content Uri, the screen starts a crop
        // for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_picture).performClick();
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(s).getNextStartedActivityForResult().intent;
        // The crop's output Uri names the file the screen reads back. The test writes a small JPEG
        // there itself before answering the crop.
        java.io.File f = new java.io.File(((android.net.Uri) crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(s).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> "更新用户信息成功".equals(toast()), "avatar saved");
        // Reset so the second wait cannot match the toast left by the avatar save.
        ShadowToast.reset();
        s.findViewById(R.id.rlyt_gender).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男").performClick();
        waitFor(() -> "更新用户信息成功".equals(toast()), "gender saved");
        assertEquals("男", ((TextView) s.findViewById(R.id.textview_user_gender)).getText().toString());
        com.google.gson.JsonObject me = com.google.gson.JsonParser.parseString(post("user/getUserInfoByUid", "{\"uid\":\"1006\"}")).getAsJsonObject().getAsJsonObject("data");
        // The choice is stored as sex 1, and headImg must now point to an uploaded file rather
        // than the seeded image.
        assertEquals(1, me.get("sex").getAsInt());
        assertTrue(me.get("headImg").getAsString(), me.get("headImg").getAsString().contains("/files/") && !me.get("headImg").getAsString().contains("seed"));
    }

    @Test
    public void certificationGridShowsServerStates() throws Exception {
        Activity l = login("13800000004", "123456");
        waitFor(l::isFinishing, "login");
        Activity c = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        // In the backend's data, user 1004 has only the expert certificate approved. The joined
        // texts check both the order and the state of all four cells.
        waitFor(() -> String.join(",", JobTestSupport.texts(c.getWindow().getDecorView()))
                .contains("店主认证,未认证,工人认证,未认证,专家认证,审核通过,小哥认证,未认证"), "certification states");
    }

    @Test
    public void bindBankCardThenListIt() throws Exception {
        Activity l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login");
        Activity b = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        JobTestSupport.idle(0);
        // Binding without a bank chosen is refused locally.
        b.findViewById(R.id.bt_bind).performClick();
        assertEquals("请选择银行", toast());
        b.findViewById(R.id.sp_classify).performClick();
        // The bank selector opens a popup window; the bank list is found inside its content view.
        android.widget.ListView banks = (android.widget.ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        waitFor(() -> banks.getAdapter().getCount() == 3, "bank list");
        // Picks the third of the three banks.
        banks.performItemClick(null, 2, 2);
        type(b, R.id.et_openBank, "余杭支行");
        type(b, R.id.et_bankCardNo, "6228480000000099");
        type(b, R.id.et_name, "演示用户");
        type(b, R.id.et_mobile, "13800138000");
        JobTestSupport.idle(0);
        b.findViewById(R.id.bt_bind).performClick();
        waitFor(b::isFinishing, "bind card");
        Activity m = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        // The new card is listed beside a card the account already had.
        waitFor(() -> JobTestSupport.texts(m.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("余杭支行", "6228480000000099", "6228480000000001")), "cards listed");
    }

    @Test
    public void resetPasswordThenLogin() throws Exception {
        // Runs without any login.
        Activity a = Robolectric.buildActivity(ReSetPassWordActivity.class).setup().get();
        type(a, R.id.edittext_phonenumber, "13800138000");
        type(a, R.id.edittext_authcode, smsCode("13800138000"));
        type(a, R.id.edittext_password, "newpw1");
        type(a, R.id.edittext_password_repeat, "newpw1");
        // Lets pending main-looper work run before the click, as in the registration test.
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
        // The account starts with a balance of 100.0.
        waitFor(() -> "100.0元".equals(all.getText().toString()), "balance");
        t.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请选择提现方式", toast());
        t.findViewById(R.id.tv_selectpay).performClick();
        // Picks item 0 of the payout-method dialog, whose account field is filled next.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(t, R.id.et_alipay_num, "demo@alipay");
        type(t, R.id.et_withdraw, "30");
        t.findViewById(R.id.tv_withdraw).performClick();
        waitFor(t::isFinishing, "withdraw");
        Activity again = Robolectric.buildActivity(TakeMoneyActivity.class).setup().get();
        TextView left = again.findViewById(R.id.tv_all_money);
        // Withdrawing 30 leaves 70.0.
        waitFor(() -> "70.0元".equals(left.getText().toString()), "balance after withdraw");
        Activity records = Robolectric.buildActivity(com.qualaLia.ui.activity.MyBalanceActivity.class).setup().get();
        // The records list shows both the withdrawal and the earlier top-up.
        waitFor(() -> JobTestSupport.texts(records.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("提现", "-30.0", "充值", "100.0")), "balance records");
    }

    @Test
    public void mineHeaderFollowsLoginAfterItsViewIsRebuilt() throws Exception {
        // Clears the stored user name, so the header should show the login prompt.
        com.ZalvoLix.util.LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("user_name", "");
        android.support.v4.app.FragmentManager fm = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        com.qualaLia.ui.fragment.MyCenterFragment mine = new com.qualaLia.ui.fragment.MyCenterFragment();
        // commitNow adds the fragment synchronously. The replace with a back stack entry then
        // destroys its view but keeps the same instance.
        fm.beginTransaction().add(android.R.id.content, mine).commitNow();
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate(); // back: the header's view is built again, the fragment is not created again
        assertEquals("点击登陆吧！", ((TextView) mine.getView().findViewById(R.id.user_name)).getText().toString());
        Activity l = login("13800138000", "123456");
        waitFor(l::isFinishing, "login");
        // The header of that same instance, rebuilt in the meantime, follows a login made on
        // another screen.
        assertEquals("演示用户", ((TextView) mine.getView().findViewById(R.id.user_name)).getText().toString());
    }

    /**
     * Depth-first, pre-order search. Returns the first view of the type, the root included, or
     * null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Same search by the exact text of a TextView. EditText matches too, since it is a TextView.
     */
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
        // The backend puts the code inside its reply message. The regex keeps the six digits after
        // the marker and spans line breaks via (?s). When the marker is missing, the reply comes
        // back unchanged.
        return post("interface/user/queryValidCode", "{\"phone\":\"" + phone + "\"}").replaceAll("(?s).*验证码已发送: (\\d{6}).*", "$1");
    }

    private String post(String path, String param) throws Exception {
        // Goes straight to the backend, bypassing the app, with the param wrapped as {"param":
        // ...}.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"param\":" + param + "}").getBytes(StandardCharsets.UTF_8));
        }
        // With \A as the delimiter, next() returns the whole body. An error status makes
        // getInputStream throw instead.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
