/*
 * Binds the income fragment's list, refresh layout and no-data text to the views with matching ids
 * in the inflated layout, and releases them later. The lookups are required and typed, so a
 * missing id or a wrong widget type fails during binding. unbind nulls the fields and throws if
 * called twice, because it clears target first.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedIncomeFragment_ViewBinding implements Unbinder {
  private RecommendedIncomeFragment target;

  public RecommendedIncomeFragment_ViewBinding(RecommendedIncomeFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nodataTextview = Utils.findRequiredViewAsType(source, R.id.nodata_textview, "field 'nodataTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
    target.nodataTextview = null;
  }
}
