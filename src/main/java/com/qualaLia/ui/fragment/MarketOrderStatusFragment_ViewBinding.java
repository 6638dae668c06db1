/*
 * Assigns the fragment's three bound views when ButterKnife binds it, and clears them again on
 * unbind.
 */
package com.qualaLia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketOrderStatusFragment_ViewBinding implements Unbinder {
  private MarketOrderStatusFragment target;

  @UiThread
  public MarketOrderStatusFragment_ViewBinding(MarketOrderStatusFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has a different type.
    // The failure message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketOrderStatusFragment target = this.target;
    // Calling unbind a second time is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's request callbacks test smartRefreshLayout for null to detect this cleared
    // state.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
  }
}
