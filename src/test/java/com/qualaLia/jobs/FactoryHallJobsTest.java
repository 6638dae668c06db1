/*
 * Robolectric tests cover the factory direct sale hall and choosing a market from the merchant
 * form. They read screens through their own shown helper, which lays a view out at 1080 by 20000
 * pixels and recursively does the same for every RecyclerView, so list rows get bound before texts
 * are collected. waitShows polls that until the wanted texts appear. row climbs from a matching
 * text up to the RecyclerView's direct child, and next drains started intents until it finds one
 * for the wanted class.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.idle;
import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static com.qualaLia.JobTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.module.auth.activity.MerchantAuthActivity;
import com.qualaLia.module.hall.activity.FactoryDirectSellActivity;
import com.qualaLia.module.hall.activity.SelectMarketActivity;
import com.qualaLia.module.product.ProductDetailActivity;
import com.qualaLia.ui.activity.StoreDetailsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Factory direct sale (home tile 18) and the market choice screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FactoryHallJobsTest {
    @Before
    public void setUp() throws Exception {
        JobTestSupport.startBackend();
        JobTestSupport.resetPreferences();
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBackend();
    }

    @Test
    public void factoryTileListsGoodsAndFactoriesSearchesAndOpensThem() throws Exception {
        // The hall keeps its goods and shops pages at index 0 and 1 of getFragmentList; their
        // views are captured once and polled from then on.
        FactoryDirectSellActivity hall = (FactoryDirectSellActivity) JobTestSupport.tile(18, "厂家直销");
        View goods = hall.getFragmentList().get(0).getView(), shops = hall.getFragmentList().get(1).getView();
        waitShows(goods, "东北大米", "菜籽油", "鸡蛋挂面", "小青菜"); // handed no category: every goods
        ((ViewPager) hall.findViewById(R.id.viewpager_main)).setCurrentItem(1, false);
        waitShows(shops, "恒丰粮油厂", "绿源食品厂"); // the shops of hall 9
        assertTrue(!shown(shops).contains("张记果蔬"));

        // The search starts only after getCategoryId reports 91, so it runs with the hall's
        // category already in place.
        waitFor(() -> "91".equals(hall.getCategoryId()), "the hall's first category");
        ((EditText) hall.findViewById(R.id.btn_search)).setText("米");
        // One search filters both pages, so shops and goods are checked together.
        hall.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> !shown(shops).contains("绿源食品厂") && !shown(goods).contains("鸡蛋挂面"), "search results");
        assertTrue(shown(shops).contains("恒丰粮油厂"));
        assertTrue(shown(goods).contains("东北大米") && !shown(goods).contains("菜籽油") && !shown(goods).contains("小青菜"));

        row(goods, "东北大米").performClick();
        // Here the product id travels as commodityId, not as the id extra that the direct sale
        // screens use.
        assertEquals("308", next(hall, ProductDetailActivity.class).getStringExtra("commodityId"));
        idle(50);
        row(shops, "恒丰粮油厂").performClick();
        Intent s = next(hall, StoreDetailsActivity.class);
        // The store screen gets the shop's user id in the userid extra.
        assertEquals("1007", s.getStringExtra("userid"));
        // The started intent is replayed into a real StoreDetailsActivity to check that the page
        // loads the factory's name.
        Activity page = Robolectric.buildActivity(StoreDetailsActivity.class, s).setup().visible().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("恒丰粮油厂"), "factory page");

        JobTestSupport.stopBackend(); // the network drops: the page tells it and stays open
        // A second instance built from the same intent after the backend stopped must show the
        // network error toast and must not finish.
        Activity offline = Robolectric.buildActivity(StoreDetailsActivity.class, s).setup().visible().get();
        waitFor(() -> "网络请求发现异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "network error told");
        assertTrue(!offline.isFinishing());
    }

    @Test
    public void selectMarketSearchThenChoiceFillsMerchantForm() throws Exception {
        Activity form = Robolectric.buildActivity(MerchantAuthActivity.class).setup().get();
        form.findViewById(R.id.rl_market).performClick();
        // The selector is built from the intent the form started, so the choice made there can
        // reach this same form instance.
        Activity select = Robolectric.buildActivity(SelectMarketActivity.class, next(form, SelectMarketActivity.class)).setup().visible().get();
        View list = select.findViewById(R.id.main);
        waitShows(list, "西湖农贸市场", "良渚生鲜市场", "助农特产馆");
        ((EditText) select.findViewById(R.id.et_search)).setText("生鲜");
        select.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> !shown(list).contains("西湖农贸市场") && !shown(list).contains("助农特产馆"), "markets matching 生鲜");
        row(list, "良渚生鲜市场").performClick();
        assertTrue(select.isFinishing());
        assertEquals("良渚生鲜市场", ((TextView) form.findViewById(R.id.tv_select_market)).getText().toString());
    }

    /** The next screen of that class the activity started (skipping permission requests). */
    private static Intent next(Activity a, Class<?> screen) {
        // Intents are consumed in order, and ones for other classes or with no component are
        // skipped and lost, so a later call cannot see them.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError("no " + screen.getSimpleName() + " started");
    }

    private static void waitShows(View v, String... want) throws InterruptedException {
        List<String> w = Arrays.asList(want);
        // It polls up to 200 times with idle(50) between tries, then asserts with the shown texts
        // in the message, so a miss reports what was actually on screen.
        for (int k = 0; k < 200 && !shown(v).containsAll(w); k++) idle(50);
        assertTrue("shows " + shown(v) + ", wanted " + w, shown(v).containsAll(w));
    }

    /** The texts under v once laid out tall enough for every list row. */
    private static List<String> shown(View v) {
        // Exact specs force a 1080-wide, 20000-tall pass whatever the view's own layout params,
        // giving any list inside it room for every row.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        layoutLists(v);
        return texts(v);
    }

    /**
     * A nested RecyclerView may have been sized only as tall as its parent allowed, so each one
     * found is measured and laid out again at full height, keeping its left and top, and the
     * recursion goes on into its rows.
     */
    private static void layoutLists(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + 1080, v.getTop() + 20000);
        }
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) layoutLists(((ViewGroup) v).getChildAt(k));
    }

    /** The list row under v that shows the text. */
    private static View row(View v, String text) {
        View t = find(v, text);
        while (t != null && !(t.getParent() instanceof RecyclerView)) t = (View) t.getParent();
        if (t == null) throw new AssertionError("no row " + text);
        return t;
    }

}
