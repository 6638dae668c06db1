/*
 * Robolectric tests for the zone screens, the region and map pickers, the web and image pages, the
 * app update and voice search. Zone screens are opened through JumpUtils.startVoication with a
 * numeric code and a bundle. signIn sets user 1001 directly in SPState, stores the phone and
 * registers this instance on EventBus; onEvent then records every posted event so that last() can
 * find the newest one of a type. next() takes the next started intent from the application,
 * skipping permission screens, and asserts its target class. Steps rely on the order in which
 * intents are queued. Speech results and the location fix are set through EventManager and
 * LocationClient before the screen under test runs.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ZalvoLix.util.LSharePreference;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.speech.EventManager;
import com.cyrevan.base.http.LoopbackServer;
import com.cyrevan.base.update.UpdateReceiver;
import com.cyrevan.base.update.UpdateService;
import com.cyrevan.base.widget.imagebrowse.ImageBrowseActivity;
import com.garrefen.router.JumpUtils;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDNavigationUtil;
import com.qualaLia.component.bdspeak.dialog.BaiduAsrDialogActivity;
import com.qualaLia.entity.HomePageBannerBean;
import com.qualaLia.entity.UserBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.event.SelectAddrEvent;
import com.qualaLia.event.SelectAddrFourEvent;
import com.qualaLia.event.SelectMapAddrEvent;
import com.qualaLia.module.auth.activity.ExpertAuthActivity;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.nzcs.SearchNzcsActivity;
import com.qualaLia.module.other.AdActivity;
import com.qualaLia.module.other.ContentWebActivity;
import com.qualaLia.module.other.SelectAddrActivity;
import com.qualaLia.module.other.SelectAddrFourActivity;
import com.qualaLia.module.other.SelectMapAddrActivity;
import com.qualaLia.module.zoneorder.view.ZoneActivity;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.BigPicture1Activity;
import com.qualaLia.ui.activity.WebActivity;
import com.qualaLia.widget.LanhanAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Scenic-zone tickets, region pickers, agreements, the update and voice navigation. Signed in as demo user 1001. */
@RunWith(RobolectricTestRunner.class)
public class ScenicAndSystemJobsTest {
    /**
     * The bound phone, used in the card forms, the seeded bookings and the assertions.
     */
    private static final String TEL = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every event posted on EventBus while this instance is registered, oldest first.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * The backend's port, used to build image URLs on the same server.
     */
    private int port;

    @Before
    public void signIn() throws Exception {
        port = JobTestSupport.startBackend();
        // The user is set directly in SPState instead of signing in over the network.
        UserBean u = new UserBean();
        u.setUserId("1001");
        SPState.getInstance().setUid("1001");
        SPState.getInstance().setUser(u);
        LSharePreference.getInstance(app).setString("user_phone_number", TEL);
        // Registration comes last, so events from the setup above are not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering keeps EventBus from holding this test instance after the test ends.
        EventBus.getDefault().unregister(this);
        JobTestSupport.stopBackend();
    }

    @Subscribe
    public void onEvent(Object e) {
        events.add(e);
    }

    @Test
    public void scenicSearchBindCardBookAndSeeRecord() throws Exception {
        // Opens zone code 4098 with a "searchText" of the city, then waits for that city's zones.
        Activity search = zone(4098, "searchText", "杭州");
        waitFor(() -> texts(root(search)).contains("良渚古城遗址"), "zones of 杭州");
        assertTrue(texts(root(search)).contains("西溪湿地"));
        assertFalse(texts(root(search)).contains("南浔古镇"));
        ListView list = find(root(search), ListView.class);
        View xixi = null;
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("西溪湿地")) xixi = list.getChildAt(i);
        // The row is clicked at its own adapter position, and the detail intent must carry code
        // 4101 and extra_searchText "1".
        list.performItemClick(xixi, list.getPositionForView(xixi), 0);
        Intent detail = next(ZoneActivity.class);
        assertEquals(4101, detail.getIntExtra("extra_data", 0));
        assertEquals("1", detail.getStringExtra("extra_searchText"));

        // On a wrong password the bind screen shows a toast and stays open; the right one finishes
        // it.
        Activity bind = zone(4102, null, null);
        fill(bind, "NK0001", "0000");
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()), "wrong card password refused");
        assertFalse(bind.isFinishing());
        fill(bind, "NK0001", "1234");
        waitFor(bind::isFinishing, "card bound");

        // The detail screen is built from the intent captured earlier, and confirming books the
        // zone and queues the records screen.
        Activity det = Robolectric.buildActivity(ZoneActivity.class, detail).setup().get();
        waitFor(() -> texts(root(det)).contains("西溪湿地"), "zone detail");
        det.findViewById(R.id.tv_confirm).performClick();
        waitFor(det::isFinishing, "booking sent");
        Intent records = next(ZoneActivity.class);
        assertEquals(4105, records.getIntExtra("extra_data", 0));
        Activity rec = Robolectric.buildActivity(ZoneActivity.class, records).setup().get();
        waitFor(() -> texts(root(rec)).contains("西溪湿地"), "booking record");
        // The texts are joined because the address can be part of a longer text.
        assertTrue(String.join(" ", texts(root(rec))).contains("杭州市西湖区"));

        LoopbackServer recorder = new LoopbackServer(); // the card binding as sent: its password in the body, not the URL
        try {
            fill(zone(4102, null, null), "NK0002", "5678");
            // Waits until the recorder has received a request body, then checks that the password
            // is only in the body.
            LoopbackServer.await(() -> recorder.lastBody != null);
            assertFalse(recorder.lastPath, recorder.lastPath.contains("5678"));
            assertTrue(recorder.lastBody, recorder.lastBody.contains("cardpwd=5678"));
        } finally {
            // Stopped in finally so the recorder is closed even when an assertion fails.
            recorder.stop();
        }
    }

    @Test
    public void bookedRecordIsCancelled() throws Exception {
        // Restarts the backend with seed text that puts one booking for TEL, with states "0",
        // ahead of the zoneCards array.
        JobTestSupport.startBackend("\"zoneCards\":[",
                "\"bookings\":[{\"id\":\"9001\",\"tel\":\"" + TEL + "\",\"itemid\":\"2\",\"title\":\"良渚古城遗址\",\"states\":\"0\"}],\"zoneCards\":[");
        com.qualaLia.utils.LanHanUtils.setZoneBindPhone(TEL); // the card binding's phone, which the record list asks by
        Activity rec = zone(4105, null, null);
        ListView list = find(root(rec), ListView.class);
        // The booking is checked at child 1, and its row must show the booked state.
        waitFor(() -> list.getChildCount() > 1 && texts(list.getChildAt(1)).contains("已预约"), "booked record");
        list.getChildAt(1).findViewById(R.id.tv_cancel).performClick();
        // Cancelling asks for confirmation, and the row changes to the cancelled state after OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> texts(list.getChildAt(1)).contains("已取消"), "record cancelled");
        // A fresh records screen must load the cancelled state from the server.
        Activity again = zone(4105, null, null);
        ListView l2 = find(root(again), ListView.class);
        waitFor(() -> l2.getChildCount() > 1 && texts(l2.getChildAt(1)).contains("已取消"), "cancel kept by the server");
    }

    @Test
    public void recordWithoutZoneIsListed() throws Exception {
        JobTestSupport.startBackend("\"zoneCards\":[",
                "\"bookings\":[{\"id\":\"9002\",\"tel\":\"" + TEL + "\",\"title\":\"湿地夜游\",\"states\":\"0\"}],\"zoneCards\":[");
        com.qualaLia.utils.LanHanUtils.setZoneBindPhone(TEL);
        Activity rec = zone(4105, null, null);
        ListView list = find(root(rec), ListView.class);
        // The seeded booking has no itemid, yet it is still listed with its title and booked
        // state.
        waitFor(() -> list.getChildCount() > 1 && texts(list.getChildAt(1)).containsAll(Arrays.asList("湿地夜游", "已预约")), "record without a zone id");
    }

    @Test
    public void regionPickersPostTheChosenRegion() throws Exception {
        Bundle b = new Bundle();
        // The picker receives type 7 in its extras and must echo it back in the event.
        b.putInt("type", 7);
        Activity three = Robolectric.buildActivity(SelectAddrActivity.class,
                new Intent(app, SelectAddrActivity.class).putExtras(b)).setup().get();
        android.widget.TextView located = three.findViewById(R.id.tv_loc_address);
        waitFor(() -> located.length() > 0, "located address"); // its reply sets the event's region, which the picks then replace
        clickRow(three, "浙江省");
        clickRow(three, "杭州市");
        clickRow(three, "西湖区");
        // The event posted after the third pick carries the province, city and district codes, and
        // the picker finishes.
        SelectAddrEvent e = last(SelectAddrEvent.class);
        assertEquals(7, e.getType());
        assertEquals("330000", e.getProvinceCode());
        assertEquals("330100", e.getCityCode());
        assertEquals("330106", e.getLastCode());
        assertEquals("西湖区", e.getDetailAddr());
        assertTrue(three.isFinishing());

        // The four-level picker reuses the same extras and posts a nine-digit street code after
        // the fourth pick.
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
        // Builds whatever activity the route named, using the intent's class name.
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                .setup().get();
        WebView web = find(root(a), WebView.class);
        // The agreement arrives as data loaded into the WebView, not as a URL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, "agreement text");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("农工服务协议正文"));
        assertTrue(texts(root(a)).contains("农工服务协议"));
    }

    @Test
    public void newerServerVersionOffersUpdateAndReceiverRetriesAndInstalls() throws Exception {
        // The test requires the dialog to offer 1.10's notes, so versions must compare part by
        // part as numbers (10 after 9), not as text, where "1.9" sorts after "1.10".
        JobTestSupport.startBackend("\"versions\":[", "\"versions\":[{\"version\": \"1.10\", \"type\": 0, \"downloadUrl\": \"@/files/app.apk\", \"upgradeDesc\": \"修复若干问题\"}, "
                        + "{\"version\": \"1.9\", \"type\": 0, \"downloadUrl\": \"@/files/old.apk\", \"upgradeDesc\": \"旧版\"}, "); // 1.10 is the newer
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog is a DialogFragment tagged "update", shown once the version reply
        // arrives.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null, "update dialog");
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update")).getView();
        assertTrue(texts(dialog).contains("修复若干问题"));
        // Tapping update starts UpdateService with the chosen version's download URL.
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra(UpdateService.EXTRA_URL).endsWith("/files/app.apk"));

        // The restart broadcast starts the download again with its "url" extra.
        new UpdateReceiver().onReceive(app, new Intent("com.hpkj.yzfm.restart").putExtra("url", "http://x/app.apk"));
        assertEquals("http://x/app.apk", shadowOf(app).getNextStartedService().getStringExtra("url"));
        File apk = new File(app.getCacheDir(), "update.apk");
        // A one-byte file, so that the completed-download path exists.
        Files.write(apk.toPath(), new byte[]{1});
        // The complete broadcast starts an ACTION_VIEW install whose URI uses the UpdateProvider
        // authority.
        new UpdateReceiver().onReceive(app, new Intent("com.hpkj.yzfm.complete").putExtra("filepath", apk.getPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.qualaLia.provider.UpdateProvider", install.getData().getAuthority());
        new UpdateReceiver().onReceive(app, new Intent("com.hpkj.yzfm.install").putExtra("filepath", apk.getPath())); // tap on the finished download
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals("com.qualaLia.provider.UpdateProvider", tapped.getData().getAuthority());
        // The install intent must grant read access to the content URI.
        assertTrue((tapped.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        LanhanAlertDialog alert = LanhanAlertDialog.Companion.newInstance("请升级到最新版本"); // the global upgrade prompt shows its message
        alert.show(main.getSupportFragmentManager(), "alert");
        // Running the looper executes the fragment transaction so the alert's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(alert.getView()).contains("请升级到最新版本"));
    }

    @Test
    public void spokenTextReachesTheScreenAndKeywordsOpenScreens() throws Exception {
        // Granting the audio, phone-state and storage permissions before MainActivity starts.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        SPState.getInstance().setWakeupEnable(true);
        // With wake-up enabled and a wake word set, MainActivity opens the speech dialog on its
        // own.
        EventManager.setWakeUpWord("小懒小懒");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(200);
        Intent woken = null;
        // Drains all queued intents and keeps the last one that targets BaiduAsrDialogActivity.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (i.getComponent() != null && i.getComponent().getClassName().equals(BaiduAsrDialogActivity.class.getName())) woken = i;
        assertNotNull("wake-up word opened no speech dialog", woken);
        // Clearing the wake word stops it firing again, and the recognised text is what the dialog
        // will report.
        EventManager.setWakeUpWord(null);
        EventManager.setRecognizedText("农贸市场西湖");
        Activity heard = Robolectric.buildActivity(BaiduAsrDialogActivity.class, woken).setup().get();
        waitFor(heard::isFinishing, "wake-up recognition");
        Intent market = next(com.qualaLia.module.hall.activity.NewFramMarketActivity.class);
        // The market keyword is removed, so only the rest of the spoken text becomes the search,
        // with type "0".
        assertEquals("西湖", market.getStringExtra("searchContent"));
        assertEquals("0", market.getStringExtra("type"));

        // Each row holds the spoken text, the screen expected, and the searchContent expected: a
        // keyword routes to its screen with the remainder, and otherwise the whole text goes to
        // the main search.
        String[][] spoken = {{"农资超市化肥", SearchNzcsActivity.class.getName(), "化肥"}, {"红富士苹果", com.qualaLia.ui.activity.MainSearchActivity.class.getName(), "红富士苹果"}};
        for (String[] s : spoken) {
            EventManager.setRecognizedText(s[0]);
            main.findViewById(R.id.iv_voice_search).performClick();
            Activity dlg = Robolectric.buildActivity(BaiduAsrDialogActivity.class, next(BaiduAsrDialogActivity.class)).setup().get();
            waitFor(dlg::isFinishing, s[0]);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(s[1], opened.getComponent().getClassName());
            assertEquals(s[2], opened.getStringExtra("searchContent"));
        }
        // Cleared so the check below only sees events posted after this point.
        events.clear();

        Activity zoneMain = zone(4096, null, null);
        // With no recognised text, the dialog shows its retry message, stays open and posts no
        // AudioEvent.
        EventManager.setRecognizedText(null);
        zoneMain.findViewById(R.id.iv_voice_search).performClick();
        Activity silent = Robolectric.buildActivity(BaiduAsrDialogActivity.class, next(BaiduAsrDialogActivity.class)).setup().get();
        waitFor(() -> texts(root(silent)).contains("没有听清，请重试"), "not heard");
        assertFalse(silent.isFinishing());
        assertTrue(events.stream().noneMatch(e -> e instanceof AudioEvent));
        // Finished by hand, since a dialog that heard nothing does not close itself.
        silent.finish();

        EventManager.setRecognizedText("天坛公园");
        zoneMain.findViewById(R.id.iv_voice_search).performClick();
        Activity dlg = Robolectric.buildActivity(BaiduAsrDialogActivity.class, next(BaiduAsrDialogActivity.class)).setup().get();
        waitFor(dlg::isFinishing, "recognised text");
        // On the zone screen, recognised text opens code 4098 with the whole text as "searchText".
        Intent search = next(ZoneActivity.class);
        assertEquals(4098, search.getIntExtra("extra_data", 0));
        assertEquals("天坛公园", search.getStringExtra("searchText"));

        new BDNavigationUtil().dispatchResult(zoneMain, "南浔古镇"); // the spot named, not every 古镇
        assertEquals("南浔古镇", next(ZoneActivity.class).getStringExtra("searchText"));
    }

    @Test
    public void scenicCityNearbyAndInstructionPanels() throws Exception {
        Activity main = zone(4096, null, null);
        main.findViewById(R.id.tv_zone_citys).performClick();
        // Picking a city keeps the city list showing other cities and starts code 4099.
        Activity cities = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        clickRow(cities, "宁波");
        assertTrue(texts(root(cities)).contains("湖州"));
        Intent byCity = next(ZoneActivity.class);
        assertEquals(4099, byCity.getIntExtra("extra_data", 0));
        Activity city = Robolectric.buildActivity(ZoneActivity.class, byCity).setup().get();
        waitFor(() -> texts(root(city)).contains("天一阁"), "zones of 宁波");
        assertFalse(texts(root(city)).contains("西溪湿地"));
        assertTrue(texts(root(city)).contains("宁波"));

        // The current location is saved so the finally block can restore it for later tests.
        BDLocation before = LocationClient.getLocation(), fix = new BDLocation();
        fix.setLatitude(30.26);
        fix.setLongitude(120.10);
        fix.setAdCode("330106");
        fix.setStreet("文二路");
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        LocationClient.setLocation(fix);
        try {
            // Lets 600 ms of main-looper time pass before the click.
            JobTestSupport.idle(600);
            main.findViewById(R.id.fl_near_zone).performClick();
            Activity near = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
            ListView list = find(root(near), ListView.class);
            // Four nearby zones, and the one closest to the fix is listed first.
            waitFor(() -> list.getAdapter().getCount() == 4, "nearby zones");
            assertTrue(texts(list.getChildAt(0)).contains("西溪湿地"));
            assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("南浔古镇")); // the third row: below the screen at phone size
        } finally {
            LocationClient.setLocation(before);
        }

        JobTestSupport.idle(600);
        main.findViewById(R.id.fl_card_instructions).performClick();
        Activity instr = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        assertTrue(texts(root(instr)).contains("年卡说明"));
    }

    @Test
    public void yearCardInfoSyncTicketAndQrPanels() throws Exception {
        Activity main = zone(4096, null, null);
        main.findViewById(R.id.tv_myinfo).performClick();
        Activity info = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        waitFor(() -> "未绑定年卡".equals(ShadowToast.getTextOfLatestToast()), "no card yet");
        info.findViewById(R.id.ll_bind_card).performClick();
        Activity bind = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        fill(bind, "NK0002", "5678");
        waitFor(() -> texts(root(info)).contains("NK0002"), "my card");
        // The expiry checked is today plus 365 days: 365L * 86400000 is 31,536,000,000 ms, and the
        // long literal keeps it from overflowing int.
        assertTrue(texts(root(info)).containsAll(Arrays.asList("张三", TEL, "普通卡",
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000)))));

        // Code 65559 opens the card sync screen.
        Activity sync = zone(65559, null, null);
        ((EditText) sync.findViewById(R.id.et_bind_phone)).setText("1390013900");
        sync.findViewById(R.id.btn_sync_other).performClick();
        // A ten-digit phone is refused with a toast.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        JobTestSupport.idle(600);
        ((EditText) sync.findViewById(R.id.et_bind_phone)).setText("13900139000");
        sync.findViewById(R.id.btn_sync_other).performClick();
        waitFor(sync::isFinishing, "card synced");

        Bundle b = new Bundle();
        b.putString("extra_searchText", "3");
        JumpUtils.Companion.startVoication(host(), b, 4101);
        Activity det = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        waitFor(() -> texts(root(det)).contains("南浔古镇"), "zone detail");
        det.findViewById(R.id.tv_confirm).performClick();
        waitFor(det::isFinishing, "booked with the synced phone");
        Activity rec = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        ListView list = find(root(rec), ListView.class);
        // Waits for the booking row at child 1 to show its get-ticket button.
        waitFor(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.tv_get_ticket).isShown(), "booking record");
        list.getChildAt(1).findViewById(R.id.tv_get_ticket).performClick();
        Activity ticket = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        waitFor(() -> String.join(" ", texts(root(ticket))).contains("南浔古镇"), "ticket info");
        // (?s) lets .* cross line breaks, and the greedy leading .* keeps the last Z followed by
        // digits: "票号 Z123 南浔" gives "Z123". With no match, the joined text is returned unchanged.
        String code = String.join(" ", texts(root(ticket))).replaceAll("(?s).*(Z\\d+).*", "$1");

        Bundle q = new Bundle();
        q.putString("extra_searchText", code);
        // Code 65556 shows the ticket code and its QR image.
        JumpUtils.Companion.startVoication(host(), q, 65556);
        Activity qr = Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
        assertTrue(texts(root(qr)).contains(code));
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void webPagesLoadTheirAddressOrText() throws Exception {
        JumpUtils.Companion.startActivityPrivacyPolicy(host());
        Activity privacy = Robolectric.buildActivity(WebActivity.class, next(WebActivity.class)).setup().get();
        assertEquals("http://docs.example/serviceAgreement/privacy_policy.html",
                shadowOf(find(root(privacy), WebView.class)).getLastLoadedUrl());

        JumpUtils.Companion.bannerAdGo(host(), null);
        // A null banner starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        HomePageBannerBean ad = new HomePageBannerBean();
        ad.setType(0);
        ad.setTitle("春耕优惠");
        ad.setForwardUrl("http://docs.example/ad/spring.html");
        // A type-0 banner opens AdActivity, loading its forward URL and showing its title.
        JumpUtils.Companion.bannerAdGo(host(), ad);
        Activity page = Robolectric.buildActivity(AdActivity.class, next(AdActivity.class)).setup().get();
        assertEquals(ad.getForwardUrl(), shadowOf(find(root(page), WebView.class)).getLastLoadedUrl());
        assertTrue(texts(root(page)).contains("春耕优惠"));

        // Content pages load the given HTML as data and show the given title.
        JumpUtils.Companion.startContentWeb(host(), "图文详情", "<p>有机蔬菜基地</p>");
        Activity content = Robolectric.buildActivity(ContentWebActivity.class, next(ContentWebActivity.class)).setup().get();
        assertTrue(shadowOf(find(root(content), WebView.class)).getLastLoadDataWithBaseURL().data.contains("有机蔬菜基地"));
        assertTrue(texts(root(content)).contains("图文详情"));
    }

    @Test
    public void imageBrowsersShowTheGivenImagesAndPage() throws Exception {
        // Image URLs point at the local backend's seed files.
        String base = "http://127.0.0.1:" + port + "/files/seed/";
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "z1.png", base + "z2.png", base + "z3.png"));
        ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class,
                new Intent(app, ImageBrowseActivity.class).putStringArrayListExtra("data", urls).putExtra("pos", 1)).setup().get();
        ViewPager vp = find(root(browse), ViewPager.class);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(texts(root(browse)).contains("2/3"));
        vp.setCurrentItem(2);
        assertTrue(texts(root(browse)).contains("3/3"));
        ImageView shown = browse.getFraments().get(2).getView().findViewById(com.cyrevan.base.R.id.tocuh);
        waitFor(() -> shown.getDrawable() != null, "third image");

        ArrayList<HashMap<String, Object>> images = new ArrayList<>();
        for (String u : urls) {
            HashMap<String, Object> m = new HashMap<>();
            m.put("data", u);
            images.add(m);
        }
        // Opens at index 0, and the pager holds all three pages as children.
        BigPicture1Activity.skipTo(host(), images, 0, false);
        Activity big = Robolectric.buildActivity(BigPicture1Activity.class, next(BigPicture1Activity.class)).setup().get();
        ViewPager pager = find(root(big), ViewPager.class);
        assertTrue(texts(root(big)).contains("1/3"));
        pager.setCurrentItem(1);
        assertTrue(texts(root(big)).contains("2/3"));
        assertEquals(3, pager.getChildCount());
        waitFor(() -> ((ImageView) pager.getChildAt(1).findViewById(R.id.zimg)).getDrawable() != null, "second image");
    }

    private Activity zone(int code, String key, String value) {
        Bundle b = new Bundle();
        // The bundle only gets a key when one is given; the screen code selects the zone view.
        if (key != null) b.putString(key, value);
        JumpUtils.Companion.startVoication(host(), b, code);
        return Robolectric.buildActivity(ZoneActivity.class, next(ZoneActivity.class)).setup().get();
    }

    private static Activity host() {
        // A fresh host activity on each call, used only to start a route.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Fills every field of the card form with fixed data and TEL, ticks the agreement box, then
     * submits.
     */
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
        while (i != null && i.getComponent().getClassName().endsWith("PermissionActivity")) i = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private void clickRow(Activity a, String name) throws InterruptedException {
        RecyclerView rv = find(root(a), RecyclerView.class);
        // Waits for the row to be laid out, then clicks it.
        waitFor(() -> row(rv, name) != null, "row " + name);
        row(rv, name).performClick();
    }

    /**
     * Checks only the RecyclerView's current children, so rows not yet laid out are not found.
     */
    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        }
        return null;
    }

    private <T> T last(Class<T> type) {
        // Scans from the end, so the newest event of the type wins.
        for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " posted");
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * A depth-first, pre-order search that returns the first match, which may be v itself, or null
     * if there is none.
     */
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

    @Test
    public void regionSheetFillsTheExpertForm() throws Exception {
        JumpUtils.Companion.startExpertAuth(host());
        ExpertAuthActivity form = Robolectric.buildActivity(ExpertAuthActivity.class, next(ExpertAuthActivity.class)).setup().get();
        form.findViewById(R.id.rl_select_addr).performClick();
        JobTestSupport.idle(100);
        // The region picker opens as a DialogFragment tagged "selectaddr".
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("selectaddr");
        RecyclerView rv = find(sheet.getView(), RecyclerView.class);
        for (String name : new String[]{"浙江省", "杭州市", "余杭区"}) {
            waitFor(() -> row(rv, name) != null, "row " + name);
            row(rv, name).performClick();
            // Idles after each pick so the next level's rows can load.
            JobTestSupport.idle(50);
        }
        SelectAddrEvent e = last(SelectAddrEvent.class);
        assertEquals("330000", e.getProvinceCode());
        assertEquals("330110", e.getAreaCode());
        // After the last pick, the form shows the three names joined by spaces and the sheet is
        // removed.
        assertTrue(texts(root(form)).contains("浙江省 杭州市 余杭区"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void mapPickReturnsThePointToTheForm() throws Exception {
        JumpUtils.Companion.startExpertAuth(host());
        ExpertAuthActivity form = Robolectric.buildActivity(ExpertAuthActivity.class, next(ExpertAuthActivity.class)).setup().get();
        form.findViewById(R.id.rl_select_detail_addr).performClick();
        SelectMapAddrActivity map = Robolectric.buildActivity(SelectMapAddrActivity.class, next(SelectMapAddrActivity.class)).setup().get();
        // Moves the camera to the target point at zoom 18, and the location marker follows the map
        // centre.
        map.getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.26, 120.10), 18f));
        Marker marker = map.getMLocMarker();
        waitFor(() -> Math.abs(marker.getPosition().latitude - 30.26) < 1e-4, "marker follows the map");

        tapMarker(map, marker);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("选择的地址"));
        assertTrue(texts(ask.getWindow().getDecorView()).contains("浙江省杭州市西湖区留下街道3号")); // the nearest market
        // Cancelling keeps the map open and posts no event.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(map.isFinishing());
        assertTrue(events.stream().noneMatch(e -> e instanceof SelectMapAddrEvent));

        tapMarker(map, marker);
        // Confirming posts the point, fills the form's longitude and address, and finishes the
        // map.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SelectMapAddrEvent picked = last(SelectMapAddrEvent.class);
        assertEquals(30.26, picked.getLat(), 1e-4);
        assertEquals(120.10, picked.getLog(), 1e-4);
        assertEquals(120.10, form.getLog(), 1e-4);
        assertEquals("浙江省杭州市西湖区留下街道3号", form.binding.tvDetailAddr.getText().toString());
        assertTrue(map.isFinishing());
    }

    private static void tapMarker(SelectMapAddrActivity map, Marker marker) throws InterruptedException {
        // The previous dialog is kept so the wait below can tell when a new one appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Point p = map.getAMap().getProjection().toScreenLocation(marker.getPosition());
        View mv = map.findViewById(R.id.mapview);
        long t = SystemClock.uptimeMillis();
        // Touches 10 px above the marker's screen point, down then up 50 ms apart.
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // ProgressDialog is an AlertDialog subclass, so it is excluded to wait for the address
        // dialog itself.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), "address dialog");
    }

}
