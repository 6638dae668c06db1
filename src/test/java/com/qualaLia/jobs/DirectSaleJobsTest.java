/*
 * Robolectric tests open hall screens through home tiles with JobTestSupport, wait for tab pages
 * to fill from the backend that setUp starts, then search, tap rows and links, and check the
 * intents that each tap starts. The helpers find a tab page's fragment by its category argument,
 * read that page's laid-out texts, and locate tabs and list rows. page and row call shown before
 * reading, so the texts come from views that have been laid out. Each test gets a freshly started
 * backend and reset preferences, and the backend is stopped after each test.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static com.qualaLia.JobTestSupport.shown;
import static com.qualaLia.JobTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.module.hall.activity.ProductDirectSellActivity;
import com.qualaLia.module.product.ProductDetailActivity;
import com.qualaLia.ui.activity.BusinessListMoreActivity;
import com.qualaLia.ui.activity.RecommendGoodsListMoreActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product direct sale: home tile -> category tabs (a tab loads once shown) -> its goods and shops, search, detail, "more" lists. */
@RunWith(RobolectricTestRunner.class)
public class DirectSaleJobsTest {
    @Before
    public void setUp() throws Exception {
        // This runs before every test, so no test sees a backend or preferences left behind by
        // another.
        JobTestSupport.startBackend();
        JobTestSupport.resetPreferences();
    }

    @After
    public void tearDown() {
        // This pairs with startBackend in setUp, so a backend from one test is not left running
        // when the next test starts one.
        JobTestSupport.stopBackend();
    }

    @Test
    public void directSaleTabsListTheirCategorySearchAndOpen() throws Exception {
        // The vegetables page, category 11, fills without any tab click, while category 12 stays
        // empty until its tab is shown.
        Activity a = tile(17, "产地直销");
        waitFor(() -> page(a, "11").containsAll(Arrays.asList("小青菜", "胡萝卜", "土豆", "菠菜")), "vegetables tab");
        assertTrue(page(a, "12").isEmpty()); // a tab loads once shown
        // Clicking the fruit tab shows category 12, which starts its load; the wait below expects
        // its goods and its shops together.
        tab(a, "水果").performClick();
        waitFor(() -> page(a, "12").containsAll(Arrays.asList("临海蜜橘", "草莓", "蓝莓", "张记果蔬", "李家农资", "特产直营店")), "fruit tab with its shops");
        // The fruit page must not carry over rows from the vegetables page.
        assertTrue(!page(a, "12").contains("小青菜"));
        while (shadowOf(a).getNextStartedActivity() != null) continue; // the location permission screen the tab asked for
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager's scroll to the tab runs out
        JobTestSupport.tap(fragment(a, "12").getView().findViewById(R.id.ll_shop_more)); // shown with the shops, at phone size
        // The more-shops link passes the category as a string extra named id.
        Intent shops = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessListMoreActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("12", shops.getStringExtra("id"));

        ((EditText) a.findViewById(R.id.btn_search)).setText("莓");
        // The text is set on btn_search first, and tapping tv_search then filters the loaded
        // pages, both the shown fruit tab and the vegetables tab.
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> page(a, "12").containsAll(Arrays.asList("草莓", "蓝莓")) && !page(a, "12").contains("临海蜜橘"), "berries only");
        // The search also reaches category 11; no vegetable matches, so its rows disappear.
        waitFor(() -> !page(a, "11").contains("小青菜"), "no vegetable matches");
        assertTrue(!page(a, "12").contains("张记果蔬")); // no shop is named so

        // The row is looked up among the filtered results, and its detail intent carries the
        // product id as a string extra.
        row(a, "12", "蓝莓").performClick();
        Intent d = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), d.getComponent().getClassName());
        assertEquals("307", d.getStringExtra("id"));
        View head = fragment(a, "12").getView();
        JobTestSupport.tap(head.findViewById(R.id.ll_product_more));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendGoodsListMoreActivity.class.getName(), goods.getComponent().getClassName());
        // Unlike the shops link, the goods link passes the category as an int extra, so it is read
        // with getIntExtra and a default of 0.
        assertEquals(12, goods.getIntExtra("id", 0));
    }

    @Test
    public void olderDirectSaleTileListsTheChosenTabAndSearches() throws Exception {
        // Tile 22 opens a ProductDirectSellActivity, and the same tab and search flow runs against
        // it with btn_search and tv_search.
        Activity a = tile(22, "产地直销");
        assertTrue(a instanceof ProductDirectSellActivity);
        waitFor(() -> page(a, "11").contains("菠菜"), "vegetables tab");
        tab(a, "水果").performClick();
        waitFor(() -> page(a, "12").containsAll(Arrays.asList("临海蜜橘", "草莓", "蓝莓")), "fruit tab");
        ((EditText) a.findViewById(R.id.btn_search)).setText("蜜橘");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> page(a, "12").contains("临海蜜橘") && !page(a, "12").contains("草莓"), "tangerines only");
        row(a, "12", "临海蜜橘").performClick();
        // The detail intent of the chosen row carries its product id as a string extra named id.
        assertEquals("303", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void techServiceHallListsCategoryGoodsWithTheirShopSearchesAndOpens() throws Exception {
        // Tile 19 shows category 31 without a tab click, together with the shop of its goods in
        // ll_shop.
        Activity a = tile(19, "技术服务");
        waitFor(() -> page(a, "31").containsAll(Arrays.asList("果树修剪服务", "测土配方服务", "李家农资")), "category 31 goods and their shop");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_shop).getVisibility());
        assertTrue(!page(a, "31").contains("张记果蔬"));
        ((EditText) a.findViewById(R.id.et_search)).setText("测土");
        // This screen searches with et_search and tvSearch, not with the ids that the direct sale
        // screens use.
        a.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> page(a, "31").contains("测土配方服务") && !page(a, "31").contains("果树修剪服务"), "soil testing only");
        row(a, "31", "测土配方服务").performClick();
        Intent d = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), d.getComponent().getClassName());
        assertEquals("312", d.getStringExtra("id"));
    }

    /**
     * Returns the first fragment whose arguments name the category under the key category or, when
     * that key is absent, under cid, so pages keyed either way are found. Returns null when no
     * fragment matches.
     */
    private static Fragment fragment(Activity a, String category) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && category.equals(f.getArguments().getString("category", f.getArguments().getString("cid")))) return f;
        return null;
    }

    /** The texts of the tab page of that category, laid out. */
    private static List<String> page(Activity a, String category) {
        shown(a);
        Fragment f = fragment(a, category);
        // A missing fragment, or one that has no view yet, yields an empty list, so waitFor keeps
        // polling instead of failing, and the check that an unshown tab is empty relies on this.
        return f == null || f.getView() == null ? new ArrayList<>() : texts(f.getView());
    }

    private static View tab(Activity a, String title) {
        // The tab strip holds one child layout whose children are the tab views; each one is read
        // as a TextView and matched by its exact title, and a title that is not found fails at
        // once.
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        for (int k = 0; k < row.getChildCount(); k++)
            if (title.equals(((TextView) row.getChildAt(k)).getText().toString())) return row.getChildAt(k);
        throw new AssertionError("no tab " + title);
    }

    /** The product row of the tab page that shows the text. */
    private static View row(Activity a, String category, String text) {
        shown(a);
        // Only rows that the RecyclerView has bound are searched, which is why shown runs first.
        RecyclerView rv = fragment(a, category).getView().findViewById(R.id.recyclerview);
        for (int k = 0; k < rv.getChildCount(); k++) if (texts(rv.getChildAt(k)).contains(text)) return rv.getChildAt(k);
        throw new AssertionError("no row " + text);
    }

}
