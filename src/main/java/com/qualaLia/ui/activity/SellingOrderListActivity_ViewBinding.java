/*
 * Connects SellingOrderListActivity's back icon, tab layout, view pager and state layout to views
 * under a root view by ID. Back-icon taps go through a debouncing listener to back. On unbind it
 * nulls those fields and detaches the listener, throwing if it is called a second time.
 */
package com.qualaLia.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.base.widget.statelayout.StateLayout;
import com.qualaLia.R;

public class SellingOrderListActivity_ViewBinding implements Unbinder {
  private SellingOrderListActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View ivBackView;

  public SellingOrderListActivity_ViewBinding(SellingOrderListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; every lookup
    // here is required and throws if its ID is missing.
    this(target, target.getWindow().getDecorView());
  }

  public SellingOrderListActivity_ViewBinding(final SellingOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SellingOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.stateLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
