package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.idle;
import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.entity.UserBean;
import com.qualaLia.module.product.ProductDetailActivity;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.activity.EnsureOrderActivity;
import com.qualaLia.ui.activity.MyLinkAddressActivity;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.utils.ServiceLogicUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** Goods detail -> local cart -> totals -> confirm order (address, pay method) -> the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {
    private int port;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        port = JobTestSupport.startBackend();
        login();
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBackend();
    }

    @Test
    public void twoGoodsIntoCartThenOrderStaysUnpaid() throws Exception {
        addFromDetail("301", false);                       // 小青菜 3.5
        ProductDetailActivity d = addFromDetail("303", true); // 临海蜜橘 6.9, opens the cart
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1002", i.getStringExtra("shopId"));
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, i).setup().visible().get();
        idle(100);
        TextView price = cart.findViewById(R.id.tv_price);
        assertEquals("￥10.40", price.getText().toString());

        row(cart, "小青菜").findViewById(R.id.tv_reduce).performClick();
        assertEquals("宝贝不能减少", ShadowToast.getTextOfLatestToast());
        row(cart, "临海蜜橘").findViewById(R.id.tv_add).performClick();
        idle(50);
        assertEquals("￥17.30", price.getText().toString());
        TextView pay = cart.findViewById(R.id.tv_total_pay);
        assertEquals("去结算(3)", pay.getText().toString());

        pay.performClick();
        Intent ei = shadowOf(cart).getNextStartedActivity();
        assertEquals(EnsureOrderActivity.class.getName(), ei.getComponent().getClassName());
        EnsureOrderActivity ensure = Robolectric.buildActivity(EnsureOrderActivity.class, ei).setup().visible().get();
        TextView addr = ensure.findViewById(R.id.tv_detail_address);
        waitFor(() -> addr.getText().toString().contains("转塘街道10号"), "default address");
        assertEquals("¥17.30", ((TextView) ensure.findViewById(R.id.tv_total_goods_price)).getText().toString());

        ensure.findViewById(R.id.tv_select_address).performClick();
        Intent pick = shadowOf(ensure).getNextStartedActivityForResult().intent;
        assertEquals(MyLinkAddressActivity.class.getName(), pick.getComponent().getClassName());
        MyLinkAddressActivity book = Robolectric.buildActivity(MyLinkAddressActivity.class, pick).setup().visible().get();
        ListView lv = book.findViewById(R.id.lv_link_man);
        waitFor(() -> lv.getAdapter().getCount() == 2, "address list");
        idle(50);
        lv.performItemClick(lv.getChildAt(1), 1, lv.getAdapter().getItemId(1));
        shadowOf(ensure).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("浙江省杭州市余杭区良渚街道20号", addr.getText().toString());

        View submit = ensure.findViewById(R.id.tv_total_pay);
        submit.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ensure.findViewById(R.id.lay_ali_pay).performClick();
        idle(50); // ButterKnife's debounce re-enables clicks on the next frame
        String seen = String.valueOf(unpaid());
        submit.performClick();
        JsonObject[] order = {null};
        waitFor(() -> (order[0] = newOrder(seen)) != null, "order saved");
        idle(500);
        assertEquals(0, order[0].get("orderStatus").getAsInt());
        assertEquals("1102", order[0].get("addressId").getAsString());
        assertEquals(1730, order[0].get("orderFee").getAsInt());
        assertTrue(com.qualaLia.module.shopcart.ShopCartStore.getShopCart(app).isEmpty());
    }

    private ProductDetailActivity addFromDetail(String id, boolean toCart) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startProductDetail(host, id);
        Intent i = shadowOf(host).getNextStartedActivity();
        ProductDetailActivity d = Robolectric.buildActivity(ProductDetailActivity.class, i).setup().visible().get();
        View buy = d.findViewById(toCart ? R.id.tv_shop_car : R.id.tv_buy_now);
        waitFor(buy::hasOnClickListeners, "goods detail " + id);
        buy.performClick();
        if (!toCart) waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()), "added " + id);
        else waitFor(() -> shadowOf(d).peekNextStartedActivity() != null, "cart opened");
        return d;
    }

    private static View row(Activity a, String title) {
        ListView lv = a.findViewById(R.id.lv_shop_car);
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            View v = lv.getAdapter().getView(k, null, lv);
            if (texts(v).contains(title)) return v;
        }
        throw new AssertionError("no cart row " + title);
    }

    private JsonObject newOrder(String seen) {
        com.google.gson.JsonArray l = unpaid();
        for (int k = 0; l != null && k < l.size(); k++) {
            JsonObject o = l.get(k).getAsJsonObject();
            if (!seen.contains("\"id\":" + o.get("id"))) return o;
        }
        return null;
    }

    private com.google.gson.JsonArray unpaid() {
        try {
            String body = "{\"base\":{\"uid\":\"1006\"},\"param\":{\"orderStatus\":0}}";
            try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:" + port + "/lanhan-interface/idler/order/marketDetailList")
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
                JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
                com.google.gson.JsonElement d = o.get("data");
                com.google.gson.JsonArray l = d.isJsonArray() ? d.getAsJsonArray() : d.getAsJsonObject().getAsJsonArray("list");
                return l;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static void login() throws Exception {
        boolean[] done = {false};
        new LanHanApi().login("13800138000", "123456", new BaseResponseHandler<BaseResponse<UserBean>>() {
            @Override
            public void success(Object data) {
                ServiceLogicUtils.Companion.setUserInfo(RuntimeEnvironment.getApplication(), (UserBean) data);
                done[0] = true;
            }
        });
        waitFor(() -> done[0], "login");
    }
}
