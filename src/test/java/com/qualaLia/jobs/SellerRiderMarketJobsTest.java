package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.boothprint.print.BtPrintService;
import com.qualaLia.boothprint.print.PrintUtil;
import com.qualaLia.entity.UserBean;
import com.qualaLia.ui.activity.DeliveryOrderListActivity;
import com.qualaLia.ui.activity.MarketOrderListActivity;
import com.qualaLia.ui.activity.PulishGoodsActivity;
import com.qualaLia.ui.activity.SellingOrderListActivity;
import com.qualaLia.ui.fragment.DeliveryOrderStatusFragment;
import com.qualaLia.ui.fragment.DeliveryWaitingOrdersFragment;
import com.qualaLia.ui.fragment.MarketOrderStatusFragment;
import com.qualaLia.ui.fragment.SellingOrderStatusFragment;
import com.qualaLia.utils.ServiceLogicUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** Seller centre, rider delivery and market admin, each from the screen the app routes to. */
@RunWith(RobolectricTestRunner.class)
public class SellerRiderMarketJobsTest {
    private int port;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        port = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBackend();
    }

    @Test
    public void sellerPublishesProductAfterFixingEmptyName() throws Exception {
        login("1002");
        PulishGoodsActivity a = Robolectric.buildActivity(PulishGoodsActivity.class, new Intent(app, PulishGoodsActivity.class)).setup().get();
        a.findViewById(R.id.btn_release).performClick();
        assertEquals("请填写商铺名称！", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pickPhoto(a, R.id.snpl_add_banner_photos);
        pickPhoto(a, R.id.snpl_add_detail_photo);
        ((EditText) a.findViewById(R.id.et_name)).setText("高山土豆");
        ((EditText) a.findViewById(R.id.et_price)).setText("4.5");
        JobTestSupport.idle(10); // ButterKnife takes one click per looper turn
        a.findViewById(R.id.btn_release).performClick();
        waitFor(a::isFinishing, "product saved");
        String mine = post("lanhan/shop/myCommodditys", "1002", "{}");
        assertTrue(mine, mine.contains("\"name\":\"高山土豆\"") && mine.contains("\"price\":4.5"));
    }

    @Test
    public void sellerSeesSalesOrdersByStatus() throws Exception {
        login("1002");
        SellingOrderListActivity a = Robolectric.buildActivity(SellingOrderListActivity.class, new Intent(app, SellingOrderListActivity.class)).setup().get();
        RecyclerView all = list(a, SellingOrderStatusFragment.class, -2);
        // seller 1002 sold 小青菜 (order 1401, unpaid) and 临海蜜橘 (order 1403); 草莓 is another seller's
        waitFor(() -> texts(all).contains("小青菜") && texts(all).contains("临海蜜橘"), "sales orders");
        assertFalse(texts(all).contains("草莓"));
        RecyclerView unpaid = list(a, SellingOrderStatusFragment.class, 0);
        waitFor(() -> texts(unpaid).contains("小青菜"), "unpaid orders");
        assertFalse(texts(unpaid).contains("临海蜜橘"));
    }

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

        RecyclerView mine = list(a, DeliveryOrderStatusFragment.class, -2);
        View pickup = waitRow(mine, "1402").findViewById(R.id.pickup_good);
        assertEquals(View.VISIBLE, pickup.getVisibility());
        pickup.performClick();
        confirm();
        waitFor(() -> {
            View r = row(mine, "1402");
            return r != null && r.findViewById(R.id.served).getVisibility() == View.VISIBLE;
        }, "picked up, proof button shown");
    }

    @Test
    public void marketAdminPrintsTicketOnPairedPrinter() throws Exception {
        post("lanhan/rider/riderGetOrderByParentOrderSn", "1005", "{\"parentOrderSn\":\"1402\"}");
        login("1001");
        String address = "00:11:22:33:44:55";
        PrintUtil.setDefaultBluetoothDevice(app, address, "Printer");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        BluetoothSocket socket = bt.getRemoteDevice(address).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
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
        RecyclerView toPrint = list(a, MarketOrderStatusFragment.class, 2);
        waitRow(toPrint, "1402").findViewById(R.id.ticket_order).performClick();
        confirm();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null, "print job");
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(BtPrintService.class.getName(), job.getComponent().getClassName());
        Robolectric.buildIntentService(BtPrintService.class, job).create().handleIntent();

        String text = new String(printed.toByteArray(), Charset.forName("GBK"));
        assertTrue(text, text.contains("订单编号：1402\n"));
        assertTrue(text, text.contains("收货人：演示用户13800138000\n"));
        assertTrue(text, text.contains("良渚生鲜市场"));
        assertTrue(text, text.contains("实付金额                   25.00\n"));
    }

    private void login(String id) {
        UserBean u = new UserBean();
        u.setUserId(id);
        ServiceLogicUtils.Companion.setUserInfo(app, u);
    }

    private void pickPhoto(PulishGoodsActivity a, int layoutId) throws Exception {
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

    private static List<String> texts(RecyclerView rv) {
        layout(rv);
        return JobTestSupport.texts(rv);
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
    }

    private static View row(RecyclerView rv, String orderSn) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView sn = rv.getChildAt(i).findViewById(R.id.order_sn);
            if (sn != null && sn.getText().toString().endsWith(":" + orderSn)) return rv.getChildAt(i);
        }
        return null;
    }

    private static View waitRow(RecyclerView rv, String orderSn) throws InterruptedException {
        waitFor(() -> row(rv, orderSn) != null, "order " + orderSn);
        return row(rv, orderSn);
    }

    private static void confirm() throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobTestSupport.idle(50);
    }

    private String post(String path, String uid, String param) throws Exception {
        String body = "{\"base\":{\"uid\":\"" + uid + "\"},\"param\":" + param + "}";
        try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + port + "/lanhan-interface/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            return r.body().string();
        }
    }
}
