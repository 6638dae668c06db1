/*
 * Fills the goods fragment's list, refresh-layout and no-data fields from the inflated view by id,
 * and clears them again on unbind, so the fragment can use them only between these two calls.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * butterknife 自动生成的类
 */

public class CollectedGoodsFragment_ViewBinding implements Unbinder {
  private CollectedGoodsFragment target;

  public CollectedGoodsFragment_ViewBinding(CollectedGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, so the layout
    // must define all three views.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nodataTextview = Utils.findRequiredViewAsType(source, R.id.nodata_textview, "field 'nodataTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectedGoodsFragment target = this.target;
    // The target is nulled before the fields are, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.smartRefreshLayout = null;
    target.nodataTextview = null;
  }
}
