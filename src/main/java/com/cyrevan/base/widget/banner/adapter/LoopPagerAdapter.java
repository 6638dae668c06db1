/*
 * Feeds RollPagerView an endless run of pages. Once there are two or more real pages, getCount
 * reports Integer.MAX_VALUE, and instantiateItem folds each position back onto a real index with
 * modulo, so subclasses only supply getRealCount and getView for real indices. Each created view
 * gets a click listener that reports its real index to the owning RollPagerView.
 */
package com.cyrevan.base.widget.banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevan.base.widget.banner.RollPagerView;

/**
 * Endless banner adapter: with more than one real page the pages repeat without end.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real pages, position 7 gives 7 % 3 = 1.
        final int realPosition = position % getRealCount();
        View view = getView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.onPageClick(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
