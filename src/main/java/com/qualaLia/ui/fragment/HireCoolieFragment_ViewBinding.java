/*
 * Resolves a HireCoolieFragment's list, SmartRefreshLayout and no-data text from its inflated
 * layout into the fragment's fields. unbind nulls them, and calling it a second time throws
 * IllegalStateException.
 */
package com.qualaLia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class HireCoolieFragment_ViewBinding implements Unbinder {
  private HireCoolieFragment target;

  public HireCoolieFragment_ViewBinding(final HireCoolieFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", android.widget.ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    HireCoolieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the three fields drops the fragment's references to these views, so it no longer
    // holds the old view tree.
    target.listView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
  }
}
