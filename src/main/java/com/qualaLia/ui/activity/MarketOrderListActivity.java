/*
 * Shows the market order list as four tabs, each backed by a fragment in a ViewPager, inside a
 * StateLayout that shows the content when the user is logged in and a login view otherwise.
 * onLCreate sets the layout, binds the views, builds tabs and pages in initView and then picks the
 * visible state in initData. The tabStatuses array and the fragments list are shared with the
 * inner FragmentsAdapter, and their indexes must line up.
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
import com.qualaLia.ui.fragment.MarketOrderAllFragment;
import com.qualaLia.ui.fragment.MarketOrderStatusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 超市订单数据列表
 */
public class MarketOrderListActivity extends LActivity {

    /**
     * Filled by ButterKnife.bind in onLCreate and nulled by unbinder.unbind in onDestroy.
     */
    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewPager;
    StateLayout stateLayout;
    Unbinder unbinder;

    /**
     * The array length sets the tab and page count, and each index is both a page title and a
     * fragment position.
     */
    private String[] tabStatuses = {"全部", "待打票" , "配送中", "已送达"};
    private FragmentsAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_market_order_list);
        // Must follow setContentView, since the lookups search the inflated layout. It must also
        // precede initView, which uses the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        // A refresh only re-checks the login state through initData; it does not rebuild the
        // pages.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                initData();
            }

            @Override
            public void loginClick() {
                JumpUtils.Companion.startLogin(MarketOrderListActivity.this);
            }
        });
    }

    private void initView() {
        fragments.clear();
        viewPager.removeAllViewsInLayout();
        for (int i = 0; i < tabStatuses.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabStatuses[i]));
            // Index 0 gets the all-orders fragment. Every other index passes i + 1, so "待打票" at
            // i=1 gets 2, i=2 gets 3 and i=3 gets 4.
            Fragment fragment = (i == 0) ? MarketOrderAllFragment.getInstance() : MarketOrderStatusFragment.getInstance(i + 1);
            fragments.add(fragment);
        }
        adapter = new FragmentsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tab titles then come from the adapter's getPageTitle, which reads tabStatuses.
        tabLayout.setupWithViewPager(viewPager);
        // 设置viewpager保留全部界面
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
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Target of the back-icon click wired in MarketOrderListActivity_ViewBinding.
     */
    public void back(View view){
        finish();
    }

    class FragmentsAdapter extends FragmentStatePagerAdapter {

        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is always below fragments.size(), which equals tabStatuses.length, so this
            // lookup stays in range.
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

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed whenever the
            // adapter is notified, so it rebuilds each page.
            return POSITION_NONE;
        }
    }
}
