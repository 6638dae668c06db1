/*
 * Drives the app's market, shop, search, cart, order and address screens under Robolectric against
 * a local backend. setUp starts that backend, keeping its port for direct HTTP checks through
 * call(), and logs the demo user in; tearDown stops it. Tests build each activity from the intent
 * the app itself starts, click real views, and then wait on screen text or on the backend's JSON,
 * so both the UI and the stored data are checked. Helpers find rows by the text they show, and lay
 * lists out at a fixed width so that rows exist. They also drain started intents, so each check
 * sees the screen it expects. Some tests restart the backend with altered seed text before opening
 * screens.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.idle;
import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static com.qualaLia.JobTestSupport.lists;
import static com.qualaLia.JobTestSupport.shown;
import static com.qualaLia.JobTestSupport.start;
import static com.qualaLia.JobTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.ui.activity.AddLinkGoodsActivity;
import com.qualaLia.ui.activity.BuyingOrderDetailActivity;
import com.qualaLia.ui.activity.ChooseAddressFromMapActivity;
import com.qualaLia.ui.activity.EditAddressActivity;
import com.qualaLia.ui.fragment.BuyingOrderFragment;
import com.qualaLia.ui.activity.HistoryActivity;
import com.qualaLia.ui.activity.MainSearchActivity;
import com.qualaLia.ui.fragment.HotSearchFragment;
import com.qualaLia.ui.fragment.RecentSearchFragment;
import org.robolectric.shadows.ShadowDialog;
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

/** Markets, supplies shop, discount hall, goods detail, search, cart to unpaid order, my orders, addresses: from the app's routes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {
    private int port;
    /**
     * Context for the intents, the cart store and the application shadow, which records screens
     * started outside any one activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The backend has to run before the login below posts to it, so this order is needed.
        port = JobTestSupport.startBackend();
        // the app's preference singleton would keep the previous test's application
        JobTestSupport.resetPreferences();
        // Every test starts as the logged-in demo user; sold() later replaces the stored user with
        // a seller.
        login();
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp or restarted by a test.
        JobTestSupport.stopBackend();
    }

    @Test
    public void twoGoodsIntoCartThenOrderStaysUnpaid() throws Exception {
        // Buy-now on goods 301 ends with the added-to-cart toast rather than a new screen; see
        // addFromDetail.
        addFromDetail("301", false);                       // 小青菜 3.5 of 张记果蔬
        // The cart button on goods 304 opens the cart, and the intent carries that goods' shop id,
        // 1003.
        ProductDetailActivity d = addFromDetail("304", true); // 草莓 25 of 李家农资, opens the cart
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1003", i.getStringExtra("shopId"));
        // Built from the captured intent, because Robolectric does not start the next activity by
        // itself.
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, i).setup().visible().get();
        idle(100);
        TextView price = cart.findViewById(R.id.tv_price);
        // Only the opened shop's goods start selected, so ￥25.00 is the one strawberry; checking
        // all adds the greens: 25 + 3.5 = ￥28.50.
        assertEquals("￥25.00", price.getText().toString());
        JobTestSupport.tap(cart.findViewById(R.id.lay_check_all));
        assertEquals("￥28.50", price.getText().toString());

        View greens = row(cart, "小青菜"); // a typed 0 is not reduced below it
        ((EditText) greens.findViewById(R.id.tv_count)).setText("0");
        // With 0 typed, reduce keeps the count at 0, and the greens drop out of the total, back to
        // ￥25.00.
        greens.findViewById(R.id.tv_reduce).performClick();
        assertEquals("￥25.00", price.getText().toString());
        ((EditText) greens.findViewById(R.id.tv_count)).setText("1");
        // The row is fetched again once the count is back at 1; reducing from 1 is refused with a
        // toast, and the goods are not removed.
        row(cart, "小青菜").findViewById(R.id.tv_reduce).performClick();
        assertEquals("宝贝不能减少", ShadowToast.getTextOfLatestToast());
        // A second strawberry gives 2 × 25 + 1 × 3.5 = ￥53.50, and 去结算 counts units: 1 + 2 = 3.
        row(cart, "草莓").findViewById(R.id.tv_add).performClick();
        idle(50);
        assertEquals("￥53.50", price.getText().toString());
        TextView pay = cart.findViewById(R.id.tv_total_pay);
        assertEquals("去结算(3)", pay.getText().toString());

        // Checkout starts the confirm screen for the selected goods.
        pay.performClick();
        Intent ei = shadowOf(cart).getNextStartedActivity();
        assertEquals(EnsureOrderActivity.class.getName(), ei.getComponent().getClassName());
        EnsureOrderActivity ensure = Robolectric.buildActivity(EnsureOrderActivity.class, ei).setup().visible().get();
        TextView addr = ensure.findViewById(R.id.tv_detail_address);
        // The default address arrives from the backend after the screen is shown, so this waits
        // instead of asserting at once.
        waitFor(() -> addr.getText().toString().contains("转塘街道10号"), "default address");
        assertEquals("¥53.50", ((TextView) ensure.findViewById(R.id.tv_total_goods_price)).getText().toString());
        shown(ensure);
        // Each market's header row comes first, then its goods as name and price x count, one
        // market after the other.
        assertEquals("[[西湖农贸市场], [小青菜, ¥3.50 x1], [良渚生鲜市场], [草莓, ¥25.00 x2]]", rows(ensure).toString());
        // Remarks are typed per goods row; the repay screen, the seller's detail and the printed
        // ticket later show them, which proves they were sent with the order.
        remark(ensure, "小青菜").setText("去根");
        remark(ensure, "草莓").setText("挑大的");

        ensure.findViewById(R.id.tv_select_address).performClick();
        // The address book is opened for a result; receiveResult hands the picked row back,
        // because separately built activities are not linked.
        Intent pick = shadowOf(ensure).getNextStartedActivityForResult().intent;
        assertEquals(MyLinkAddressActivity.class.getName(), pick.getComponent().getClassName());
        MyLinkAddressActivity book = Robolectric.buildActivity(MyLinkAddressActivity.class, pick).setup().visible().get();
        ListView lv = book.findViewById(R.id.lv_link_man);
        waitFor(() -> lv.getAdapter().getCount() == 2, "address list");
        idle(50);
        // Picks the second of the two addresses; idle first lets the list lay out its children, so
        // getChildAt(1) exists.
        lv.performItemClick(lv.getChildAt(1), 1, lv.getAdapter().getItemId(1));
        shadowOf(ensure).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // The picked address replaces the default one on the confirm screen.
        assertEquals("浙江省杭州市余杭区良渚街道20号", addr.getText().toString());

        View submit = ensure.findViewById(R.id.tv_total_pay);
        submit.performClick();
        // Submitting before a payment method is chosen only shows a toast and creates no order.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ensure.findViewById(R.id.lay_ali_pay).performClick();
        idle(50); // ButterKnife's debounce re-enables clicks on the next frame
        // Text of the unpaid market orders before submitting; newOrder later returns the first
        // listed order whose id does not occur in it.
        String seen = String.valueOf(unpaid());
        submit.performClick();
        JsonObject[] order = {null};
        waitFor(() -> (order[0] = newOrder(seen)) != null, "order saved");
        // Gives the app time to finish after the save, before the cart store is checked.
        idle(500);
        // Status 0 is the unpaid state the list was queried for, and 1102 is the address picked
        // above; the fee is in hundredths, so 53.50 is stored as 5350.
        assertEquals(0, order[0].get("orderStatus").getAsInt());
        assertEquals("1102", order[0].get("addressId").getAsString());
        assertEquals(5350, order[0].get("orderFee").getAsInt());
        // Placing the order empties the saved cart.
        assertTrue(com.qualaLia.module.shopcart.ShopCartStore.getShopCart(app).isEmpty());
        // the buyer's repay of the order shows each market's name over its goods
        org.robolectric.android.controller.ActivityController<BuyingOrderDetailActivity> bc = Robolectric.buildActivity(BuyingOrderDetailActivity.class,
                new Intent(app, BuyingOrderDetailActivity.class).putExtra("parentOrderSn", order[0].get("id").getAsString())).setup().visible();
        // The controller is kept so that this screen can be paused, stopped and destroyed before
        // the seller checks below.
        BuyingOrderDetailActivity bought = bc.get();
        waitFor(() -> "订单待支付".equals(((TextView) bought.findViewById(R.id.order_status)).getText().toString()), "buyer's order detail");
        // idle(0) runs pending main-looper work so that the next click is let through.
        idle(0);
        // Continue-pay asks for confirmation first, and confirm() presses the dialog's positive
        // button.
        bought.findViewById(R.id.coutinue_pay).performClick();
        confirm();
        EnsureOrderActivity repay = Robolectric.buildActivity(EnsureOrderActivity.class, shadowOf(bought).getNextStartedActivity()).setup().visible().get();
        // Four rows, one market header over one goods each; the stored remarks now follow each
        // goods' price.
        waitFor(() -> rows(repay).size() == 4, "repay rows");
        assertEquals("[[西湖农贸市场], [小青菜, ¥3.50 x1, 去根], [良渚生鲜市场], [草莓, ¥25.00 x2, 挑大的]]", rows(repay).toString());
        bc.pause().stop().destroy(); // it reloads its order on each refresh event, as a seller below it would be refused

        // each seller lists the part with his goods (草莓 x2: 50.00) and opens it: its goods, remark and the whole address
        View part = sold("1003", "合计：￥50.00");
        assertTrue(texts(part).toString(), texts(part).containsAll(java.util.Arrays.asList("良渚生鲜市场", "草莓")) && !texts(part).contains("小青菜"));
        // Seller 1002's part holds the greens alone, 1 × 3.50; part stays as this row for the
        // click below.
        part = sold("1002", "合计：￥3.50");
        assertTrue(texts(part).toString(), texts(part).containsAll(java.util.Arrays.asList("西湖农贸市场", "小青菜")) && !texts(part).contains("草莓"));
        while (shadowOf(app).getNextStartedActivity() != null) continue; // the screens started before
        // The row starts its detail through the application, so the wait peeks at the app's
        // started intents, which were emptied just before.
        part.findViewById(R.id.item).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "seller's order detail opened");
        Activity detail = start(shadowOf(app).getNextStartedActivity());
        // The seller's detail shows its shop, the remark with its label and the whole address
        // picked earlier, but none of the other seller's goods.
        waitFor(() -> shown(detail).containsAll(java.util.Arrays.asList("张记果蔬", "备注：去根", "浙江省杭州市余杭区良渚街道20号")), "seller's order detail");
        assertFalse(shown(detail).toString(), shown(detail).contains("草莓"));
        // the printed ticket groups the goods by shop, with the remarks and the whole address
        com.qualaLia.entity.TicketOrder ticket = new com.google.gson.Gson().fromJson("{\"data\":" + call("idler/order/getOrderDetailByAdmin",
                "{\"parentOrderSn\":\"" + order[0].get("id").getAsString() + "\"}") + "}", com.qualaLia.entity.TicketOrder.class);
        // The admin order detail is wrapped as {"data": ...}, the shape TicketOrder parses, and is
        // then rendered into printer byte chunks.
        java.util.List<byte[]> printed = new com.qualaLia.boothprint.printutil.PrintOrderDataMaker(ticket, app, "", 380, 255).getPrintData(58);
        // The last printed chunk is decoded as GBK, so its text can be searched.
        String text = new String(printed.get(printed.size() - 1), java.nio.charset.Charset.forName("GBK"));
        // The two remarks share one line, separated by two spaces; the address ends its own line,
        // and each shop's name line is followed by its goods.
        assertTrue(text, text.contains("去根  挑大的") && text.contains("收货地址：浙江省杭州市余杭区良渚街道20号\n"));
        assertTrue(text, text.contains("张记果蔬\n小青菜 ") && text.contains("李家农资\n草莓 "));
    }

    /** The row of the seller's 卖出订单, first tab (全部), that shows the text. */
    private View sold(String seller, String text) throws Exception {
        // The stored user becomes a bare UserBean with only the seller id, so the screens opened
        // afterwards load that seller's orders until another user is set.
        UserBean u = new UserBean();
        u.setUserId(seller);
        ServiceLogicUtils.Companion.setUserInfo(app, u);
        Activity a = start(new Intent(app, com.qualaLia.ui.activity.SellingOrderListActivity.class));
        // The list screen's first fragment is taken as the 全部 tab, and its recycler view holds the
        // order rows.
        RecyclerView all = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // orderRow lays the list out again on each try, so rows from a late load appear; the row
        // is then looked up once more to return it.
        waitFor(() -> orderRow(all, text) != null, seller + "'s sales orders");
        return orderRow(all, text);
    }

    /** The remark field of the confirm screen's row for this goods. */
    private static EditText remark(Activity ensure, String title) {
        // Only rows attached to the list are searched, so the goods has to be on screen; the first
        // EditText in the row is its remark field.
        ListView lv = ensure.findViewById(R.id.lv_ensure_order);
        for (int k = 0; k < lv.getChildCount(); k++)
            if (texts(lv.getChildAt(k)).contains(title)) return edit(lv.getChildAt(k));
        throw new AssertionError("no row " + title);
    }

    /** The texts of each of the confirm screen's rows. */
    private static java.util.List<java.util.List<String>> rows(Activity ensure) {
        // Walks the adapter positions between header and footer views and builds a fresh view for
        // each, so, unlike remark(), off-screen rows are included.
        ListView lv = ensure.findViewById(R.id.lv_ensure_order);
        java.util.List<java.util.List<String>> out = new java.util.ArrayList<>();
        for (int k = lv.getHeaderViewsCount(); k < lv.getCount() - lv.getFooterViewsCount(); k++) out.add(texts(lv.getAdapter().getView(k, null, lv)));
        return out;
    }

    /**
     * Depth-first search for the first EditText in a view tree; it returns null when there is
     * none.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            EditText e = edit(((ViewGroup) v).getChildAt(k));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void myOrdersByStatusDetailCancelAndRefund() throws Exception {
        // Places an unpaid course order for video 603; the unpaid tab must still hold exactly one
        // row, so course orders stay out of the market order tabs.
        call("lanhan/home/videoOrderSave", "{\"videoId\":\"603\"}"); // a course order, unpaid: not a market order
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // MainActivity.go is called with 2 from a bare host, and the intent it starts builds the
        // main screen.
        MainActivity.go(host, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // The order tabs are picked by their status argument: 0 is the unpaid list, and -3 is the
        // tab that shows the paid strawberry order.
        RecyclerView unpaid = orderList(main, 0), going = orderList(main, -3);
        waitFor(() -> orderRow(unpaid, "小青菜") != null && orderRow(going, "草莓") != null, "order tabs");
        // The unpaid list's container must not show the empty-data text.
        assertFalse(texts((View) unpaid.getParent().getParent()).contains("暂无数据"));
        View row = orderRow(unpaid, "小青菜");
        // Seeded order 1401 shows one greens at a 10.50 total, unpaid, and offers cancel and
        // continue-pay but neither refund nor delete.
        assertTrue(texts(row).toString(), texts(row).containsAll(java.util.Arrays.asList("西湖农贸市场", "未支付", "共1件商品", "合计：￥10.50", "取消订单", "继续支付")));
        assertFalse(texts(row).contains("申请退款") || texts(row).contains("删除"));
        assertEquals(null, orderRow(unpaid, "草莓"));
        assertEquals(1, unpaid.getAdapter().getItemCount());

        row.findViewById(R.id.item).performClick();
        Intent di = shadowOf(main).getNextStartedActivity();
        // The row opens the detail with the parent order number as an extra.
        assertEquals("1401", di.getStringExtra("parentOrderSn"));
        BuyingOrderDetailActivity detail = Robolectric.buildActivity(BuyingOrderDetailActivity.class, di).setup().visible().get();
        TextView status = detail.findViewById(R.id.order_status);
        waitFor(() -> "订单待支付".equals(status.getText().toString()), "order detail");
        assertEquals("￥ 10.50", ((TextView) detail.findViewById(R.id.total_amount)).getText().toString());
        assertEquals("浙江省杭州市西湖区转塘街道10号", ((TextView) detail.findViewById(R.id.orderLocation)).getText().toString());
        assertEquals("微信支付", ((TextView) detail.findViewById(R.id.order_payway)).getText().toString()); // ordered with payModel 1
        // An unpaid order has no pay time, so the field stays empty.
        assertEquals("", ((TextView) detail.findViewById(R.id.order_paytime)).getText().toString()); // not paid
        idle(0); // ButterKnife lets the next click through once the main looper ran
        detail.findViewById(R.id.coutinue_pay).performClick();
        confirm();
        // Confirming continue-pay opens the confirm screen for the same order, showing its stored
        // total and address.
        EnsureOrderActivity repay = Robolectric.buildActivity(EnsureOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        TextView total = repay.findViewById(R.id.tv_total_goods_price);
        waitFor(() -> "¥10.50".equals(total.getText().toString()), "repay amounts");
        assertEquals("浙江省杭州市西湖区转塘街道10号", ((TextView) repay.findViewById(R.id.tv_detail_address)).getText().toString());
        assertEquals("￥10.50", ((TextView) repay.findViewById(R.id.tv_total_money)).getText().toString());
        // The cancel is made on the detail that is still open; confirm() accepts its dialog.
        detail.findViewById(R.id.cancel_order).performClick();
        confirm();
        waitFor(() -> "订单已取消".equals(status.getText().toString()), "order cancelled");
        // Once cancelled, the order offers delete.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_order).getVisibility());
        // The main screen's unpaid tab refreshes by itself and drops the cancelled row.
        waitFor(() -> orderRow(unpaid, "小青菜") == null, "unpaid tab refreshed");

        idle(50);
        // The paid order with the strawberry offers a refund and no cancel.
        View paid = orderRow(going, "草莓");
        assertTrue(texts(paid).toString(), texts(paid).contains("申请退款") && !texts(paid).contains("取消订单"));
        paid.findViewById(R.id.apply_refund).performClick();
        // The refund dialog takes the reason in its text field, and its positive button sends it.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText("不新鲜");
        confirm();
        waitFor(() -> "退款申请成功".equals(ShadowToast.getTextOfLatestToast()), "refund applied");
        // Order 1402 now has refund status 1 and the typed reason on the backend.
        JsonObject o = call("idler/order/orderMarketDetail", "{\"parentOrderSn\":\"1402\"}").getAsJsonObject();
        assertEquals(1, o.get("refundStatus").getAsInt());
        assertEquals("不新鲜", o.get("refundReason").getAsString());
        // The row reloads to show 待退款 and hides its refund button.
        waitFor(() -> orderRow(going, "草莓") != null && texts(orderRow(going, "草莓")).contains("待退款")
                && orderRow(going, "草莓").findViewById(R.id.apply_refund).getVisibility() == View.GONE, "row shows the refund");
    }

    @Test
    public void addressBookAddsEditsAndSetsDefault() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route opens the address book, which lists the two seeded addresses.
        JumpUtils.Companion.startReceiveAddr(host);
        MyLinkAddressActivity book = Robolectric.buildActivity(MyLinkAddressActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        ListView lv = book.findViewById(R.id.lv_link_man);
        waitFor(() -> lv.getAdapter().getCount() == 2, "address list");

        // The title bar's right text opens the add screen for a result.
        book.findViewById(R.id.tv_right_text).performClick();
        Intent ai = shadowOf(book).getNextStartedActivityForResult().intent;
        AddLinkGoodsActivity add = Robolectric.buildActivity(AddLinkGoodsActivity.class, ai).setup().visible().get();
        ((TextView) add.findViewById(R.id.tv_linkman)).setText("王小二");
        ((TextView) add.findViewById(R.id.tv_link_photo)).setText("13900001111");
        ((TextView) add.findViewById(R.id.tv_detail_address)).setText("文三路5号");
        ((CheckBox) add.findViewById(R.id.cb_checkbox)).setChecked(true);
        // A location fix is set on LocationClient before the map picker opens; confirming the map
        // returns the fix's address string, which fills the area field.
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.28);
        fix.setLongitude(120.12);
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        fix.setAddrStr("浙江省杭州市西湖区文三路");
        LocationClient.setLocation(fix);
        idle(50);
        add.findViewById(R.id.linear_choose_location).performClick();
        Intent mi = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseAddressFromMapActivity map = Robolectric.buildActivity(ChooseAddressFromMapActivity.class, mi).setup().visible().get();
        idle(50);
        map.findViewById(R.id.tv_sure).performClick();
        // Hands the map's result back to the add screen.
        shadowOf(add).receiveResult(mi, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("浙江省杭州市西湖区文三路", ((TextView) add.findViewById(R.id.tv_choose_city)).getText().toString());
        idle(50);
        // Saving finishes the add screen; its result is passed to the book, which then reloads to
        // three rows.
        add.findViewById(R.id.tv_right_text).performClick();
        waitFor(add::isFinishing, "address added");
        shadowOf(book).receiveResult(ai, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> lv.getAdapter().getCount() == 3, "added address listed");
        // The listed address joins the map's province, city and district with the typed detail.
        assertTrue(texts(addressRow(lv, "王小二")).contains("浙江省杭州市西湖区文三路5号"));
        // defaults() lists the entries of type 1; only the new address is default now, so checking
        // its box moved the default off the seeded one.
        assertEquals(java.util.Collections.singletonList("王小二"), defaults());

        idle(50);
        // Edit button of address 1102's row; the edit screen shows only the detail part, without
        // the area.
        addressRow(lv, "余杭区良渚街道20号").findViewById(R.id.tv_ed_address).performClick();
        Intent ei = shadowOf(book).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, ei).setup().visible().get();
        TextView detail = edit.findViewById(R.id.tv_detail_address);
        assertEquals("良渚街道20号", detail.getText().toString());
        detail.setText("良渚街道22号");
        ((CheckBox) edit.findViewById(R.id.cb_checkbox)).setChecked(true);
        // a province picked in the area picker, then the picker closed: the saved area stays whole
        edit.findViewById(R.id.tv_choose_city).performClick();
        // The area picker's list and close button are private fields, so they are read by
        // reflection.
        ListView areas = org.robolectric.util.ReflectionHelpers.getField(edit, "list_task");
        waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2, "provinces");
        // Picking position 1 of the two provinces reloads the list with that province's one city.
        areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1); // 北京市
        waitFor(() -> areas.getAdapter().getCount() == 1, "its cities");
        ((View) org.robolectric.util.ReflectionHelpers.getField(edit, "iv_close")).performClick();
        idle(50);
        // Saves after the picker was closed midway.
        edit.findViewById(R.id.tv_right_text).performClick();
        waitFor(edit::isFinishing, "address updated");
        shadowOf(book).receiveResult(ei, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> lv.getAdapter().getCount() == 3 && addressRow(lv, "余杭区良渚街道22号") != null, "edited address listed");
        // The edited address is now the only default, listed as name plus detail.
        assertEquals(java.util.Collections.singletonList("演示用户 良渚街道22号"), defaults());
        JsonObject saved = null;
        for (com.google.gson.JsonElement e : call("userAddress/list", "{}").getAsJsonArray())
            if ("1102".equals(e.getAsJsonObject().get("id").getAsString())) saved = e.getAsJsonObject();
        // The stored ids and names of province, city and area are still the seeded ones, untouched
        // by the abandoned pick.
        assertEquals("330000 浙江省 330100 杭州市 330110 余杭区", saved.get("provinceId").getAsString() + " " + saved.get("provinceName").getAsString()
                + " " + saved.get("cityId").getAsString() + " " + saved.get("cityName").getAsString()
                + " " + saved.get("areaId").getAsString() + " " + saved.get("areaName").getAsString());
    }

    @Test
    public void searchFromHotWordsAndTypedWordThenRecentSearches() throws Exception {
        // The search history screen is opened through the app's route.
        HistoryActivity history = openSearch();
        ListView hot = searchTab(history, HotSearchFragment.class);
        waitFor(() -> hot.getAdapter().getCount() == 3, "hot words");
        assertEquals(java.util.Arrays.asList("草莓", "蜜橘", "化肥"), listTexts(hot));
        // No searches yet in this test, so the recent tab is empty.
        assertEquals(0, searchTab(history, RecentSearchFragment.class).getAdapter().getCount());

        history.findViewById(R.id.tv_search).performClick();
        // An empty keyword only shows a toast and starts no results screen.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(history, MainSearchActivity.class));
        ((EditText) history.findViewById(R.id.et_search_info)).setText(" 莓 ");
        idle(50);
        // The keyword is trimmed: the results screen gets 莓, and results() checks both that extra
        // and the goods found.
        history.findViewById(R.id.tv_search).performClick();
        assertEquals(java.util.Arrays.asList("草莓", "蓝莓"), results(next(history, MainSearchActivity.class), "莓"));
        // one press of Enter (its key-down and key-up) opens the search once
        EditText box = history.findViewById(R.id.et_search_info);
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        // The down and up of one Enter start exactly one results screen: the first call finds it,
        // and the second finds none.
        assertEquals("莓", next(history, MainSearchActivity.class).getStringExtra("searchContent"));
        assertEquals(null, next(history, MainSearchActivity.class));

        // The hot word at position 1 opens its results directly.
        hot.performItemClick(hot.getAdapter().getView(1, null, hot), 1, 1);
        assertEquals(java.util.Collections.singletonList("临海蜜橘"), results(next(history, MainSearchActivity.class), "蜜橘"));

        ListView recent = searchTab(openSearch(), RecentSearchFragment.class);
        waitFor(() -> recent.getAdapter().getCount() == 2, "recent searches");
        // Newest first: 蜜橘 was searched last, and 莓, searched twice, is listed once.
        assertEquals(java.util.Arrays.asList("蜜橘", "莓"), listTexts(recent));

        // no keyword: the end of the list loads the next page; a new keyword then replaces the list
        MainSearchActivity all = Robolectric.buildActivity(MainSearchActivity.class, new Intent(RuntimeEnvironment.application, MainSearchActivity.class)).setup().visible().get();
        // Opened with no keyword, the results screen lists all goods a page at a time: 10 at
        // first, 12 after loading more.
        ListView lv = all.findViewById(R.id.list_view);
        waitFor(() -> lv.getAdapter().getCount() == 10, "first page");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) all.findViewById(R.id.smart_refresh_layout)).autoLoadmore();
        waitFor(() -> lv.getAdapter().getCount() == 12, "second page");
        ((EditText) all.findViewById(R.id.search_info)).setText("蜜橘");
        idle(50);
        all.findViewById(R.id.tv_search).performClick();
        // A keyword typed here reloads from the first page and leaves only its one match.
        waitFor(() -> lv.getAdapter().getCount() == 1 && texts(lv.getAdapter().getView(0, null, lv)).contains("临海蜜橘"), "the new keyword's goods only");

        // my footprints: two goods looked at today show under one date line
        for (String id : new String[]{"301", "304"}) {
            // Opening a goods detail records a footprint; waiting for the buy button's listener
            // waits until the detail has loaded.
            View buy = JobTestSupport.productDetail(id).findViewById(R.id.tv_buy_now);
            waitFor(buy::hasOnClickListeners, "goods detail " + id);
        }
        Fragment footprint = null;
        for (Fragment f : openSearch().getSupportFragmentManager().getFragments())
            if (f instanceof com.qualaLia.ui.fragment.MyFootprintFragment) footprint = f;
        RecyclerView steps = footprint.getView().findViewById(R.id.recycler_view);
        waitFor(() -> steps.getAdapter().getItemCount() > 0, "footprints");
        // Three items: one date line over the two goods viewed.
        assertEquals(3, steps.getAdapter().getItemCount());
    }

    /** The next screen of that class the activity started (the voice wake-up also asks for a permission screen). */
    private static Intent next(Activity a, Class<?> screen) {
        // Consumes started intents until it finds one of the wanted class; others, such as a
        // permission screen, are dropped, and null means none was left.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    private HistoryActivity openSearch() {
        // A bare host activity runs the route, so the started intent can be captured and built as
        // the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startSearch(host);
        return Robolectric.buildActivity(HistoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
    }

    private static ListView searchTab(HistoryActivity a, Class<?> tab) {
        // Returns the list of the fragment that is an instance of the tab class, and fails the
        // test when there is no such tab.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.list_view);
        throw new AssertionError("no tab " + tab);
    }

    /** The goods names the search screen lists for the keyword it was opened with. */
    private static java.util.List<String> results(Intent i, String keyWord) throws Exception {
        assertEquals(MainSearchActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(keyWord, i.getStringExtra("searchContent"));
        MainSearchActivity a = Robolectric.buildActivity(MainSearchActivity.class, i).setup().visible().get();
        ListView lv = a.findViewById(R.id.list_view);
        waitFor(() -> lv.getAdapter().getCount() > 0, "results for " + keyWord);
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each row's first text is the goods name; sorting with the Chinese collator keeps the
        // comparison independent of list order.
        for (int k = 0; k < lv.getAdapter().getCount(); k++) out.add(texts(lv.getAdapter().getView(k, null, lv)).get(0));
        java.util.Collections.sort(out, java.text.Collator.getInstance(java.util.Locale.CHINA));
        return out;
    }

    private static java.util.List<String> listTexts(android.widget.AbsListView lv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // All texts of every adapter row, flattened in row order.
        for (int k = 0; k < lv.getAdapter().getCount(); k++) out.addAll(texts(lv.getAdapter().getView(k, null, lv)));
        return out;
    }

    @Test
    public void farmMarketTileListToMarketPageCategoriesAndCart() throws Exception {
        // The market list opened from a home tile by its index and label lists the three markets.
        Activity list = tile(1, "农贸市场");
        waitShows(list, "西湖农贸市场", "良渚生鲜市场", "助农特产馆");
        Activity market = open(list, "西湖农贸市场");
        waitFor(() -> shown(market).contains("全部商品"), "market categories");
        com.qualaLia.JobTestSupport.tap(rvRow(market, "全部商品")); // at phone size: the lists have room for their rows
        waitShows(market, "小青菜", "胡萝卜", "临海蜜橘");
        JobTestSupport.rowsFit(market.findViewById(R.id.vRecycler), 2, R.id.iv_head); // at phone size
        com.qualaLia.JobTestSupport.tap(rvRow(market, "叶菜"));
        waitFor(() -> shown(market).contains("小青菜") && !shown(market).contains("临海蜜橘"), "leaf vegetables only");
        // Two taps on the greens' plus give a badge of 2 and a settlement of 2 × 3.5 = 7.0.
        for (int k = 0; k < 2; k++) {
            com.qualaLia.JobTestSupport.tap(rvRow(market, "小青菜").findViewById(R.id.iv_addcar));
            idle(50);
        }
        TextView count = market.findViewById(R.id.tv_cart_count);
        waitFor(() -> "2".equals(count.getText().toString()), "cart count");
        assertEquals("7.0", ((TextView) market.findViewById(R.id.tv_settlement)).getText().toString());
        com.qualaLia.JobTestSupport.tap(rvRow(market, "全部商品")); // the list shown before shows the count now in the cart
        assertEquals("2", ((TextView) rvRow(market, "小青菜").findViewById(R.id.tv_count)).getText().toString());
        for (int k = 0; k < 2; k++) { // taking out the last unit empties this shop's cart
            com.qualaLia.JobTestSupport.tap(rvRow(market, "小青菜").findViewById(R.id.iv_cutcar));
            idle(50);
        }
        // With nothing left, the cart badge hides and the store holds no cart.
        assertEquals(View.GONE, count.getVisibility());
        assertTrue(com.qualaLia.module.shopcart.ShopCartStore.getShopCart(market).isEmpty());
        com.qualaLia.JobTestSupport.tap(rvRow(market, "小青菜").findViewById(R.id.iv_addcar));
        idle(50);
        rvRow(market, "小青菜").findViewById(R.id.tv_count).performClick(); // so does a typed 0
        android.app.Dialog typed = ShadowDialog.getLatestDialog();
        // The count dialog's EditText is set to 0 and confirmed, which removes the line just as
        // the minus button does.
        edit(typed.getWindow().getDecorView()).setText("0");
        JobTestSupport.find(typed.getWindow().getDecorView(), "确定").performClick();
        assertEquals(View.GONE, count.getVisibility());
        assertTrue(com.qualaLia.module.shopcart.ShopCartStore.getShopCart(market).isEmpty());
    }

    @Test
    public void specDialogPutsEachSpecOnItsOwnCartLine() throws Exception {
        // The second text adds, after the same category and market fields, a subInfo list of two
        // specs priced 3.0 and 5.0.
        JobTestSupport.startBackend("\"categoryV1Id\":\"11\",\"marketId\":\"1\",", "\"categoryV1Id\":\"11\",\"marketId\":\"1\",\"subInfo\":["
                + "{\"id\":\"a\",\"name\":\"小份\",\"unitPrice\":\"3.0\",\"price\":3.0},{\"id\":\"b\",\"name\":\"大份\",\"unitPrice\":\"5.0\",\"price\":5.0}],"); // 西湖's 小青菜 and 胡萝卜
        Activity list = tile(1, "农贸市场");
        waitShows(list, "西湖农贸市场");
        Activity market = open(list, "西湖农贸市场");
        waitFor(() -> shown(market).contains("全部商品"), "market categories");
        com.qualaLia.JobTestSupport.tap(rvRow(market, "全部商品"));
        waitShows(market, "小青菜", "胡萝卜");
        // Waits until the market page holds its product info before any spec dialog is opened.
        waitFor(() -> ((com.qualaLia.module.nmscnew.MerchantFoodLayout) market.findViewById(R.id.layPage)).getProductInfo() != null, "market info");
        TextView count = market.findViewById(R.id.tv_cart_count);
        // The dialog opens at 1; two pluses and add-to-cart put in 3 of 小份.
        android.app.Dialog d = spec(market, "小青菜"); // 小份 x3
        d.findViewById(R.id.iv_addcar).performClick();
        d.findViewById(R.id.iv_addcar).performClick();
        d.findViewById(R.id.iv_add_to_cart).performClick();
        // The carrot goes in at the 1 shown, so the badge reads 3 + 1 = 4.
        spec(market, "胡萝卜").findViewById(R.id.iv_add_to_cart).performClick(); // the 1 it shows
        assertEquals("4", count.getText().toString());
        d = spec(market, "小青菜"); // + and closed: the cart keeps 3
        d.findViewById(R.id.iv_addcar).performClick();
        d.findViewById(R.id.iv_close_dialog).performClick();
        d = spec(market, "小青菜");
        // Closing discarded the dialog's change, so reopened it still shows 3.
        assertEquals("3", ((EditText) d.findViewById(R.id.tv_count)).getText().toString());
        // Selecting 大份 and adding its shown 1 gives it a line of its own: 4 + 1 = 5.
        specRow(d, "大份");
        d.findViewById(R.id.iv_add_to_cart).performClick();
        assertEquals("5", count.getText().toString());
        d = spec(market, "小青菜"); // opens on 小份 again, with its quantity
        assertEquals("3", ((EditText) d.findViewById(R.id.tv_count)).getText().toString());
        specRow(d, "大份"); // 大份 set to 0 takes out its line only
        ((EditText) d.findViewById(R.id.tv_count)).setText("0");
        d.findViewById(R.id.iv_add_to_cart).performClick();
        // Setting 大份 to 0 removes only its line, back to 4; the settlement is 3 × 3.0 for 小份 plus
        // the carrot's 3.0, which is 12.0.
        assertEquals("4", count.getText().toString());
        assertEquals("12.0", ((TextView) market.findViewById(R.id.tv_settlement)).getText().toString());
    }

    /** Opens the spec dialog of the market page's goods. */
    private static android.app.Dialog spec(Activity market, String goods) throws Exception {
        // idle(0) runs pending main-looper work before the latest dialog is read.
        rvRow(market, goods).findViewById(R.id.iv_choose_spec_dialog).performClick();
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    /** Lays out the spec dialog's list and taps the spec. */
    private static void specRow(android.app.Dialog d, String name) throws Exception {
        RecyclerView rv = d.findViewById(R.id.rv_spec);
        // The dialog's list has no layout in the test, so it is measured and laid out at 1080 ×
        // 2000 to create its rows before tapRows looks for the name.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        JobTestSupport.tapRows(rv, name);
    }

    @Test
    public void marketWithOneGoodsCategoryListsItsGoods() throws Exception {
        // The replacement moves the strawberry into the potato's category, which leaves this
        // market with one goods category.
        JobTestSupport.startBackend("新鲜直供\",\"categoryId\":\"122\"", "新鲜直供\",\"categoryId\":\"112\""); // 良渚: 草莓 joins 土豆's category
        Activity list = tile(1, "农贸市场");
        waitShows(list, "良渚生鲜市场");
        Activity market = open(list, "良渚生鲜市场");
        // Even with one category, the page shows 全部商品 and lists both goods.
        waitShows(market, "全部商品", "草莓", "土豆");
    }

    @Test
    public void marketDetailToStallGoodsAndCart() throws Exception {
        // Location permissions are granted up front; open() still skips any permission request
        // intents.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.qualaLia.entity.HomePageBannerBean banner = new com.qualaLia.entity.HomePageBannerBean();
        // Banner type 13 routes to a market list, which is started from the captured intent.
        banner.setType(13);
        JumpUtils.Companion.bannerAdGo(host, banner);
        Activity list = start(shadowOf(host).getNextStartedActivity());
        waitFor(() -> shown(list).contains("良渚生鲜市场"), "market list");
        // This list leaves out the third market that the home tile lists.
        assertTrue(!shown(list).contains("助农特产馆"));
        Activity market = open(list, "良渚生鲜市场");
        waitShows(market, "李家农资", "成交60笔");
        Activity stall = open(market, "李家农资");
        waitShows(stall, "草莓", "土豆", "老李");
        idle(200);
        rvRow(stall, "草莓").findViewById(R.id.iv_addcar).performClick();
        idle(50);
        rvRow(stall, "草莓").findViewById(R.id.iv_cutcar).performClick(); // this shop's cart is empty again
        idle(50);
        rvRow(stall, "草莓").findViewById(R.id.iv_addcar).performClick();
        idle(50);
        rvRow(stall, "土豆").findViewById(R.id.iv_addcar).performClick();
        TextView total = stall.findViewById(R.id.tv_settlement);
        // Strawberry 25 plus one potato gives 27.2, with two units in the badge.
        waitFor(() -> "27.2".equals(total.getText().toString()), "stall cart total");
        assertEquals("2", ((TextView) stall.findViewById(R.id.tv_cart_count)).getText().toString());
        // Settle opens the cart for the stall's shop id, 1003, and the saved cart holds both
        // goods, including those added after it was emptied.
        stall.findViewById(R.id.btn_settle).performClick();
        Intent cart = shadowOf(stall).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("1003", cart.getStringExtra("shopId"));
        waitShows(start(cart), "草莓", "土豆"); // the goods added after emptying are in the saved cart
    }

    @Test
    public void suppliesSupermarketShopFiltersByCategory() throws Exception {
        // The supplies supermarket list opened from home tile 2.
        Activity list = tile(2, "农资超市");
        waitShows(list, "李家农资", "良渚生鲜市场B3");
        Activity shop = open(list, "李家农资");
        waitShows(shop, "草莓", "土豆", "水果");
        // Clicking the 水果 category opens a popup, whose grid holds the subcategories.
        open(shop, "水果");
        android.widget.GridView grid = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.grid_choice);
        // The berries' position is looked up by text, so the click does not depend on grid order.
        int berries = listTexts(grid).indexOf("浆果");
        assertTrue(listTexts(grid).containsAll(java.util.Arrays.asList("浆果", "柑橘")));
        grid.performItemClick(grid.getAdapter().getView(berries, null, grid), berries, berries);
        // Only berries remain, and the chosen subcategory's label shows.
        waitFor(() -> shown(shop).contains("草莓") && !shown(shop).contains("土豆"), "berries only");
        assertTrue(shown(shop).contains("浆果"));

        // + on a row puts the goods in this shop's cart; 去结算 opens the cart with them selected
        waitFor(() -> ((com.qualaLia.module.nzcs.NzcsDetailActivity) shop).getProductInfoBean() != null, "shop's goods info");
        // The row's plus puts in one strawberry, so the settlement shows 25.0.
        rvRow(shop, "草莓").findViewById(R.id.tv_add_nz).performClick();
        idle(50);
        assertEquals("25.0", ((TextView) shop.findViewById(R.id.tv_settlement)).getText().toString());
        // The settle button opens the cart with shop id 202 and the one strawberry selected:
        // 去结算(1), ￥25.00.
        shop.findViewById(R.id.btn_settle_sub).performClick();
        Intent i = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("202", i.getStringExtra("shopId"));
        Activity cart = start(i);
        idle(100);
        assertEquals("去结算(1)", ((TextView) cart.findViewById(R.id.tv_total_pay)).getText().toString());
        assertEquals("￥25.00", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void suppliesShopHeaderShowsTheShop() throws Exception {
        Activity list = tile(2, "农资超市");
        waitShows(list, "李家农资");
        Activity shop = open(list, "李家农资");
        waitShows(shop, "李家农资", "种子化肥农具");
        com.cyrevan.base.widget.banner.RollPagerView banner = shop.findViewById(R.id.rollpager);
        // The header banner has one real page, the shop's picture.
        assertEquals(1, ((com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter) banner.getAdapter()).getRealCount());
        banner.onPageClick(0); // the shop's picture opens in the image browser
        // The picture's URL is passed in the photo list extra and ends with the seeded path.
        assertTrue(shadowOf(shop).getNextStartedActivity().getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0).endsWith("/files/seed/s2.png"));
        shop.findViewById(R.id.shop).performClick(); // 图文信息: this shop has none
        assertEquals("暂无图文信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailCollectAndUncollect() throws Exception {
        ProductDetailActivity d = JobTestSupport.productDetail("302");
        waitShows(d, "胡萝卜", "2.8", "元/斤", "张记果蔬");
        View collect = d.findViewById(R.id.ll_collection);
        // The collection button gets its listener once the detail has loaded.
        waitFor(collect::hasOnClickListeners, "detail loaded");
        // collected() asks the backend's concern list of type 1 whether the goods id is in it.
        assertTrue(!collected("302"));
        collect.performClick();
        waitFor(() -> collected("302"), "goods collected");
        // The first click has reached the backend, as the wait shows; after a short idle the
        // second click toggles it back.
        idle(100);
        collect.performClick();
        waitFor(() -> !collected("302"), "goods uncollected");
    }

    @Test
    public void discountBannerListsDiscountedGoodsOnly() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.qualaLia.entity.HomePageBannerBean banner = new com.qualaLia.entity.HomePageBannerBean();
        // Banner type 9 routes to the discount hall, which lists discounted goods and leaves out
        // the greens and the strawberry.
        banner.setType(9);
        JumpUtils.Companion.bannerAdGo(host, banner);
        Activity hall = start(shadowOf(host).getNextStartedActivity());
        waitShows(hall, "胡萝卜", "临海蜜橘", "菠菜");
        assertTrue(!shown(hall).contains("小青菜") && !shown(hall).contains("草莓"));
    }

    @Test
    public void marketCategoriesHallAndMallListGoodsOfTheirCategory() throws Exception {
        // Tile 21 opens the market hall list; opening a market lists its first category,
        // vegetables, for that market only.
        Activity list = tile(21, "农贸市场大厅");
        waitShows(list, "西湖农贸市场", "良渚生鲜市场");
        Activity hall = open(list, "西湖农贸市场"); // first category 蔬菜, this market only
        waitShows(hall, "小青菜", "胡萝卜");
        assertTrue(!shown(hall).contains("临海蜜橘") && !shown(hall).contains("土豆"));

        Activity mall = tile(20, "懒汉商城"); // lists its first category once asked
        // The mall is ready once its category id is 11, its first category; the goods show only
        // after the search button is pressed.
        waitFor(() -> "11".equals(((com.qualaLia.module.hall.activity.LanHanShangChengActivity) mall).getCategoryId()), "mall categories");
        idle(300);
        mall.findViewById(R.id.tvSearch).performClick();
        waitShows(mall, "小青菜", "胡萝卜", "土豆", "菠菜");
        // The strawberry is outside that category.
        assertTrue(!shown(mall).contains("草莓"));
    }

    @Test
    public void suppliesShopSearchFindsSuppliesShopsByKeyword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens a supplies shop page for shop 1003 with category 3; its search bar opens the shop
        // search screen.
        JumpUtils.Companion.startNzcsShopDetail(host, "1003", "3"); // the category the supplies list hands on
        Activity shop = start(shadowOf(host).getNextStartedActivity());
        shop.findViewById(R.id.rl_search).performClick();
        Activity search = start(shadowOf(shop).getNextStartedActivity());
        waitShows(search, "李家农资");
        EditText et = search.findViewById(R.id.et_search);
        et.setText("果蔬"); // 张记果蔬 is no supplies shop
        // Enter is delivered through onKeyDown; a keyword that matches only a shop outside
        // supplies lists no supplies shop.
        et.onKeyDown(android.view.KeyEvent.KEYCODE_ENTER, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_ENTER));
        waitFor(() -> !shown(search).contains("李家农资"), "no supplies shop for 果蔬");
        assertTrue(!shown(search).contains("张记果蔬"));
        et.setText("化肥");
        et.onKeyDown(android.view.KeyEvent.KEYCODE_ENTER, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_ENTER));
        waitShows(search, "李家农资");
        // A found shop opens the supplies shop page class with its goods.
        Activity found = open(search, "李家农资"); // category 3 opens the supplies shop page with its goods
        assertEquals(com.qualaLia.module.nzcs.NzcsDetailActivity.class, found.getClass());
        waitShows(found, "草莓", "土豆");
        et.setText("果蔬");
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); // the soft keyboard's search key: no key event
        waitFor(() -> !shown(search).contains("李家农资"), "soft keyboard search for 果蔬");
    }

    @Test
    public void cancelOrConfirmRefusedOnceTheOrderMovedOnKeepsTheScreen() throws Exception {
        com.qualaLia.entity.OrderListBean.DataBean order = new com.qualaLia.entity.OrderListBean.DataBean();
        order.setOrderId("1403"); // 已送达: the stand-in takes one cancel or confirm of it, then refuses
        Intent i = new Intent(app, com.qualaLia.ui.activity.CancelOrderActivity.class).putExtra("dataBean", order);
        // The cancel screen is built from an order bean carrying only the id; the first cancel is
        // taken, and the screen finishes.
        Activity first = Robolectric.buildActivity(com.qualaLia.ui.activity.CancelOrderActivity.class, i).setup().get();
        ((EditText) first.findViewById(R.id.et_search)).setText("不想要了");
        first.findViewById(R.id.btn_release).performClick();
        waitFor(first::isFinishing, "cancel taken");
        Activity again = Robolectric.buildActivity(com.qualaLia.ui.activity.CancelOrderActivity.class, i).setup().get(); // a row not yet refreshed
        ((EditText) again.findViewById(R.id.et_search)).setText("不想要了");
        again.findViewById(R.id.btn_release).performClick();
        // The second cancel is refused: the backend's message is shown as a toast, and the screen
        // stays open.
        waitFor(() -> "订单状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()), "cancel refused");
        assertFalse(again.isFinishing());
        // Clears the toasts so that the confirm check cannot pass on the cancel's toast.
        ShadowToast.reset();
        // setClass turns the same intent into the confirm screen's intent; confirming the order is
        // refused the same way, and this screen stays open too.
        Activity confirm = Robolectric.buildActivity(com.qualaLia.ui.activity.EnsureOrderActivity1.class, i.setClass(app, com.qualaLia.ui.activity.EnsureOrderActivity1.class)).setup().get();
        ((EditText) confirm.findViewById(R.id.et_search)).setText("已收到");
        confirm.findViewById(R.id.btn_release).performClick();
        waitFor(() -> "订单状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()), "confirm refused");
        assertFalse(confirm.isFinishing());
    }

    private boolean collected(String id) {
        for (com.google.gson.JsonElement e : call("lanhan/user/myConcern", "{\"type\":\"1\"}").getAsJsonArray())
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return true;
        return false;
    }

    /**
     * Polls for up to 200 rounds of idle(50) until the screen shows every wanted text, then
     * asserts, printing what was shown on failure.
     */
    private static void waitShows(Activity a, String... want) throws InterruptedException {
        java.util.List<String> w = java.util.Arrays.asList(want);
        for (int k = 0; k < 200 && !shown(a).containsAll(w); k++) idle(50);
        assertTrue("screen shows " + shown(a) + ", wanted " + w, shown(a).containsAll(w));
    }

    /** The laid-out row, in any list of the screen, that shows the text. */
    private static View rvRow(Activity a, String text) {
        shown(a);
        java.util.List<RecyclerView> all = new java.util.ArrayList<>();
        lists(a.getWindow().getDecorView(), all);
        java.util.Collections.reverse(all); // innermost lists first
        // Nested lists come before the lists that contain them, so the row found is the smallest
        // one showing the text, not an outer row holding a whole inner list.
        for (RecyclerView rv : all)
            for (int k = 0; k < rv.getChildCount(); k++) if (texts(rv.getChildAt(k)).contains(text)) return rv.getChildAt(k);
        // On failure, the message carries every text of the window.
        throw new AssertionError("no row " + text + " in " + texts(a.getWindow().getDecorView()));
    }

    /** Clicks the row showing the text; answers the screen it opened, if any. */
    private static Activity open(Activity a, String text) throws Exception {
        // idle(50) lets the click start its screen.
        rvRow(a, text).performClick();
        idle(50);
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(a).getNextStartedActivity(); // permission requests
        // null when the click started no screen.
        return i == null ? null : start(i);
    }

    /**
     * Each default address, meaning type 1, as name plus detail, except the address added in the
     * address test, which is given by its name alone.
     */
    private java.util.List<String> defaults() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : call("userAddress/list", "{}").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsInt() == 1) out.add(a.get("name").getAsString()
                    + (a.get("name").getAsString().equals("王小二") ? "" : " " + a.get("detail").getAsString()));
        }
        return out;
    }

    /**
     * Builds a fresh row view for each adapter position and returns the first whose texts contain
     * the given part; null lets callers wait for an absence.
     */
    private static View addressRow(ListView lv, String text) {
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            View v = lv.getAdapter().getView(k, null, lv);
            for (String t : texts(v)) if (t.contains(text)) return v;
        }
        return null;
    }

    /**
     * Searches the BuyingOrderFragment's child tabs for a matching status argument; every child
     * tab needs arguments, or this throws.
     */
    private static RecyclerView orderList(MainActivity main, int status) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BuyingOrderFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c.getArguments().getInt("status") == status) return c.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no order tab " + status);
    }

    /** Lays the list out as the screen would and finds the order row showing the goods name. */
    private static View orderRow(RecyclerView rv, String goods) {
        // Measured at width 1080 and at most 20000 high, then laid out at its measured height, so
        // the list creates rows for the orders that fit; only laid-out children are searched, and
        // null lets callers wait for a row to go away.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int k = 0; k < rv.getChildCount(); k++)
            if (texts(rv.getChildAt(k)).contains(goods)) return rv.getChildAt(k);
        return null;
    }

    /**
     * Presses the latest AlertDialog's positive button, then idles 50 so that the button's work
     * can run.
     */
    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
    }

    private ProductDetailActivity addFromDetail(String id, boolean toCart) throws Exception {
        ProductDetailActivity d = JobTestSupport.productDetail(id);
        // toCart picks the cart button, which opens the cart; otherwise buy-now, which here adds
        // to the cart and shows a toast.
        View buy = d.findViewById(toCart ? R.id.tv_shop_car : R.id.tv_buy_now);
        // The button gets its listener once the detail has loaded.
        waitFor(buy::hasOnClickListeners, "goods detail " + id);
        buy.performClick();
        // peek, not get, so the caller can still take the started cart intent.
        if (!toCart) waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()), "added " + id);
        else waitFor(() -> shadowOf(d).peekNextStartedActivity() != null, "cart opened");
        return d;
    }

    private static View row(Activity a, String title) {
        // Builds a fresh view for each cart row from the adapter, and fails when no row shows the
        // title.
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
            // o.get("id") prints in its JSON form, so the check is text containment in the earlier
            // list's text; if that earlier call failed and seen is "null", every order counts as
            // new.
            if (!seen.contains("\"id\":" + o.get("id"))) return o;
        }
        return null;
    }

    private com.google.gson.JsonArray unpaid() {
        com.google.gson.JsonElement d = call("idler/order/marketDetailList", "{\"orderStatus\":0}");
        // The list comes either as the data array itself or under data.list; null when the call
        // failed.
        return d == null ? null : d.isJsonArray() ? d.getAsJsonArray() : d.getAsJsonObject().getAsJsonArray("list");
    }

    /** The data the backend stand-in answers the demo user for a path. */
    private com.google.gson.JsonElement call(String path, String param) {
        // Every call is made as uid 1006 in the base block, whatever user the app has stored.
        String body = "{\"base\":{\"uid\":\"1006\"},\"param\":" + param + "}";
        try (okhttp3.Response r = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + port + "/lanhan-interface/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            // Returns the response's data member; any failure, from the connection to parsing,
            // gives null instead of an exception.
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("data");
        } catch (Exception e) {
            return null;
        }
    }

    private static void login() throws Exception {
        // A one-element array, so the callback can set the flag.
        boolean[] done = {false};
        // Logs in through the app's own API client; only success stores the user and sets the
        // flag, so a failed login leaves the wait to time out.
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
