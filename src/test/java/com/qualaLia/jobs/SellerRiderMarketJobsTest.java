/*
 * Drives the seller, rider and market-admin screens under Robolectric against a local backend,
 * checking both what the screens show and what the backend then holds. Each test stores a user id
 * as the logged-in user, builds the screens the app would start from the intents it queued, and
 * waits for replies by polling with waitFor. Lists are found through list(), which picks a
 * fragment by its type and status argument, and rows through rowWith() or row(), which lay the
 * view out first so that rows exist. post() seeds or reads backend state directly on setUp's port
 * under any uid, whoever is logged in in the app. Several tests leave a screen at once and then
 * idle, so that a reply arrives after the screen has been destroyed.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.boothprint.print.BtPrintService;
import com.qualaLia.boothprint.search.SearchBluetoothActivity;
import com.qualaLia.entity.UserBean;
import com.qualaLia.module.mapnavigation.DestinationActivity;
import com.qualaLia.module.mapnavigation.NavigationActivity;
import com.qualaLia.module.other.SelectAddrFourActivity;
import com.qualaLia.module.other.QRCodeActivity;
import com.qualaLia.ui.activity.DeliveryOrderListActivity;
import com.qualaLia.ui.activity.DeliveryStatusOrderDetailActivity;
import com.qualaLia.ui.activity.DeliveryWaitingOrderDetailActivity;
import com.qualaLia.ui.activity.MarketOrderDetailActivity;
import com.qualaLia.ui.activity.MarketOrderListActivity;
import com.qualaLia.ui.activity.MyGoodsActivity;
import com.qualaLia.ui.activity.PulishGoodsActivity;
import com.qualaLia.ui.activity.SellerStoreActivity;
import com.qualaLia.ui.activity.SellingOrderDetailActivity;
import com.qualaLia.ui.activity.SellingOrderListActivity;
import com.qualaLia.ui.activity.UpdataGoodsActivity;
import com.qualaLia.ui.fragment.DeliveryOrderStatusFragment;
import com.qualaLia.ui.fragment.DeliveryWaitingOrdersFragment;
import com.qualaLia.ui.fragment.MarketOrderStatusFragment;
import com.qualaLia.ui.fragment.SellingOrderStatusFragment;
import com.qualaLia.utils.ServiceLogicUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** Seller centre, rider delivery and market admin, each from the screen the app routes to. */
@RunWith(RobolectricTestRunner.class)
public class SellerRiderMarketJobsTest {
    /**
     * Port of the backend started for the current test; post() and every URL built here depend on
     * it.
     */
    private int port;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Location captured when the test instance is made, which JUnit does for each test, so
     * tearDown can restore it after a test that injects its own location.
     */
    private final BDLocation fix = LocationClient.getLocation();

    /**
     * Each test gets a fresh backend, so every test starts from the same seeded orders and goods.
     */
    @Before
    public void setUp() throws Exception {
        port = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBackend();
        // Restores the location taken at construction, so a location injected by one test does not
        // leak into later ones.
        LocationClient.setLocation(fix);
    }

    /**
     * The first release with an empty form must be refused with a toast; the product is then built
     * up and saved. It must be stored off sale, hidden from buyers until it is put on sale, and
     * show its region as names when edited again.
     */
    @Test
    public void sellerPublishesProductAfterFixingEmptyName() throws Exception {
        login("1002");
        PulishGoodsActivity a = Robolectric.buildActivity(PulishGoodsActivity.class, new Intent(app, PulishGoodsActivity.class)).setup().get();
        a.findViewById(R.id.btn_release).performClick();
        // The empty form is refused before any permission or photo exists, so the refusal comes
        // from the validation alone.
        assertEquals("请填写商铺名称！", ShadowToast.getTextOfLatestToast());

        // Granted before pickPhoto, which needs the picker to start; every test here grants these
        // permissions before its first pickPhoto.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pickPhoto(a, R.id.snpl_add_banner_photos);
        pickPhoto(a, R.id.snpl_add_detail_photo);
        ((EditText) a.findViewById(R.id.et_name)).setText("高山土豆");
        ((EditText) a.findViewById(R.id.et_price)).setText("4.5");
        JobTestSupport.idle(10); // ButterKnife takes one click per looper turn
        JobTestSupport.tap(a.findViewById(R.id.tv_select_addr));
        // The address picker is built from the intent the form queued, and the four region names
        // are tapped in order from province down to street.
        JobTestSupport.tapRows(Robolectric.buildActivity(SelectAddrFourActivity.class, shadowOf(a).getNextStartedActivity()).setup().get(),
                "浙江省", "杭州市", "余杭区", "良渚街道");
        JobTestSupport.idle(10);
        a.findViewById(R.id.btn_release).performClick();
        waitFor(a::isFinishing, "product saved");
        // Reads the backend directly as seller 1002, so the check does not depend on what any
        // screen shows.
        String mine = post("lanhan/shop/myCommodditys", "1002", "{}");
        assertTrue(mine, mine.contains("\"name\":\"高山土豆\"") && mine.contains("\"price\":4.5"));

        MyGoodsActivity goods = Robolectric.buildActivity(MyGoodsActivity.class, new Intent(app, MyGoodsActivity.class)).setup().get();
        ListView lv = goods.findViewById(R.id.list_view);
        waitFor(() -> texts(lv).contains("高山土豆"), "my goods");
        assertEquals("未上架", ((TextView) rowWith(lv, "高山土豆").findViewById(R.id.tv_status)).getText().toString());
        // A new product is not yet on sale, so the buyers' list of shop 1002 must not contain it.
        assertFalse(post("lanhan/hall/shopCommoditys", "1006", "{\"shopUserId\":\"1002\"}").contains("高山土豆"));
        while (shadowOf(goods).getNextStartedActivityForResult() != null) ; // what the publish form started
        rowWith(lv, "高山土豆").findViewById(R.id.btn_editor).performClick();
        waitFor(() -> shadowOf(goods).peekNextStartedActivityForResult() != null, "edit screen");
        Intent e = shadowOf(goods).getNextStartedActivityForResult().intent;
        PulishGoodsActivity edit = Robolectric.buildActivity(PulishGoodsActivity.class, e).setup().get();
        TextView where = edit.findViewById(R.id.tv_select_addr);
        waitFor(() -> "浙江省杭州市余杭区良渚街道".contentEquals(where.getText()), "the region's names"); // the form sent codes

        onSale(lv, "高山土豆", R.id.btn_sj, "已上架");
        login("1006");
        // The product is opened through the commodityId that the edit intent carries, as buyer
        // 1006.
        View page = JobTestSupport.productDetail(e.getStringExtra("commodityId")).getWindow().getDecorView();
        waitFor(() -> texts(page).contains("高山土豆"), "the buyer's goods page");
        // A product that no buyer has seen or ordered yet must show zero views and zero orders.
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("0人已看", "0个已订")));
    }

    /**
     * Edits an existing product, returns the result to the list, and checks that putting it off
     * sale and back on sale hides it from and shows it to buyers.
     */
    @Test
    public void sellerEditsProductAndSeesChangeInMyGoods() throws Exception {
        login("1002");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyGoodsActivity goods = Robolectric.buildActivity(MyGoodsActivity.class, new Intent(app, MyGoodsActivity.class)).setup().get();
        ListView lv = goods.findViewById(R.id.list_view);
        waitFor(() -> texts(lv).contains("胡萝卜"), "my goods");
        // The row offers both the 上架 and 下架 buttons before any change.
        assertTrue(texts(rowWith(lv, "胡萝卜")).containsAll(Arrays.asList("上架", "下架")));
        rowWith(lv, "胡萝卜").findViewById(R.id.btn_editor).performClick();
        waitFor(() -> shadowOf(goods).peekNextStartedActivityForResult() != null, "edit screen");
        Intent edit = shadowOf(goods).getNextStartedActivityForResult().intent;
        PulishGoodsActivity a = Robolectric.buildActivity(PulishGoodsActivity.class, edit).setup().get();
        EditText name = a.findViewById(R.id.et_name);
        waitFor(() -> "胡萝卜".equals(name.getText().toString()), "product loaded");
        name.setText("紫皮胡萝卜");
        ((EditText) a.findViewById(R.id.et_price)).setText("3.2");
        pickPhoto(a, R.id.snpl_add_banner_photos);
        a.findViewById(R.id.btn_release).performClick();
        waitFor(a::isFinishing, "product saved");
        // Hands the edit form's result code back to the goods list, as Android would on return;
        // only after this is the list expected to show the new name.
        shadowOf(goods).receiveResult(edit, shadowOf(a).getResultCode(), null);
        waitFor(() -> texts(lv).contains("紫皮胡萝卜"), "changed product listed");
        assertTrue(texts(rowWith(lv, "紫皮胡萝卜")).contains("￥3.2元/"));
        // List.contains matches whole texts, so the row text 紫皮胡萝卜 does not count as 胡萝卜 here.
        assertFalse(texts(lv).contains("胡萝卜"));
        String saved = post("lanhan/shop/commodityInfo", "1002", "{\"commodityId\":\"302\"}");
        // the kept photo plus the new upload
        assertEquals(saved, 2, new JsonParser().parse(saved).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("images").size());

        String shop = "{\"shopUserId\":\"1002\"}"; // the buyers' list of the shop's goods on sale
        assertTrue(post("lanhan/hall/shopCommoditys", "1006", shop).contains("紫皮胡萝卜"));
        onSale(lv, "紫皮胡萝卜", R.id.btn_xj, "未上架");
        assertFalse(post("lanhan/hall/shopCommoditys", "1006", shop).contains("紫皮胡萝卜"));
        // Putting one product off sale must leave the shop's other product, 小青菜, in the buyers'
        // list.
        assertTrue(post("lanhan/hall/shopCommoditys", "1006", shop).contains("小青菜"));
        onSale(lv, "紫皮胡萝卜", R.id.btn_sj, "已上架");
        assertTrue(post("lanhan/hall/shopCommoditys", "1006", shop).contains("紫皮胡萝卜"));
    }

    /**
     * Edits product 301 through the update screen and checks the new price, the uploaded detail
     * photo and that no second product is created.
     */
    @Test
    public void sellerSavesProductFromTheUpdateScreen() throws Exception {
        login("1002");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the goods-type list that the editor reads from the prefs, as the server gives it
        com.ZalvoLix.util.LSharePreference.getInstance(app).setString("TYPE_GOODS", post("lanhan/hall/categorys", "1002", "{}"));
        UpdataGoodsActivity a = Robolectric.buildActivity(UpdataGoodsActivity.class, new Intent(app, UpdataGoodsActivity.class).putExtra("id", "301")).setup().get();
        EditText price = a.findViewById(R.id.et_price);
        // The form is filled asynchronously, so the price is only changed once the stored 3.5 is
        // shown; an earlier setText could be overwritten by the loaded value.
        waitFor(() -> "3.5".equals(price.getText().toString()), "product loaded");
        price.setText("4.0");
        pickPhoto(a, R.id.snpl_add_detail_photo);
        JobTestSupport.idle(10);
        a.findViewById(R.id.btn_release).performClick();
        waitFor(a::isFinishing, "product saved");
        String saved = post("lanhan/shop/commodityInfo", "1002", "{\"commodityId\":\"301\"}");
        com.google.gson.JsonObject g = new JsonParser().parse(saved).getAsJsonObject().getAsJsonObject("data");
        assertEquals(saved, 4.0, g.get("price").getAsDouble(), 0);
        assertTrue(saved, g.get("content").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/\\S+")); // the detail photo, uploaded
        // split with limit -1 keeps trailing empty parts, so n occurrences give n + 1 parts even
        // at the end of the string; one occurrence gives 2 parts, and 2 - 1 = 1.
        assertEquals(1, post("lanhan/shop/myCommodditys", "1002", "{}").split("小青菜", -1).length - 1); // the same product, not a second one
        UpdataGoodsActivity again = Robolectric.buildActivity(UpdataGoodsActivity.class, new Intent(app, UpdataGoodsActivity.class).putExtra("id", "301")).setup().get();
        waitFor(() -> "4.0".equals(((EditText) again.findViewById(R.id.et_price)).getText().toString()), "product loaded again");
        assertEquals(Arrays.asList(g.get("content").getAsString()), // its one detail photo shows on the next edit
                ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) again.findViewById(R.id.snpl_add_detail_photo)).getData());
    }

    /** Taps the row's 上架 or 下架, confirms, and waits for the row's new state. */
    private static void onSale(ListView lv, String name, int button, String state) throws InterruptedException {
        rowWith(lv, name).findViewById(button).performClick();
        JobTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> state.equals(((TextView) rowWith(lv, name).findViewById(R.id.tv_status)).getText().toString()), name + " " + state);
    }

    /**
     * Opens the detail of seller 1002's order 1403 from the full sales list and checks goods,
     * total, buyer, address and paid minute.
     */
    @Test
    public void sellerOpensSalesOrderDetail() throws Exception {
        login("1002");
        SellingOrderListActivity a = Robolectric.buildActivity(SellingOrderListActivity.class, new Intent(app, SellingOrderListActivity.class)).setup().get();
        // -2 selects the SellingOrderStatusFragment whose status argument is -2.
        RecyclerView all = list(a, SellingOrderStatusFragment.class, -2);
        waitFor(() -> texts(all).contains("临海蜜橘"), "sales orders");
        rowWith(all, "临海蜜橘").findViewById(R.id.item).performClick();
        Activity d = Robolectric.buildActivity(SellingOrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View page = d.getWindow().getDecorView();
        // The order number appearing on the page marks that the detail reply has been shown.
        waitFor(() -> texts(page).contains("1403"), "order detail");
        // 2 x 6.90
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("临海蜜橘", "￥ 13.80", "演示用户  13800138000", "浙江省杭州市西湖区转塘街道10号",
                minute(1765000301403L)))); // paid five minutes after it was ordered
    }

    /**
     * Encodes order number 1403 as a QR picture, scans it from the store page, confirms the
     * redemption, then scans it again and expects a refusal.
     */
    @Test
    public void sellerScansCouponQrOnlyOnce() throws Exception {
        login("1002");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity store = Robolectric.buildActivity(SellerStoreActivity.class, new Intent(app, SellerStoreActivity.class)).setup().get();
        // the buyer's coupon of the paid order 1403 carries its order number
        BitMatrix m = new QRCodeWriter().encode("1403", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Copies the 200 x 200 matrix pixel by pixel, black where a module is set and white
        // elsewhere, so the image can be saved as a PNG.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) bmp.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File qr = File.createTempFile("coupon", ".png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan(store, qr);
        // The redemption question is a dialog; confirm() clicks its positive button only once it
        // is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "redeem question");
        confirm();
        waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()), "coupon redeemed");
        assertTrue(post("lanhan/order/getCommodityCoupon", "1002", "{\"orderId\":\"1403\"}").contains("\"status\":1"));

        scan(store, qr);
        // The same picture scanned again must be refused with a toast, since the backend now holds
        // the coupon as used.
        waitFor(() -> "该商品券已使用".equals(ShadowToast.getTextOfLatestToast()), "used coupon refused");
    }

    /**
     * Checks that the full list holds both of seller 1002's orders and no other seller's, that the
     * unpaid list holds only order 1401, and then leaves during a refresh.
     */
    @Test
    public void sellerSeesSalesOrdersByStatus() throws Exception {
        login("1002");
        // The controller is kept so the screen can be paused, stopped and destroyed while a
        // refresh is still in flight.
        org.robolectric.android.controller.ActivityController<SellingOrderListActivity> screen = Robolectric.buildActivity(SellingOrderListActivity.class, new Intent(app, SellingOrderListActivity.class)).setup();
        SellingOrderListActivity a = screen.get();
        RecyclerView all = list(a, SellingOrderStatusFragment.class, -2);
        // seller 1002 sold 小青菜 (order 1401, unpaid) and 临海蜜橘 (order 1403); 草莓 is another seller's
        waitFor(() -> texts(all).contains("小青菜") && texts(all).contains("临海蜜橘"), "sales orders");
        assertFalse(texts(all).contains("草莓"));
        assertNoBuyerButtonsAndOneGoods(all, "小青菜");
        // Status argument 0 selects the unpaid tab.
        RecyclerView unpaid = list(a, SellingOrderStatusFragment.class, 0);
        waitFor(() -> texts(unpaid).contains("小青菜"), "unpaid orders");
        assertFalse(texts(unpaid).contains("临海蜜橘"));

        // the seller pulls the list again and leaves before its orders arrive
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) all.getParent()).autoRefresh();
        screen.pause().stop().destroy();
        // Gives the late reply time to arrive after destruction; the test makes no assertion after
        // this.
        JobTestSupport.idle(1000);
    }

    /**
     * A rider grabs the waiting paid order 1402 and picks it up; the row must then show the served
     * button for the proof of delivery.
     */
    @Test
    public void riderGrabsThenPicksUpOrder() throws Exception {
        login("1005");
        DeliveryOrderListActivity a = Robolectric.buildActivity(DeliveryOrderListActivity.class, new Intent(app, DeliveryOrderListActivity.class)).setup().get();
        RecyclerView waiting = list(a, DeliveryWaitingOrdersFragment.class, -1);
        // only the paid order 1402 waits for a rider
        View row = waitRow(waiting, "1402");
        row.findViewById(R.id.grab_order).performClick();
        confirm();
        waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()), "grab");

        // Once grabbed, the order appears in the rider's own list with status argument -2, where
        // the pickup button must be visible.
        RecyclerView mine = list(a, DeliveryOrderStatusFragment.class, -2);
        View pickup = waitRow(mine, "1402").findViewById(R.id.pickup_good);
        assertEquals(View.VISIBLE, pickup.getVisibility());
        pickup.performClick();
        confirm();
        // row() rather than waitRow: the list may rebind while polling, so a missing row keeps
        // waiting instead of failing.
        waitFor(() -> {
            View r = row(mine, "1402");
            return r != null && r.findViewById(R.id.served).getVisibility() == View.VISIBLE;
        }, "picked up, proof button shown");
    }

    /**
     * The backend takes the order for the same rider first, so the app's grab from the list and
     * from the detail, and then its pickup, are refused.
     */
    @Test
    public void riderGrabsAnOrderTakenMeanwhile() throws Exception {
        login("1005");
        DeliveryOrderListActivity a = Robolectric.buildActivity(DeliveryOrderListActivity.class, new Intent(app, DeliveryOrderListActivity.class)).setup().get();
        View row = waitRow(list(a, DeliveryWaitingOrdersFragment.class, -1), "1402");
        // Goes straight to the backend, bypassing the app, so the screen still shows the order as
        // waiting.
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}"); // taken meanwhile: the grabs below are refused, with no data
        row.findViewById(R.id.grab_order).performClick();
        confirm();
        waitFor(() -> "抢单失败".equals(ShadowToast.getTextOfLatestToast()), "grab refused in the list");
        Activity d = Robolectric.buildActivity(DeliveryWaitingOrderDetailActivity.class,
                new Intent(app, DeliveryWaitingOrderDetailActivity.class).putExtra("parentOrderSn", "1402")).setup().get();
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("1402"), "order detail");
        // Clears the toast from the list's refusal; without this the wait below would be met at
        // once by the old 抢单失败 toast.
        ShadowToast.reset();
        d.findViewById(R.id.grab_order).performClick();
        confirm();
        waitFor(() -> "抢单失败".equals(ShadowToast.getTextOfLatestToast()), "grab refused in the detail");
        // A refused grab must leave the detail screen open.
        assertFalse(d.isFinishing());
        View pickup = waitRow(list(a, DeliveryOrderStatusFragment.class, -2), "1402").findViewById(R.id.pickup_good);
        // The pickup button is taken before the backend marks the pickup, so tapping it asks for a
        // pickup that is already done.
        post("lanhan/rider/riderTakeGoodsByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}"); // picked up meanwhile: refused, with no data
        pickup.performClick();
        confirm();
        // No assertion follows; the refused pickup reply is only given time to arrive.
        JobTestSupport.idle(1500);
    }

    /**
     * Opens the rider's order list, starts a refresh and destroys the screen before the reply
     * arrives.
     */
    @Test
    public void riderLeavesBeforeTheListsArrive() throws Exception {
        login("1005");
        org.robolectric.android.controller.ActivityController<DeliveryOrderListActivity> c =
                Robolectric.buildActivity(DeliveryOrderListActivity.class, new Intent(app, DeliveryOrderListActivity.class)).setup();
        RecyclerView waiting = list(c.get(), DeliveryWaitingOrdersFragment.class, -1);
        waitRow(waiting, "1402");
        ((SmartRefreshLayout) waiting.getParent()).autoRefresh(); // pulls the list down, then backs out at once
        c.pause().stop().destroy();
        JobTestSupport.idle(1000); // the reply arrives after the screen has gone
    }

    /**
     * Hosts the seller's home fragment in a plain FragmentActivity and destroys it before the shop
     * header reply arrives.
     */
    @Test
    public void sellerLeavesShopHomeBeforeItsHeaderArrives() throws Exception {
        login("1002");
        post("lanhan/shop/save", "1002", "{\"images\":[{\"image\":\"@/files/seed/s1.png\"}]}"); // a shop with banner photos
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> c =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so it has started its header request before
        // the activity is torn down.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.qualaLia.ui.fragment.SellFragment()).commitNow();
        c.pause().stop().destroy(); // backs out at once
        JobTestSupport.idle(1000); // the shop header arrives after the screen has gone
    }

    /**
     * Grabs order 1402 through the backend, opens its detail from the rider's list, checks the
     * shown data, then picks it up from the detail.
     */
    @Test
    public void riderOpensOrderDetail() throws Exception {
        // Taken before the grab so that assertGrabbedAt can accept the grab minute even if the
        // clock moves on to the next minute.
        long grab = System.currentTimeMillis();
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        login("1005");
        DeliveryOrderListActivity a = Robolectric.buildActivity(DeliveryOrderListActivity.class, new Intent(app, DeliveryOrderListActivity.class)).setup().get();
        waitRow(list(a, DeliveryOrderStatusFragment.class, -2), "1402").findViewById(R.id.item).performClick();
        Activity d = Robolectric.buildActivity(DeliveryStatusOrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View page = d.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("1402"), "order detail");
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("草莓", "良渚生鲜市场", "￥ 25.00", "赵师傅", "浙江省杭州市西湖区转塘街道10号",
                minute(PAID_1402))));
        assertGrabbedAt(page, grab);
        // the rider confirms the pickup there: the detail follows the order to 配送中
        TextView status = d.findViewById(R.id.order_status);
        // Before the pickup the detail shows the paid status; the wait below then expects it to
        // change without reopening the screen.
        assertEquals("订单已付款", status.getText().toString());
        JobTestSupport.idle(50);
        d.findViewById(R.id.pickup_order).performClick();
        confirm();
        waitFor(() -> "订单配送中".equals(status.getText().toString()), "detail after pickup");
    }

    /**
     * Injects a rider position 5560 m from the address and checks that the driving plan shows that
     * distance and time.
     */
    @Test
    public void riderNavigatesToDeliveryAddress() throws Exception {
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        login("1005");
        BDLocation here = new BDLocation();
        here.setLatitude(30.15); // 0.05 degrees south of the address at 30.2, 120.1: 5560 m
        here.setLongitude(120.1);
        // Restored in tearDown from the location captured at construction.
        LocationClient.setLocation(here);
        DeliveryOrderListActivity a = Robolectric.buildActivity(DeliveryOrderListActivity.class, new Intent(app, DeliveryOrderListActivity.class)).setup().get();
        waitRow(list(a, DeliveryOrderStatusFragment.class, -2), "1402").findViewById(R.id.delivery_address).performClick();
        Activity dest = Robolectric.buildActivity(DestinationActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("浙江省杭州市西湖区转塘街道10号", ((TextView) dest.findViewById(R.id.tv_destination_name)).getText().toString());
        JobTestSupport.idle(50);
        dest.findViewById(R.id.tv_see_plan).performClick();
        Activity nav = Robolectric.buildActivity(NavigationActivity.class, shadowOf(dest).getNextStartedActivity()).setup().get();
        RecyclerView plans = nav.findViewById(R.id.rv_driving_plan);
        // driving at 10 m/s: 556 s
        waitFor(() -> texts(plans).containsAll(Arrays.asList("9分钟", "5.6公里")), "driving plan");
    }

    /**
     * A market admin prints order 1402; with no printer saved the app asks for one, and after the
     * paired printer is chosen the print service writes the ticket, which is read back as GBK
     * text.
     */
    @Test
    public void marketAdminChoosesPrinterThenPrintsTicket() throws Exception {
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        login("1001");
        String address = "00:11:22:33:44:55";
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice printer = bt.getRemoteDevice(address);
        shadowOf(printer).setName("Printer");
        // Two bonded devices, only the second named, so the chooser row text Printer followed by
        // the address is unique.
        shadowOf(bt).setBondedDevices(new HashSet<>(Arrays.asList(bt.getRemoteDevice("AA:BB:CC:DD:EE:FF"), printer)));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        BluetoothSocket socket = bt.getRemoteDevice(address).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // Every write goes to the byte buffer instead of a pipe; an unconnected PipedOutputStream
        // throws on write, so both write methods are overridden, and OutputStream's single-array
        // write calls the three-argument one.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
            }

            @Override
            public void write(int b) {
                printed.write(b);
            }
        });

        MarketOrderListActivity a = Robolectric.buildActivity(MarketOrderListActivity.class, new Intent(app, MarketOrderListActivity.class)).setup().get();
        // Status argument 2 selects the tab holding order 1402 with its ticket button.
        RecyclerView toPrint = list(a, MarketOrderStatusFragment.class, 2);
        waitRow(toPrint, "1402").findViewById(R.id.ticket_order).performClick();
        confirm();
        // no printer saved yet: choose the paired one
        waitFor(() -> "请绑定蓝牙打印机".equals(ShadowToast.getTextOfLatestToast()), "printer asked for");
        Activity search = Robolectric.buildActivity(SearchBluetoothActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The search screen's device list is the first child of its content view.
        ListView devices = (ListView) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        View choice = rowWith(devices, "Printer\n" + address);
        devices.performItemClick(choice, devices.indexOfChild(choice), 0);
        // Choosing a device must only save it and close the chooser; no print service may start
        // yet.
        assertTrue(search.isFinishing());
        assertNull(shadowOf(app).peekNextStartedService());

        waitRow(toPrint, "1402").findViewById(R.id.ticket_order).performClick();
        confirm();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null, "print job");
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(BtPrintService.class.getName(), job.getComponent().getClassName());
        // Runs the queued service intent synchronously on the test thread, so all ticket bytes are
        // in the buffer when it returns.
        Robolectric.buildIntentService(BtPrintService.class, job).create().handleIntent();

        // The ticket is decoded as GBK; the checks expect exact spacing and line ends, such as
        // 25.00 right after the padded label.
        String text = new String(printed.toByteArray(), Charset.forName("GBK"));
        assertTrue(text, text.contains("订单编号：1402\n"));
        assertTrue(text, text.contains("收货人：演示用户13800138000\n"));
        assertTrue(text, text.contains("良渚生鲜市场"));
        assertTrue(text, text.contains("实付金额                   25.00\n"));
    }

    /**
     * The admin's all-orders tab must hold every order of the admin's markets without buyer
     * buttons, and the detail of 1402 must show goods, total, rider and buyer.
     */
    @Test
    public void marketAdminOpensOrderDetail() throws Exception {
        long grab = System.currentTimeMillis();
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        login("1001");
        MarketOrderListActivity a = Robolectric.buildActivity(MarketOrderListActivity.class, new Intent(app, MarketOrderListActivity.class)).setup().get();
        RecyclerView all = list(a, com.qualaLia.ui.fragment.MarketOrderAllFragment.class, -1); // 全部: every order of the admin's markets
        waitFor(() -> texts(all).containsAll(Arrays.asList("小青菜", "草莓", "临海蜜橘")), "the markets' orders");
        assertNoBuyerButtonsAndOneGoods(all, "草莓");
        waitRow(list(a, MarketOrderStatusFragment.class, 2), "1402").performClick();
        Activity d = Robolectric.buildActivity(MarketOrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View page = d.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("1402"), "order detail");
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("草莓", "￥ 25.00", "赵师傅", "13800000005", "演示用户  13800138000",
                minute(PAID_1402))));
        assertGrabbedAt(page, grab);
    }

    /**
     * Paid time of order 1402 as epoch milliseconds; pages must show it through minute().
     */
    private static final long PAID_1402 = 1765000301402L; // five minutes after it was ordered

    /**
     * Formats to the minute in the JVM's default time zone, the form in which the detail pages are
     * expected to show times.
     */
    private static String minute(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** The detail shows the minute the rider grabbed the order: the one asked at or the one after. */
    private static void assertGrabbedAt(View page, long grab) {
        List<String> t = texts(page);
        assertTrue(t.toString(), t.contains(minute(grab)) || t.contains(minute(System.currentTimeMillis())));
    }

    /**
     * Opens the store's scanner and answers its photo picker with the given picture's path, as if
     * chosen from the gallery; the scanner finishing marks that a code was read.
     */
    private void scan(Activity store, File picture) throws InterruptedException {
        layout(store.getWindow().getDecorView());
        store.findViewById(R.id.iv_qrcode).performClick();
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null, "scanner");
        Activity scanner = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        scanner.findViewById(R.id.tv_right).performClick();
        Intent picker = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(picture.getPath()))));
        waitFor(scanner::isFinishing, "code read");
    }

    /**
     * Native graphics mode makes Bitmap use the real graphics backend, so the camera bitmap holds
     * real pixels that can be stored as an image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void riderUploadsProofOfDelivery() throws Exception {
        // The order is grabbed and picked up through the backend so the served button is already
        // offered when the list opens.
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        post("lanhan/rider/riderTakeGoodsByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        login("1005");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DeliveryOrderListActivity a = Robolectric.buildActivity(DeliveryOrderListActivity.class, new Intent(app, DeliveryOrderListActivity.class)).setup().get();
        RecyclerView mine = list(a, DeliveryOrderStatusFragment.class, -2);
        waitRow(mine, "1402").findViewById(R.id.served).performClick();
        JobTestSupport.idle(50);
        Dialog proof = ShadowDialog.getLatestDialog();
        proof.findViewById(R.id.uploadImage).performClick(); // the rider backs out of the camera, then confirms: nothing to send yet
        // A cancelled camera with no photo: confirming must then leave the proof dialog open.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        proof.findViewById(R.id.riderServed).performClick();
        assertTrue(proof.isShowing());
        proof.findViewById(R.id.uploadImage).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // Answers the camera intent with a small bitmap in the data extra, the form
        // ACTION_IMAGE_CAPTURE returns when no output file was asked for.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        proof.findViewById(R.id.riderServed).performClick();
        waitFor(() -> row(mine, "1402") == null, "delivered order leaves the list");
        String image = new JsonParser().parse(post("idler/order/orderMarketDetail", "1005", "{\"parentOrderSn\":\"1402\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("arriveImage").getAsString();
        try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(image).build()).execute()) {
            byte[] jpeg = r.body().bytes(); // the camera picture, kept by the media store as a JPEG
            // FF D8 is the JPEG start-of-image marker, so the stored proof is checked as a JPEG
            // without decoding it.
            assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        }
    }


    /**
     * Stores a user holding only an id as the app's current user; backend calls made with post()
     * pass their own uid and are unaffected.
     */
    private void login(String id) {
        UserBean u = new UserBean();
        u.setUserId(id);
        ServiceLogicUtils.Companion.setUserInfo(app, u);
    }

    /**
     * The type bound lets the test call the photo layout's delegate callback on the activity
     * itself. Writes a 4 x 4 PNG, triggers the add-photo tap that starts the picker, and answers
     * it with that one file's path.
     */
    private <A extends Activity & cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout.Delegate> void pickPhoto(A a, int layoutId) throws Exception {
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        a.onClickAddNinePhotoItem(a.findViewById(layoutId), null, 0, new ArrayList<>());
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
    }

    /** The list shown by the fragment of that type (with that status argument unless -1). */
    private static RecyclerView list(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type, int status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            android.os.Bundle b = f.getArguments();
            if (type.isInstance(f) && (status == -1 || b.getInt(b.containsKey("status") ? "status" : "deliveryStatus") == status)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Lays out first so that rows are attached before their texts are collected.
     */
    private static List<String> texts(View rv) {
        layout(rv);
        return JobTestSupport.texts(rv);
    }

    /** A seller's or admin's order rows show none of the buyer's buttons; a one-goods order shows one goods. */
    private static void assertNoBuyerButtonsAndOneGoods(RecyclerView list, String goods) {
        assertTrue(texts(list).toString(), java.util.Collections.disjoint(texts(list), Arrays.asList("取消订单", "继续支付", "申请退款", "删除")));
        View row = rowWith(list, goods);
        assertEquals(1, java.util.stream.IntStream.of(R.id.product1_img, R.id.product2_img, R.id.product3_img).filter(id -> row.findViewById(id).isShown()).count());
    }

    /**
     * Only children attached after layout are searched; throws instead of returning null, so it
     * suits rows already known to exist.
     */
    private static View rowWith(ViewGroup list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (JobTestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A RecyclerView attaches its rows only during layout, so without this getChildCount can stay
     * at zero; the 8000 px height lets many rows bind at once.
     */
    private static void layout(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
    }

    /**
     * Matches the text after a colon as a suffix: a number shown as "...:1402" matches 1402, but
     * "...:11402" does not. Returns null for polling.
     */
    private static View row(RecyclerView rv, String orderSn) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView sn = rv.getChildAt(i).findViewById(R.id.order_sn);
            if (sn != null && sn.getText().toString().endsWith(":" + orderSn)) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Polls until the row exists, then looks it up again, since rows may be rebound between polls.
     */
    private static View waitRow(RecyclerView rv, String orderSn) throws InterruptedException {
        waitFor(() -> row(rv, orderSn) != null, "order " + orderSn);
        return row(rv, orderSn);
    }

    /**
     * Clicks the positive button of the latest dialog, then idles briefly so the tap's work starts
     * before the caller goes on.
     */
    private static void confirm() throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(android.R.id.button1).performClick();
        JobTestSupport.idle(50);
    }

    /**
     * Wraps uid and raw JSON param into the backend's base/param envelope and returns the reply
     * body whatever its status code; param is inserted as JSON, not as a string.
     */
    private String post(String path, String uid, String param) throws Exception {
        String body = "{\"base\":{\"uid\":\"" + uid + "\"},\"param\":" + param + "}";
        try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + port + "/lanhan-interface/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            return r.body().string();
        }
    }
}
