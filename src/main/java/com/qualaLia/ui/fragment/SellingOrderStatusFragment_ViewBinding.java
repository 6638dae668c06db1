/*
 * Looks up the list, refresh layout and empty-data text view by id in the inflated root and stores
 * them in SellingOrderStatusFragment's fields. unbind later sets them back to null, which is what
 * the fragment's network callbacks test for.
 */
package com.qualaLia.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellingOrderStatusFragment_ViewBinding implements Unbinder {
  private SellingOrderStatusFragment target;

  public SellingOrderStatusFragment_ViewBinding(SellingOrderStatusFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SellingOrderStatusFragment target = this.target;
    // A repeated unbind throws here instead of acting twice. The fields are nulled after the
    // target is detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
  }
}
