/*
 * Binds a MyFootprintFragment's refresh layout, item list and empty-data label from its root view
 * into the fragment, and clears them in unbind. Each view is required, so a layout missing one
 * fails at construction.
 */
package com.qualaLia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MyFootprintFragment_ViewBinding implements Unbinder {
  private MyFootprintFragment target;

  public MyFootprintFragment_ViewBinding(final MyFootprintFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    // Here the list is a support-library RecyclerView under R.id.recycler_view, unlike the
    // ListView bound in the other bindings of this package.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", android.support.v7.widget.RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    MyFootprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
