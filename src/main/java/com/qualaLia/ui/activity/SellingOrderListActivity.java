/*
 * Shows the seller's orders as tabs, with one SellingOrderStatusFragment for each entry from
 * SellingOrderTabStatus.getTabs(). The pages sit in a ViewPager linked to a TabLayout, inside a
 * StateLayout that shows either the content or a login prompt. onLCreate binds the views, builds
 * the tabs and pages in initView, and then picks the state in initData. The refresh button repeats
 * that check, and the login button opens the login screen.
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
import com.qualaLia.entity.SellingOrderTabStatus;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.fragment.SellingOrderStatusFragment;

import java.util.ArrayList;
import java.util.List;

public class SellingOrderListActivity extends LActivity {
  /**
   * These unannotated fields are filled by SellingOrderListActivity_ViewBinding through
   * ButterKnife.bind and cleared by unbind in onDestroy.
   */
  ImageView ivBack;
  TabLayout tabLayout;
  ViewPager viewPager;
  StateLayout stateLayout;
  Unbinder unbinder;
  private FragmentsAdapter adapter;
  private List<SellingOrderTabStatus> tabStatuses = SellingOrderTabStatus.getTabs();
  private List<Fragment> fragments = new ArrayList<>();

  @Override
  protected void onLCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_selling_order_list);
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
        JumpUtils.Companion.startLogin(SellingOrderListActivity.this);
      }
    });
  }

  private void initView() {
    // Fragment i and tab status i must stay at the same index, because the adapter takes page i
    // from fragments and the title of page i from tabStatuses.
    fragments.clear();
    viewPager.removeAllViewsInLayout();
    for (int i = 0; i < tabStatuses.size(); i++) {
      SellingOrderTabStatus tab = tabStatuses.get(i);
      TabLayout.Tab tablayout = tabLayout.newTab().setText(tab.getTabTitle());
      tabLayout.addTab(tablayout);
      SellingOrderStatusFragment statusFragment = SellingOrderStatusFragment.getInstance(tab.getStatus());
      fragments.add(statusFragment);
    }
    adapter = new FragmentsAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    // Setting the limit to the page count keeps every status page alive while the user swipes
    // between tabs.
    viewPager.setOffscreenPageLimit(fragments.size());
  }

  private void initData() {
    // Logged-in users see the pages and others see the login view. refreshClick reruns only this
    // check, not initView.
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

  public void back(View v) {
    finish();
  }


  class FragmentsAdapter extends FragmentStatePagerAdapter {


    public FragmentsAdapter(FragmentManager supportFragmentManager) {
      super(supportFragmentManager);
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
      // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so all
      // pages are rebuilt instead of reused.
      return POSITION_NONE;
    }

  }
}
