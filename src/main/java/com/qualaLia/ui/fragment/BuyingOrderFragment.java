/*
 * Shows the buyer's orders as a tab bar linked to a pager, with one BuyingOrderStatusFragment for
 * each entry from BuyingOrderTabStatus.getTabs(). The pager sits inside a StateLayout that shows
 * either the content or a login prompt, depending on SPState's login flag. While its view exists,
 * the fragment is registered on the default EventBus. Login, logout and tab-change events
 * therefore switch the layout or the selected tab on the main thread. Each time the fragment
 * becomes visible it posts BuyingRefreshEvent, which makes each child list reload.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.statelayout.StateLayout;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.BuyingOrderTabStatus;
import com.qualaLia.event.BuyingRefreshEvent;
import com.qualaLia.event.ChangeOrderTabEvent;
import com.qualaLia.event.LoginSuccessEvent;
import com.qualaLia.event.LogoutEvent;
import com.qualaLia.sp.SPState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闲置订单列表(我买到的)
 */
public class BuyingOrderFragment extends Fragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.statelayout)
    StateLayout stateLayout;
    Unbinder unbinder;

    private FragmentsAdapter adapter;
    /**
     * Tab order comes from this list, and fragments holds the matching child at the same index.
     * getPageTitle reads this list while getItem reads fragments, so both must keep the same size
     * and order.
     */
    private List<BuyingOrderTabStatus> tabStatuses = BuyingOrderTabStatus.getTabs();
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buying_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The registration here is paired with the unregister in onDestroyView, so the event
        // handlers that touch the bound views only run while those views exist.
        EventBus.getDefault().register(this);
        initView(view);
        initData();
        // Retry re-checks the login flag. The login button opens the login screen, and a later
        // LoginSuccessEvent runs initData again to reveal the content.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                initData();
            }

            @Override
            public void loginClick() {
                JumpUtils.Companion.startLogin(getActivity());
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EBUtils.Companion.post(new BuyingRefreshEvent());
        }
    }

    private void initView(View view) {
        // Clearing the list and the pager's views first keeps a repeated call from stacking a
        // second set of child fragments.
        fragments.clear();
        viewPager.removeAllViewsInLayout();
        for (int i = 0; i < tabStatuses.size(); i++) {
            BuyingOrderTabStatus item = tabStatuses.get(i);
            tabLayout.addTab(tabLayout.newTab().setText(item.getTabTitle()));
            BuyingOrderStatusFragment statusFragment = BuyingOrderStatusFragment.getInstance(item.getStatus());
            fragments.add(statusFragment);
        }

        adapter = new FragmentsAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels shown
        // are the ones from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Setting the limit to the number of tabs keeps every child page alive once created. With
        // n tabs, a limit of n keeps all n attached, so each keeps its list and its event
        // registration.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Only switches which StateLayout view is visible. The children load their own data.
     */
    private void initData() {
        if (SPState.Companion.getInstance().isLogin()) {
            stateLayout.showContentView();
        } else {
            stateLayout.showLoginView();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before super and unbind, so no event can reach the handlers after
        // the bound fields are cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        // Shows the login prompt directly, without re-reading SPState.
        stateLayout.showLoginView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabEvent(ChangeOrderTabEvent changeOrderTabEvent) {
        // The same index drives both the tab and the pager, so it must lie between 0 and the tab
        // count minus one. setCurrentItem with false jumps without animation.
        final int tabIndex = changeOrderTabEvent.tabIndex;
        tabLayout.getTabAt(tabIndex).select();
        viewPager.setCurrentItem(tabIndex, false);
    }

    /**
     * Hands out the prebuilt child instances by position instead of creating new ones.
     */
    class FragmentsAdapter extends FragmentStatePagerAdapter {
        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabStatuses.get(position).getTabTitle();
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
            // Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so
            // the pager drops and re-fetches each page.
            return POSITION_NONE;
        }
    }
}
