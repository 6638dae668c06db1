/*
 * Binds the order form fragment's views by resource id and sends search button taps to its
 * onViewClicked. The constructor runs on an inflated layout, and each lookup throws if its id is
 * missing from source. The button is kept so that unbind can detach its listener. unbind clears
 * the fragment's fields and may be called only once.
 */
package com.qualaLia.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.base.widget.statelayout.StateLayout;
import com.qualaLia.R;

public class OrderFormFragment_ViewBinding implements Unbinder {
  private OrderFormFragment target;

  /**
   * Held only so that unbind can remove the click listener from the search button.
   */
  private View viewdb7;

  public OrderFormFragment_ViewBinding(final OrderFormFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.lv_goods_food = Utils.findRequiredViewAsType(source, R.id.lv_goods_food, "field 'lv_goods_food'", ListView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewdb7 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFormFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_order_type = null;
    target.rl_data = null;
    target.lv_goods_food = null;
    target.stateLayout = null;

    viewdb7.setOnClickListener(null);
    viewdb7 = null;
  }
}
