/*
 * Binds a horizontal, scrollable strip of text tabs to a ViewPager in both directions.
 * setViewPager registers this view as the pager's page listener and builds one tab per title. A
 * tab tap sets the pager's item, and the resulting onPageSelected updates currentTab and runs
 * updateTabSelection. That method recolours the tabs, scrolls the chosen one toward the centre and
 * triggers a redraw of the underline in onDraw. The four-argument setViewPager also installs a
 * fragment adapter before binding.
 */
package com.cyrevan.base.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Scrollable row of title tabs bound to a ViewPager: a tap on a tab turns the pager, a page turn
 * selects and underlines its tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private final int textSelectColor = Color.parseColor("#1AB324");
    private final int textUnselectColor = Color.parseColor("#666666");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tabs to the full width when they fit; setWillNotDraw(false)
        // lets onDraw run for the underline, which a view group otherwise skips.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(textSelectColor);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        this.viewPager = vp;
        // Removing before adding keeps a single registration when the same pager is bound again.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current tab does nothing; otherwise the pager's page change
                    // calls onPageSelected, which updates the selection.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts from the pager's current page, so the right tab is marked even before any page
        // change.
        currentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    /** Sets a pager adapter over the fragments, then binds the pager with the titles. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // With a pager bound, setCurrentItem may also call onPageSelected; the selection is set
        // here as well so it works without a pager.
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        // Scrolls so the chosen tab is centred: with tab left 600, tab width 200 and view width
        // 1000, the target is 600 - 400 = 200, and near the start it clamps to 0. A currentTab
        // with no matching tab skips the scroll.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Draws an underline 2 dp high along the bottom edge, spanning the selected tab from
            // left to right; nothing is drawn while currentTab matches no tab.
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    /**
     * Empty, so the underline jumps on selection rather than following a drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Serves the given fragments and titles by index; the page count comes from the fragment list.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
