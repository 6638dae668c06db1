/*
 * Robolectric tests that drive the goods screens against a local backend. They cover the spec
 * dialog and cart, the shop page and a seller's goods, sharing and chat, the shop and goods lists,
 * comments, and viewed goods. Before each test, setUp starts the backend through JobTestSupport,
 * clears saved preferences and signs in; tearDown stops the backend afterwards. Each test opens a
 * screen, either through detail() or a route, and clicks views. It then checks toasts, the next
 * started intent, ShopCartStore's contents and list rows. Screens load asynchronously, so checks
 * on loaded data go through waitFor. The helpers layOut and row force a tall layout so that
 * RecyclerViews create every row before rows are searched.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.idle;
import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static com.qualaLia.JobTestSupport.lists;
import static com.qualaLia.JobTestSupport.start;
import static com.qualaLia.JobTestSupport.tap;
import static com.qualaLia.JobTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.entity.BuyShopCarBean;
import com.qualaLia.entity.ShopCartBean;
import com.qualaLia.entity.UserBean;
import com.qualaLia.module.product.ProductDetailActivity;
import com.qualaLia.module.shopcart.ShopCartStore;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.activity.BusinessListMoreActivity;
import com.qualaLia.ui.activity.ConversationActivity;
import com.qualaLia.ui.activity.MyGoodsListActivity;
import com.qualaLia.ui.activity.RecommendGoodsListMoreActivity;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.ui.activity.StoreDetailsActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Goods detail (specs, share, chat), shop page and a seller's goods, shop list and goods list, comments: from the app's routes. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * The application context, used to read ShopCartStore and to resolve the chat intent against
     * the manifest.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The backend starts first because login() below waits for a reply to its request.
        JobTestSupport.startBackend();
        // Clearing preferences keeps saved state from an earlier test from leaking into this one.
        JobTestSupport.resetPreferences();
        login("13800138000");
    }

    @After
    public void tearDown() {
        // Stopping the backend here lets the next test's setUp start a fresh one.
        JobTestSupport.stopBackend();
    }

    @Test
    public void buyNowPicksASpecAndCountIntoTheCart() throws Exception {
        ProductDetailActivity d = detail("307"); // 蓝莓: 小盒 30, 大盒 55
        // Buy now opens the spec dialog, which starts on the first spec, so the price shows 30.
        d.findViewById(R.id.tv_buy_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        assertEquals("蓝莓", text(spec, R.id.tv_goods_name));
        assertEquals("￥30.0", text(spec, R.id.tv_price));
        // Without a layout pass, the spec RecyclerView has no children, the loop finds nothing and
        // big stays null.
        layOut(spec.getWindow().getDecorView());
        RecyclerView rv = spec.findViewById(R.id.rv_spec);
        View big = null;
        // Finds the spec row by its text rather than by position; if several rows match, the last
        // one wins.
        for (int k = 0; k < rv.getChildCount(); k++) if (texts(rv.getChildAt(k)).contains("大盒")) big = rv.getChildAt(k);
        big.performClick();
        assertEquals("￥55.0", text(spec, R.id.tv_price));
        // Minus at a count of 1 is refused with a toast, so the count never drops below 1.
        spec.findViewById(R.id.iv_cutcar).performClick();
        assertEquals("宝贝不能减少", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(spec, R.id.tv_count));
        // Two increments take the count from 1 to 3.
        spec.findViewById(R.id.iv_addcar).performClick();
        spec.findViewById(R.id.iv_addcar).performClick();
        assertEquals("3", text(spec, R.id.tv_count));
        // Adding closes the dialog and stores the goods with count 3 and the chosen spec, whose id
        // cartItem reads back.
        spec.findViewById(R.id.iv_add_to_cart).performClick();
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!spec.isShowing());
        BuyShopCarBean item = cartItem("307");
        assertEquals(3, item.getNumber());
        assertEquals("3072", item.getGoodSpecList().get(0).getId());
        assertEquals("大盒", item.getGoodSpecList().get(0).getName());

        // Lets pending main-looper work settle before the next click.
        idle(50);
        d.findViewById(R.id.tv_shop_car).performClick(); // the same goods and spec: straight to the cart
        Intent cart = shadowOf(d).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart screen receives the shop id, and opening it leaves the stored count at 3 rather
        // than adding more.
        assertEquals("1001", cart.getStringExtra("shopId"));
        assertEquals(3, cartItem("307").getNumber());
    }

    @Test
    public void specDialogAddKeepsTheCountAlreadyInTheCart() throws Exception {
        ProductDetailActivity d = detail("307");
        // Waits until the detail screen has its product info before opening the dialog.
        waitFor(() -> d.getProductInfoBean() != null, "market info");
        d.findViewById(R.id.tv_buy_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        layOut(spec.getWindow().getDecorView());
        ((RecyclerView) spec.findViewById(R.id.rv_spec)).getChildAt(0).performClick(); // 小盒
        spec.findViewById(R.id.iv_addcar).performClick();
        spec.findViewById(R.id.iv_addcar).performClick();
        spec.findViewById(R.id.iv_add_to_cart).performClick();
        // One initial item plus two increments gives 3 in the cart.
        assertEquals(3, cartItem("307").getNumber());

        // A second detail screen for the same goods: its dialog starts from the 3 already in the
        // cart, not from 1.
        ProductDetailActivity again = detail("307");
        waitFor(() -> again.getProductInfoBean() != null, "market info");
        again.findViewById(R.id.tv_buy_now).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("3", text(second, R.id.tv_count));
        second.findViewById(R.id.iv_add_to_cart).performClick(); // the count shown is left as it is
        // Adding again keeps 3; it does not sum to 6.
        assertEquals(3, cartItem("307").getNumber());
    }

    @Test
    public void detailShopEntryOpensShopPageAndTheSellersGoods() throws Exception {
        ProductDetailActivity d = detail("301");
        waitFor(() -> d.getProductInfoBean() != null, "market info");
        tap(d.findViewById(R.id.ll_shop_detail));
        Intent si = shadowOf(d).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), si.getComponent().getClassName());
        // start() builds the activity named by the intent so its screen can be checked.
        Activity shop = start(si);
        TextView name = shop.findViewById(R.id.tv_shop_name);
        // The shop page fills its name asynchronously, so the test waits for it before reading the
        // other fields.
        waitFor(() -> "张记果蔬".equals(name.getText().toString()), "shop page");
        assertEquals("老张", text(shop, R.id.tv_nickname));
        assertEquals("评分4.8", text(shop, R.id.tv_score));
        View collect = shop.findViewById(R.id.iv_collect); // the white icon sits on the main-colour header
        // Checks that the icon has a laid-out width and that its parent's background colour equals
        // color_main.
        assertTrue(collect.getWidth() > 0 && ((android.graphics.drawable.ColorDrawable) ((View) collect.getParent()).getBackground()).getColor() == shop.getResources().getColor(R.color.color_main));

        tap(shop.findViewById(R.id.btn_my_shop)); // below the banner and the shop's rows, at phone size
        Intent gi = shadowOf(shop).getNextStartedActivity();
        assertEquals(MyGoodsListActivity.class.getName(), gi.getComponent().getClassName());
        Activity goods = start(gi);
        ListView lv = goods.findViewById(R.id.lv_recommend_food);
        // Waits for the seller's three goods; names() returns them sorted, not in adapter order.
        waitFor(() -> lv.getAdapter().getCount() == 3, "the seller's goods");
        assertEquals(Arrays.asList("胡萝卜", "临海蜜橘", "小青菜"), names(lv));
        ((TextView) goods.findViewById(R.id.search_info)).setText("蜜橘");
        // Searching the seller's goods with the typed keyword leaves one row.
        goods.findViewById(R.id.btn_search).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1, "search in the seller's goods");
        assertEquals(Collections.singletonList("临海蜜橘"), names(lv));
        // A row click starts the goods detail with the goods id in the "id" extra.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertEquals("303", shadowOf(goods).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void shareHandsTitleAndLinkAndChatNeedsAMember() throws Exception {
        ProductDetailActivity plain = detail("301"); // no share link
        // Goods without a share link only show a toast; no activity is started.
        plain.findViewById(R.id.iv_share1).performClick();
        assertEquals("暂无分享数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plain).getNextStartedActivity());

        ProductDetailActivity d = detail("302");
        d.findViewById(R.id.iv_share1).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT is the send intent, carrying the goods name
        // as subject and the link in the text.
        Intent chooser = shadowOf(d).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("胡萝卜", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/goods/302"));

        // A non-member gets a toast and no chat screen.
        d.findViewById(R.id.ll_kefu).performClick();
        assertEquals("您暂时还不是会员，无法咨询", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());

        // Signing in again replaces the stored user with a member account.
        login("13800000001"); // a member
        ProductDetailActivity m = detail("302");
        m.findViewById(R.id.ll_kefu).performClick();
        // Chat opens asynchronously; peek leaves the intent queued so the next line can still take
        // it.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null, "chat opened");
        Intent chat = shadowOf(m).getNextStartedActivity();
        // The chat target comes from the intent's data URI, and resolveActivity proves the intent
        // reaches ConversationActivity through the manifest.
        assertEquals("1002", chat.getData().getQueryParameter("targetId"));
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
    }

    @Test
    public void shopListAndGoodsListSearchAndOpen() throws Exception {
        Activity hall = tile(17, "产地直销"); // its first tab, 蔬菜, shows its shops over its goods
        waitFor(() -> JobTestSupport.shown(hall).contains("张记果蔬"), "the hall's shops");
        while (shadowOf(hall).getNextStartedActivity() != null) continue; // the location permission screen
        tap(hall.findViewById(R.id.ll_shop_more));
        Intent li = shadowOf(hall).getNextStartedActivity();
        assertEquals(BusinessListMoreActivity.class.getName(), li.getComponent().getClassName());
        Activity shops = start(li);
        ListView lv = shops.findViewById(R.id.lv_recommend_food);
        // containsAll rather than equality, so extra shops in the list do not fail the check.
        waitFor(() -> names(lv).containsAll(Arrays.asList("张记果蔬", "李家农资", "特产直营店")), "shop list");
        ((TextView) shops.findViewById(R.id.search_info)).setText("农资");
        // Searching shops by keyword leaves one row, and clicking it opens the shop page with that
        // seller's id in "userid".
        shops.findViewById(R.id.search_button).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1, "shops found");
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("李家农资"));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent si = shadowOf(shops).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), si.getComponent().getClassName());
        assertEquals("1003", si.getStringExtra("userid"));

        Activity mall = tile(20, "懒汉商城");
        // Waits for category "11" to be selected, then for its goods to appear.
        waitFor(() -> "11".equals(((com.qualaLia.module.hall.activity.LanHanShangChengActivity) mall).getCategoryId()), "mall categories");
        waitFor(() -> JobTestSupport.shown(mall).contains("菠菜"), "mall goods");
        TextView mallSearch = mall.findViewById(R.id.et_search);
        mallSearch.setText("萝卜");
        mallSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); // the soft keyboard's search key: no KeyEvent
        // The search must both show the match and drop the other goods.
        waitFor(() -> JobTestSupport.shown(mall).contains("胡萝卜") && !JobTestSupport.shown(mall).contains("菠菜"), "mall search");
        tap(mall.findViewById(R.id.ll_title));
        Intent gi = shadowOf(mall).getNextStartedActivity();
        while (gi != null && gi.getComponent() == null) gi = shadowOf(mall).getNextStartedActivity();
        assertEquals(RecommendGoodsListMoreActivity.class.getName(), gi.getComponent().getClassName());
        Activity goods = start(gi);
        ListView gl = goods.findViewById(R.id.lv_recommend_food);
        // Four goods in the category; names() sorts them by Chinese collation before comparing.
        waitFor(() -> gl.getAdapter().getCount() == 4, "goods of 蔬菜");
        assertEquals(Arrays.asList("菠菜", "胡萝卜", "土豆", "小青菜"), names(gl));
        // An empty keyword is refused with a toast and no search.
        goods.findViewById(R.id.search).performClick();
        assertTrue(ShadowToast.showedToast("关键词不能为空！"));
        idle(50); // ButterKnife re-enables clicks on the next frame
        ((TextView) goods.findViewById(R.id.search_info)).setText("萝卜");
        goods.findViewById(R.id.search).performClick();
        waitFor(() -> gl.getAdapter().getCount() == 1, "goods found");
        gl.performItemClick(gl.getAdapter().getView(0, null, gl), 0, 0);
        // The single row found opens goods 302.
        assertEquals("302", shadowOf(goods).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void taskCommentsListAndDetail() throws Exception {
        // A bare activity that only hosts the route call.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startWorkTaskDetail(host, "701", 1);
        Activity task = start(shadowOf(host).getNextStartedActivity());
        // Both comments must appear on the task screen before the total-comment link is used.
        waitFor(() -> row(task, "雇主爽快，结账及时") != null && row(task, "活不重，适合新手") != null, "task comments");
        // The total link opens the comment list, and clicking a row opens that comment's detail.
        task.findViewById(R.id.tv_total_comment).performClick();
        Activity list = start(shadowOf(task).getNextStartedActivity());
        waitFor(() -> row(list, "活不重，适合新手") != null, "comment list");
        assertTrue(row(list, "雇主爽快，结账及时") != null);
        row(list, "活不重，适合新手").performClick();
        Activity one = start(shadowOf(list).getNextStartedActivity());
        assertTrue(texts(one.getWindow().getDecorView()).containsAll(Arrays.asList("评论详情", "赵师傅", "活不重，适合新手", "2026-12-05 09:00:00")));
    }

    @Test
    public void goodsCommentBlockListAndDetail() throws Exception {
        ProductDetailActivity d = detail("301"); // 小青菜: two comments
        layOut(d.getWindow().getDecorView());
        TextView all = d.findViewById(R.id.tv_comment_count);
        assertEquals("全部(2)", all.getText().toString());
        assertTrue(texts((View) all.getParent()).containsAll(Arrays.asList("演示用户", "很新鲜"))); // the newest
        all.performClick();
        // The comment count opens the full comment list screen.
        Activity list = start(shadowOf(d).getNextStartedActivity());
        assertEquals(com.qualaLia.module.comment.CommentListActivity.class, list.getClass());
        waitFor(() -> row(list, "很新鲜") != null && row(list, "品相不错") != null, "both comments");
        row(list, "品相不错").performClick();
        Activity one = start(shadowOf(list).getNextStartedActivity());
        assertTrue(texts(one.getWindow().getDecorView()).containsAll(Arrays.asList("评论详情", "王农技", "品相不错")));
        d.getProductComment().getView().performClick(); // the block itself opens the comment it shows
        Activity newest = start(shadowOf(d).getNextStartedActivity());
        assertTrue(texts(newest.getWindow().getDecorView()).containsAll(Arrays.asList("评论详情", "演示用户", "很新鲜")));
    }

    @Test
    public void footprintListsViewedGoodsNewestFirst() throws Exception {
        // Goods 301 is viewed before 302, which sets the order the footprint list must show.
        detail("301");
        detail("302");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startSearch(host);
        Activity history = start(shadowOf(host).getNextStartedActivity());
        View tab = history.findViewById(R.id.recycler_view);
        waitFor(() -> row(history, "胡萝卜") != null && row(history, "小青菜") != null, "footprint rows");
        List<String> shown = texts(tab);
        // 302 was viewed last, so it is listed above 301.
        assertTrue(shown.indexOf("胡萝卜") < shown.indexOf("小青菜"));
        assertEquals("今天", shown.get(0)); // one day's header: the day both were viewed
        View page = tab;
        while (page.findViewById(R.id.tv_no_data) == null) page = (View) page.getParent();
        // With rows present, the empty-state text must be hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_no_data).getVisibility());
        row(history, "胡萝卜").performClick();
        assertEquals("302", shadowOf(history).getNextStartedActivity().getStringExtra("id"));
    }

    /** The laid-out list row of the screen that shows the text, or null. */
    private static View row(Activity a, String text) {
        // Lays the window out first so every list row exists; row() is polled by waitFor, so each
        // call lays out again.
        layOut(a.getWindow().getDecorView());
        List<RecyclerView> all = new ArrayList<>();
        // lists() collects the screen's RecyclerViews into all, and the search returns the first
        // row of any of them that shows the text.
        lists(a.getWindow().getDecorView(), all);
        for (RecyclerView rv : all)
            for (int k = 0; k < rv.getChildCount(); k++) if (texts(rv.getChildAt(k)).contains(text)) return rv.getChildAt(k);
        return null;
    }

    private ProductDetailActivity detail(String id) throws Exception {
        ProductDetailActivity d = JobTestSupport.productDetail(id);
        View buy = d.findViewById(R.id.tv_buy_now);
        // The test treats a click listener on the buy button as the sign that the detail has
        // loaded.
        waitFor(buy::hasOnClickListeners, "goods detail " + id);
        idle(50);
        return d;
    }

    private BuyShopCarBean cartItem(String id) {
        // Scans every shop group in the stored cart; a missing id fails the test with that id.
        for (ShopCartBean g : ShopCartStore.getShopCart(app))
            for (BuyShopCarBean b : g.getGoods()) if (id.equals(b.getId())) return b;
        throw new AssertionError("not in the cart: " + id);
    }

    /** The first text of each row (the goods name), as listed. */
    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        // getView with a null convert view builds every adapter row, including those off screen.
        for (int k = 0; k < lv.getAdapter().getCount(); k++) out.add(texts(lv.getAdapter().getView(k, null, lv)).get(0));
        // Sorting with the China collator makes the assertions independent of the order the server
        // returns.
        Collections.sort(out, java.text.Collator.getInstance(java.util.Locale.CHINA));
        return out;
    }

    private static String text(Object in, int id) {
        // Anything that is not an Activity is cast to Dialog, so other types throw
        // ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Lays the window out tall enough for every row of its lists. */
    private static void layOut(View d) {
        // 1080 wide and 20000 tall, both exact, so lists lay out all their rows instead of a
        // screen's worth.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 20000);
        List<RecyclerView> all = new ArrayList<>();
        lists(d, all);
        // Each RecyclerView is measured again at its own left and top, so a nested list also gets
        // the full height.
        for (RecyclerView rv : all) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + 1080, rv.getTop() + 20000);
        }
    }

    private static void login(String phone) throws Exception {
        // A one-element array, because the anonymous handler can only change a captured
        // effectively final variable through its contents.
        boolean[] done = {false};
        new LanHanApi().login(phone, "123456", new BaseResponseHandler<BaseResponse<UserBean>>() {
            @Override
            public void success(Object data) {
                // Only success() stores the user and sets the flag, so waitFor keeps polling until
                // the signed-in user is saved.
                ServiceLogicUtils.Companion.setUserInfo(RuntimeEnvironment.getApplication(), (UserBean) data);
                done[0] = true;
            }
        });
        waitFor(() -> done[0], "login " + phone);
    }
}
