package com.qualaLia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.entity.HallBannerBean;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.entity.UserBean;
import com.qualaLia.entity.VideoInfoBean;
import com.qualaLia.sp.SPState;
import com.qualaLia.utils.ServiceLogicUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every activity of the manifest opens (layout inflates, bindings find their views), logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSweepTest {
    /** Extras the app's own callers pass, by screen. */
    private static final Map<String, Object[]> EXTRAS = new HashMap<>();

    /**
     * Names that do not start with "com." are taken as relative to com.qualaLia, so
     * "ui.activity.X" becomes the key "com.qualaLia.ui.activity.X". Values alternate key and
     * value, and a later call for the same screen replaces the earlier list.
     */
    private static void extras(String screen, Object... keysAndValues) {
        EXTRAS.put(screen.startsWith("com.") ? screen : "com.qualaLia." + screen, keysAndValues);
    }

    static {
        extras("com.cyrevan.base.widget.imagebrowse.ImageBrowseActivity", "data", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png")), "pos", 0);
        extras("module.hall.activity.HallActivity", "id", "11", "marketid", "1", "title", "蔬菜");
        extras("module.hall.activity.NewProductDirectSellActivity", "id", "17", "title", "产地直销");
        extras("module.hall.activity.ProductDirectSellActivity", "id", "22", "title", "产地直销");
        extras("module.news.activity.NewsActivity", "id", "1", "title", "资讯");
        for (String m : new String[]{"NmscDetailActivityNew", "NmscDetailActivityNewBak", "XybsDetailActivityNew"}) extras("module.nmsc." + m, "id", "1");
        extras("module.nutrition.CookDetailActivity", "id", "901", "categoryId", "81");
        extras("module.other.AgreementActivity", "type", "1");
        // An Integer here becomes an int extra, while a String (as in the line above) becomes a
        // String extra; the Java type chosen decides which putExtra overload stores it.
        extras("module.other.SelectAddrActivity", "type", 1);
        extras("module.other.SelectAddrFourActivity", "type", 1);
        extras("module.workservice.employer.TaskDetailNewActivity", "commodityId", "701");
        extras("ui.activity.AgriculturalDoctorActivity", "title", "农技专家", "type", 1);
        OrderListBean.DataBean order = new OrderListBean.DataBean();
        // One shared, empty DataBean instance serves all three screens.
        for (String o : new String[]{"CancelOrderActivity", "EnsureOrderActivity1", "EvaluateActivity"}) extras("ui.activity." + o, "dataBean", order);
        extras("ui.activity.OrderDetailActivity", "content", "{\"orderNo\":\"1401\"}");
        extras("ui.activity.DialogSpecActivity", "id", "301");
        for (String o : new String[]{"DragonHireCoolieGyOrderActivity", "DragonHireCoolieZxgOrderActivity", "ForInspectionGyOrderActivity", "GardenDesignZxgOrderActivity",
                "GradenDesignGyOrderActivity", "GyOrderActivity", "InspectionZxgOrderActivity", "PlantingCoolieGyOrderActivity", "PlantingCoolieZxgOrderActivity", "ZxgOrderActivity"}) {
            // Gson reads this relaxed JSON with single quotes and bare keys. The call sits inside
            // the loop, so each of the ten screens gets its own bean.
            extras("ui.activity." + o, "bean", new Gson().fromJson("{taskId:'701',userId:'1002',name:'柑橘采摘帮工',price:150,days:3,"
                    + "startTime:'2026-12-20',endTime:'2026-12-23',address:'杭州市西湖区',images:[{image:'x.png',originImage:'x.png'}]}", ShopWorkTaskInfoBean.class));
        }
        extras("ui.activity.EditAddressActivity", "data", new AddressMailBean());
        extras("ui.activity.HWCameraStreamingActivity", "stream_publish_url", "rtmp://127.0.0.1/live", "progress", 0, "leg", "流畅");
        extras("ui.activity.InformationDetailActivity", "details_id", "401");
        // A Bundle is Parcelable, so putExtra stores it whole; the empty banner list travels
        // inside it as a Serializable under "data".
        Bundle banners = new Bundle();
        banners.putSerializable("data", new ArrayList<HallBannerBean>());
        extras("ui.activity.ProductDetailsActivity", "categoryId", "11", "title", "蔬菜", "data", banners);
        extras("ui.activity.VideoOrderSaveActivity", "bean", new VideoInfoBean());
        extras("ui.activity.WorKerAddTaskActivity", "type", 1);
        extras("ui.activity.WorkerTaskActivity", "type", 1, "id", "701");
        for (String o : new String[]{"BuyingOrderDetailActivity", "DeliveryStatusOrderDetailActivity", "DeliveryWaitingOrderDetailActivity", "MarketOrderDetailActivity"}) {
            extras("ui.activity." + o, "parentOrderSn", "1401");
        }
        extras("ui.activity.SellingOrderDetailActivity", "subOrderSn", "1401");
        extras("ui.activity.ExpressDetailActivity", "orderNo", "1402");
        extras("ui.activity.DeliveOrderDetailActivity", "parentOrderSn", "1401");
        extras("ui.activity.CbTaskActivity", "type", 1, "id", "711");
        extras("ui.activity.JCTaskActivity", "type", 1, "id", "731");
        extras("ui.activity.SJTaskActivity", "type", 1, "id", "721");
        extras("module.nzcs.NzcsDetailActivity", "id", "1003", "cateid", "27");
        // "@uri" is not an extra: putExtra turns it into the intent's data URI.
        extras("ui.activity.ConversationActivity", "@uri", "rong://com.qualaLia/conversation/private?targetId=1004&title=王农技", "type", 1);
        extras("ui.activity.CreateVideoActivity", "stream_publish_url", "rtmp://127.0.0.1/live");
        extras("ui.activity.UpdataGoodsActivity", "id", "301");
    }

    /** Screens that only another role reaches: shop keeper 1002 (the mine page's shop tiles), market admin 1001. */
    private static final Map<String, String> USER = new HashMap<>();

    static {
        // Screens not listed here open as user 1006.
        USER.put("com.qualaLia.ui.activity.SellerStoreActivity", "1002");
        USER.put("com.qualaLia.ui.activity.SellingOrderDetailActivity", "1002");
        USER.put("com.qualaLia.ui.activity.MarketOrderListActivity", "1001");
        USER.put("com.qualaLia.ui.activity.UpdataGoodsActivity", "1002");
    }

    /**
     * Puts the id and the user bean into SPState and passes the bean to ServiceLogicUtils. open
     * calls this before every screen, so the role set for the previous screen does not carry over.
     */
    private static void login(String id) {
        UserBean u = new UserBean();
        u.setUserId(id);
        SPState.getInstance().setUid(id);
        SPState.getInstance().setUser(u);
        ServiceLogicUtils.Companion.setUserInfo(RuntimeEnvironment.getApplication(), u);
    }

    @Before
    public void start() throws Exception {
        // The backend must be up before the two posts, which go straight to its port instead of
        // through the app's client.
        int port = JobTestSupport.startBackend();
        // seller 1003 ships order 1402, so the buyer's express page has a record
        post(port, "lanhan/shop/userOrderExpressSave", "1003", "{orderId:'1402',expressCompanyId:'1',trackingNo:'SF1402'}");
        // the goods-type list that the goods editor reads from the prefs, as the server gives it
        com.ZalvoLix.util.LSharePreference.getInstance(RuntimeEnvironment.getApplication())
                .setString("TYPE_GOODS", post(port, "lanhan/hall/categorys", "1002", "{}"));
    }

    /**
     * Wraps param as {base:{uid:...},param:...}, so uid is the caller the server sees; for
     * example, uid "1003" with {} sends {base:{uid:'1003'},param:{}}. The call runs synchronously
     * on a fresh OkHttpClient, and try-with-resources closes the response once its body has been
     * read.
     */
    private static String post(int port, String path, String uid, String param) throws Exception {
        String body = "{base:{uid:'" + uid + "'},param:" + param + "}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            return r.body().string();
        }
    }

    @After
    public void stop() {
        JobTestSupport.stopBackend();
    }

    /**
     * Goes through every screen instead of stopping at the first throw, prints all the failures,
     * then fails once if there were any.
     */
    @Test
    public void everyScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : all) {
            String fail = open(info.name);
            if (fail != null) failures.add(info.name + ": " + fail);
        }
        System.out.println("Screens: " + all.length + ", failing: " + failures.size());
        for (String f : failures) System.out.println(f);
        assertTrue(failures.size() + " screens fail (see output)", failures.isEmpty());
    }

    /**
     * start never ships order 1401, so this checks the express page against an empty answer.
     */
    @Test
    public void expressPageOfAnUnshippedOrderOpens() {
        extras("ui.activity.ExpressDetailActivity", "orderNo", "1401"); // not shipped: the server answers without data
        try {
            String fail = open("com.qualaLia.ui.activity.ExpressDetailActivity");
            assertTrue(String.valueOf(fail), fail == null);
        } finally {
            // EXTRAS is static, so the shipped order 1402 is put back even when the assertion
            // fails.
            extras("ui.activity.ExpressDetailActivity", "orderNo", "1402");
        }
    }

    /**
     * Returns null when the screen sets up and survives the first replies. Otherwise it returns
     * the throw together with its first four frames from the app's own packages.
     */
    private static String open(String name) {
        ActivityController<? extends Activity> c = null;
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            // Login happens before the intent is built, so the role is already in place when the
            // screen is created.
            login(USER.getOrDefault(name, "1006"));
            Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
            Object[] kv = EXTRAS.getOrDefault(name, new Object[0]);
            // Reads EXTRAS as key, value pairs; an odd-length list throws here and is reported as
            // this screen's failure.
            for (int k = 0; k < kv.length; k += 2) putExtra(i, (String) kv[k], kv[k + 1]);
            c = Robolectric.buildActivity(cls, i);
            c.setup();
            // Sleeps and then drains the main looper, so replies to requests made during setup
            // land while this screen is current and any throws count against it.
            JobTestSupport.idle(150);
            return null;
        } catch (Throwable t) {
            StringBuilder s = new StringBuilder(t.toString());
            int n = 0;
            for (StackTraceElement e : t.getStackTrace()) {
                // Keeps frames from com.cyrevan, com.garrefen and com.ZalvoLix, and from
                // com.qualaLia packages whose next part starts lowercase. So
                // com.qualaLia.ui.activity.X matches, but test classes that sit directly in
                // com.qualaLia do not.
                if (n < 4 && e.getClassName().matches("com\\.(qualaLia\\.[a-z]|cyrevan|garrefen|ZalvoLix).*")) {
                    s.append("\n    at ").append(e);
                    n++;
                }
            }
            return s.toString();
        } finally {
            // Teardown errors are dropped so they never replace the result being returned.
            if (c != null) try {
                c.pause().stop().destroy();
            } catch (Throwable ignored) {
            }
            // Drains whatever teardown queued. If a queued task throws, the drain is tried again,
            // for at most five passes, stopping at the first pass that completes.
            for (int k = 0; k < 5; k++) try {
                JobTestSupport.idle(100);
                break;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Picks the Intent overload by runtime type: Integer goes in as int, then String, then
     * Parcelable, and anything else is cast to Serializable, which throws ClassCastException for
     * other objects.
     */
    private static void putExtra(Intent i, String key, Object v) {
        if (key.equals("@uri")) i.setData(Uri.parse((String) v));
        else if (v instanceof Integer) i.putExtra(key, (int) (Integer) v);
        else if (v instanceof String) i.putExtra(key, (String) v);
        else if (v instanceof Parcelable) i.putExtra(key, (Parcelable) v);
        else i.putExtra(key, (java.io.Serializable) v);
    }
}
