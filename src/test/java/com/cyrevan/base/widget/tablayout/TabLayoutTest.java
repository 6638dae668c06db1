/*
 * Checks both tab layouts against a three-page ViewPager under Robolectric. CommonTabLayout is not
 * linked to the pager, so the test's listener moves the pager on a tab tap and records a second
 * tap on the same tab. SlidingTabLayout is bound with setViewPager and must follow both taps and
 * page turns. Each test reaches the tab views as the children, one per tab in order, of the
 * layout's first child.
 */
package com.cyrevan.base.widget.tablayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevan.base.widget.tablayout.listener.CustomTabEntity;
import com.cyrevan.base.widget.tablayout.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Tapping a tab switches the page; turning the page selects its tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabLayoutTest {

    /**
     * Builds a pager whose adapter has three pages, one for each tab title used below; each page
     * is a bare View added to the container.
     */
    private static ViewPager pager(Activity activity) {
        ViewPager vp = new ViewPager(activity);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // instantiateItem returns the page view itself as its key, so an identity check is the
            // right match.
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return vp;
    }

    /**
     * Both icon ids are 0, so only the title tells the tabs apart.
     */
    private static CustomTabEntity tab(final String title) {
        return new CustomTabEntity() {
            public String getTabTitle() {
                return title;
            }

            public int getTabSelectedIcon() {
                return 0;
            }

            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    @Test
    public void commonTabSwitchesPager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ViewPager vp = pager(activity);
        CommonTabLayout tabs = new CommonTabLayout(activity);
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        entities.add(tab("首页"));
        entities.add(tab("消息"));
        entities.add(tab("我的"));
        tabs.setTabData(entities);
        // A one-element array, so the anonymous listener can write to it; -1 means onTabReselect
        // never ran.
        final int[] reselected = {-1};
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            public void onTabReselect(int position) {
                reselected[0] = position;
            }
        });
        ViewGroup row = (ViewGroup) tabs.getChildAt(0);
        row.getChildAt(2).performClick();
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, vp.getCurrentItem());
        // A second click on the tab that is already current should reach onTabReselect, not
        // onTabSelect, so reselected becomes 2.
        row.getChildAt(2).performClick();
        assertEquals(2, reselected[0]);
    }

    @Test
    public void slidingTabFollowsPager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager vp = pager(activity);
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        // Three titles for the adapter's three pages.
        tabs.setViewPager(vp, new String[]{"a", "b", "c"});
        ViewGroup row = (ViewGroup) tabs.getChildAt(0);
        row.getChildAt(1).performClick();
        assertEquals(1, vp.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        // The reverse direction: turning the page without a tap must move the selected tab.
        vp.setCurrentItem(2);
        assertEquals(2, tabs.getCurrentTab());
    }
}
