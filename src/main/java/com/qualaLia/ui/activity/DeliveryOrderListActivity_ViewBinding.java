/*
 * Binds the order list activity's back button, tab layout, pager and state layout by id in a root
 * view, and routes back-button clicks to the activity's back method. unbind nulls those fields,
 * detaches the listener and can run only once.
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

public class DeliveryOrderListActivity_ViewBinding implements Unbinder {
  private DeliveryOrderListActivity target;

  /**
   * Keeps the back view so unbind can clear its click listener.
   */
  private View view2131296819;

  public DeliveryOrderListActivity_ViewBinding(DeliveryOrderListActivity target) {
    // Searches the activity's full window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderListActivity_ViewBinding(final DeliveryOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Binding fails if the layout has no state layout view, because every lookup here is required.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderListActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.stateLayout = null;

    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
