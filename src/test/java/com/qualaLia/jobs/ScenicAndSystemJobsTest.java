package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.ZalvoLix.util.LSharePreference;
import com.baidu.speech.EventManager;
import com.cyrevan.base.update.UpdateReceiver;
import com.cyrevan.base.update.UpdateService;
import com.garrefen.router.JumpUtils;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDNavigationUtil;
import com.qualaLia.component.bdspeak.dialog.BaiduAsrDialogActivity;
import com.qualaLia.entity.UserBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.event.SelectAddrEvent;
import com.qualaLia.event.SelectAddrFourEvent;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.nzcs.SearchNzcsActivity;
import com.qualaLia.module.other.SelectAddrActivity;
import com.qualaLia.module.other.SelectAddrFourActivity;
import com.qualaLia.module.zoneorder.view.ZoneActivity;
import com.qualaLia.sp.SPState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Scenic-zone tickets, region pickers, agreements, the update and voice navigation. Signed in as demo user 1001. */
@RunWith(RobolectricTestRunner.class)
public class ScenicAndSystemJobsTest {
    private static final String TEL = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        JobTestSupport.startBackend();
        UserBean u = new UserBean();
        u.setUserId("1001");
        SPState.getInstance().setUid("1001");
        SPState.getInstance().setUser(u);
        LSharePreference.getInstance(app).setString("user_phone_number", TEL);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        JobTestSupport.stopBackend();
    }

    @Subscribe
    public void onEvent(Object e) {
        events.add(e);
    }

    @Test
    public void scenicSearchBindCardBookAndSeeRecord() throws Exception {
        Activity search = zone(4098, "searchText", "杭州");
        waitFor(() -> texts(root(search)).contains("良渚古城遗址"), "zones of 杭州");
        assertTrue(texts(root(search)).contains("西溪湿地"));
        assertFalse(texts(root(search)).contains("南浔古镇"));
        ListView list = find(root(search), ListView.class);
        View xixi = null;
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("西溪湿地")) xixi = list.getChildAt(i);
        list.performItemClick(xixi, list.getPositionForView(xixi), 0);
        Intent detail = next(ZoneActivity.class);
        assertEquals(4101, detail.getIntExtra("extra_data", 0));
        assertEquals("1", detail.getStringExtra("extra_searchText"));

        Activity bind = zone(4102, null, null);
        fill(bind, "NK0001", "0000");
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()), "wrong card password refused");
        assertFalse(bind.isFinishing());
        fill(bind, "NK0001", "1234");
        waitFor(bind::isFinishing, "card bound");

        Activity det = Robolectric.buildActivity(ZoneActivity.class, detail).setup().get();
        waitFor(() -> texts(root(det)).contains("西溪湿地"), "zone detail");
        det.findViewById(R.id.tv_confirm).performClick();
        waitFor(det::isFinishing, "booking sent");
        Intent records = next(ZoneActivity.class);
        assertEquals(4105, records.getIntExtra("extra_data", 0));
        Activity rec = Robolectric.buildActivity(ZoneActivity.class, records).setup().get();
        waitFor(() -> texts(root(rec)).contains("西溪湿地"), "booking record");
        assertTrue(String.join(" ", texts(root(rec))).contains("杭州市西湖区"));
    }

    @Test
    public void regionPickersPostTheChosenRegion() throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", 7);
        Activity three = Robolectric.buildActivity(SelectAddrActivity.class,
                new Intent(app, SelectAddrActivity.class).putExtras(b)).setup().get();
        clickRow(three, "浙江省");
        clickRow(three, "杭州市");
        clickRow(three, "西湖区");
        SelectAddrEvent e = last(SelectAddrEvent.class);
        assertEquals(7, e.getType());
        assertEquals("330000", e.getProvinceCode());
        assertEquals("330100", e.getCityCode());
        assertEquals("330106", e.getLastCode());
        assertEquals("西湖区", e.getDetailAddr());
        assertTrue(three.isFinishing());

        Activity four = Robolectric.buildActivity(SelectAddrFourActivity.class,
                new Intent(app, SelectAddrFourActivity.class).putExtras(b)).setup().get();
        clickRow(four, "浙江省");
        clickRow(four, "杭州市");
        clickRow(four, "余杭区");
        clickRow(four, "良渚街道");
        SelectAddrFourEvent f = last(SelectAddrFourEvent.class);
        assertEquals("330110001", f.getLastCode());
        assertEquals("良渚街道", f.getDetailAddr());
    }

    @Test
    public void agreementPageShowsTheServersDocument() throws Exception {
        JumpUtils.Companion.startAgreement(host(), "2");
        Intent i = shadowOf(app).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().get();
        WebView web = find(root(a), WebView.class);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, "agreement text");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("农工服务协议正文"));
        assertTrue(texts(root(a)).contains("农工服务协议"));
    }

    @Test
    public void newerServerVersionOffersUpdateAndReceiverRetriesAndInstalls() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), "UTF-8").replace(
                "\"versions\":[", "\"versions\":[{\"version\": \"1.1\", \"type\": 0, \"downloadUrl\": \"@/files/app.apk\", \"upgradeDesc\": \"修复若干问题\"}, ");
        File f = File.createTempFile("seed", ".json");
        Files.write(f.toPath(), seed.getBytes("UTF-8"));
        System.setProperty("backend.seed", f.getPath());
        try {
            JobTestSupport.startBackend();
        } finally {
            System.clearProperty("backend.seed");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null, "update dialog");
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update")).getView();
        assertTrue(texts(dialog).contains("修复若干问题"));
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra(UpdateService.EXTRA_URL).endsWith("/files/app.apk"));

        new UpdateReceiver().onReceive(app, new Intent("com.hpkj.yzfm.restart").putExtra("url", "http://x/app.apk"));
        assertEquals("http://x/app.apk", shadowOf(app).getNextStartedService().getStringExtra("url"));
        File apk = new File(app.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[]{1});
        new UpdateReceiver().onReceive(app, new Intent("com.hpkj.yzfm.complete").putExtra("filepath", apk.getPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.qualaLia.provider.UpdateProvider", install.getData().getAuthority());
    }

    @Test
    public void spokenTextReachesTheScreenAndKeywordsOpenScreens() throws Exception {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        SPState.getInstance().setWakeupEnable(true);
        EventManager.setWakeUpWord("小懒小懒");
        Robolectric.buildActivity(MainActivity.class).setup();
        JobTestSupport.idle(200);
        Intent woken = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (i.getComponent() != null && i.getComponent().getClassName().equals(BaiduAsrDialogActivity.class.getName())) woken = i;
        assertNotNull("wake-up word opened no speech dialog", woken);
        EventManager.setWakeUpWord(null);

        Activity zoneMain = zone(4096, null, null);
        EventManager.setRecognizedText(null);
        zoneMain.findViewById(R.id.iv_voice_search).performClick();
        Activity silent = Robolectric.buildActivity(BaiduAsrDialogActivity.class, next(BaiduAsrDialogActivity.class)).setup().get();
        waitFor(() -> texts(root(silent)).contains("没有听清，请重试"), "not heard");
        assertFalse(silent.isFinishing());
        assertTrue(events.stream().noneMatch(e -> e instanceof AudioEvent));
        silent.finish();

        EventManager.setRecognizedText("天坛公园");
        zoneMain.findViewById(R.id.iv_voice_search).performClick();
        Activity dlg = Robolectric.buildActivity(BaiduAsrDialogActivity.class, next(BaiduAsrDialogActivity.class)).setup().get();
        waitFor(dlg::isFinishing, "recognised text");
        Intent search = next(ZoneActivity.class);
        assertEquals(4098, search.getIntExtra("extra_data", 0));
        assertEquals("天坛公园", search.getStringExtra("searchText"));

        new BDNavigationUtil().dispatchResult(zoneMain, "农资超市化肥");
        assertEquals("化肥", next(SearchNzcsActivity.class).getStringExtra("searchContent"));
        new BDNavigationUtil().dispatchResult(zoneMain, "我想去黄山风景区");
        assertEquals("景区", next(ZoneActivity.class).getStringExtra("searchText"));
    }

    private Activity zone(int code, String key, String value) {
        Bundle b = new Bundle();
        if (key != null) b.putString(key, value);
        JumpUtils.Companion.startVoication(host(), b, code);
        return Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void fill(Activity a, String card, String pwd) {
        ((EditText) a.findViewById(R.id.et_card_num)).setText(card);
        ((EditText) a.findViewById(R.id.et_card_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_bind_phone)).setText(TEL);
        ((EditText) a.findViewById(R.id.et_bind_username)).setText("张三");
        ((EditText) a.findViewById(R.id.et_bind_ic_num)).setText("330106199001011234");
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        a.findViewById(R.id.btn_submit).performClick();
    }

    private Intent next(Class<?> screen) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private void clickRow(Activity a, String name) throws InterruptedException {
        RecyclerView rv = find(root(a), RecyclerView.class);
        waitFor(() -> row(rv, name) != null, "row " + name);
        row(rv, name).performClick();
    }

    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        }
        return null;
    }

    private <T> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " posted");
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
