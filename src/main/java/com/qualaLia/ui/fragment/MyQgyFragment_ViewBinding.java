/*
 * Binds MyQgyFragment's list view, refresh layout and empty view by id when the fragment view is
 * created, and sets those three fields to null again in unbind.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQgyFragment_ViewBinding implements Unbinder {
  private MyQgyFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has a different type.
   */
  public MyQgyFragment_ViewBinding(MyQgyFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQgyFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
    target.ll_empty = null;
  }
}
