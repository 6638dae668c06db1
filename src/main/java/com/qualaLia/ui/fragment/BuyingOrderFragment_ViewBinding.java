/*
 * Bound by ButterKnife.bind in BuyingOrderFragment.onCreateView, this binding looks up the tab
 * layout, pager and state layout by id in the inflated view and assigns them to the fragment.
 * BuyingOrderFragment.onDestroyView later calls unbind, which clears those fields.
 */
package com.qualaLia.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevan.base.widget.statelayout.StateLayout;
import com.qualaLia.R;

public class BuyingOrderFragment_ViewBinding implements Unbinder {
  private BuyingOrderFragment target;

  @UiThread
  public BuyingOrderFragment_ViewBinding(BuyingOrderFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or has another type. The quoted text names the field
    // in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BuyingOrderFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.stateLayout = null;
  }
}
