/*
 * Fills a ShopDragonHireCoolieFragment's listView, tvNoData and smartRefreshLayout fields from its
 * layout on construction, and nulls them in unbind. The fragment may use these fields only between
 * the two calls.
 */
package com.qualaLia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class ShopDragonHireCoolieFragment_ViewBinding implements Unbinder {
  private ShopDragonHireCoolieFragment target;

  public ShopDragonHireCoolieFragment_ViewBinding(final ShopDragonHireCoolieFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", android.widget.ListView.class);
    // The no-data label is bound before the refresh layout, so if the list exists but both of the
    // others are absent, the exception names 'tvNoData'.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", android.widget.TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDragonHireCoolieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvNoData = null;
    target.smartRefreshLayout = null;
  }
}
