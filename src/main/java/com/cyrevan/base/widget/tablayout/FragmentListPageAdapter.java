package com.cyrevan.base.widget.tablayout;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over a list of fragments that the subclass serves through getItem and getCount.
 */
public abstract class FragmentListPageAdapter extends FragmentPagerAdapter {
    public FragmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
