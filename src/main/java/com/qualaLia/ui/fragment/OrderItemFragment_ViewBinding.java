/*
 * Binds the order list fragment's list, refresh layout, empty-state text and cart image by
 * resource id, and sends cart taps to onViewClicked through a debounced listener. The cart view is
 * looked up once, cast to ImageView for the field and kept for unbind. unbind nulls every field,
 * detaches the listener and throws if called twice.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderItemFragment_ViewBinding implements Unbinder {
  private OrderItemFragment target;

  private View viewdb7;

  public OrderItemFragment_ViewBinding(final OrderItemFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_carbuy, "field 'ivCarbuy' and method 'onViewClicked'");
    target.ivCarbuy = Utils.castView(view, R.id.iv_carbuy, "field 'ivCarbuy'", ImageView.class);
    viewdb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
    target.ivCarbuy = null;

    viewdb7.setOnClickListener(null);
    viewdb7 = null;
  }
}
