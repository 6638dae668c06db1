/*
 * Shows the rider's delivery orders in three swipeable tabs, one fragment per status, and covers
 * them with a login prompt when the user is not signed in. onLCreate binds the views, builds the
 * fragments and the pager adapter once, then shows either the content or the login view. The state
 * layout's refresh button re-runs only that login check, and its login button opens the login
 * screen. The fragments list is shared between the build step and the adapter, which serves both
 * pages and titles by index.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.widget.statelayout.StateLayout;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.fragment.DeliveryOrderStatusFragment;
import com.qualaLia.ui.fragment.DeliveryWaitingOrdersFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 代送单列表
 */

public class DeliveryOrderListActivity extends LActivity {

    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewPager;
    StateLayout stateLayout;
    Unbinder unbinder;

    /**
     * Tab titles (waiting for acceptance, in delivery, delivered). Their order must match the
     * fragment that initView picks for each index.
     */
    private String[] tabStatuses = {"待接单", "配送中", "已送达"};

    private List<Fragment> fragments = new ArrayList<>();//用来缓存TabLayout的三个fragment
    private FragmentsAdapter adapter;

    @Override
    protected void onLCreate(Bundle inState) {
        setContentView(R.layout.activity_delivery_order_list);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                initData();
            }

            @Override
            public void loginClick() {
                JumpUtils.Companion.startLogin(DeliveryOrderListActivity.this);
            }
        });
    }

    private void initView() {
        fragments.clear();
        viewPager.removeAllViewsInLayout();
        // Index 0 gets the waiting-orders fragment, and indexes 1 and 2 get the status fragment
        // built with -2 and 4. This keeps the three lists lined up with tabStatuses.
        for (int i = 0; i < tabStatuses.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabStatuses[i]));
            Fragment fragment = null;
            if (i == 0) {
                fragment = DeliveryWaitingOrdersFragment.getInstance();
            } else if (i == 1) {
                fragment = DeliveryOrderStatusFragment.getInstance(-2);
            } else if (i == 2) {
                fragment = DeliveryOrderStatusFragment.getInstance(4);
            }
            fragments.add(fragment);
        }

        adapter = new FragmentsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages and a limit of three, every tab's fragment stays alive while swiping
        // instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


    private void initData() {
        if (SPState.Companion.getInstance().isLogin()) {
            stateLayout.showContentView();
        } else {
            stateLayout.showLoginView();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the bound views before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    class FragmentsAdapter extends FragmentStatePagerAdapter {
        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabStatuses[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
         * pages are recreated from the fragments list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public void back(View view) {
        finish();
    }
}
