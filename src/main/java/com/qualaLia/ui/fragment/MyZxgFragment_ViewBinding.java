/*
 * Assigns MyZxgFragment's listView, smartRefreshLayout and ll_empty from the inflated layout by
 * id, and sets them back to null on unbind. findRequiredViewAsType throws if an id is absent or
 * the view has another type.
 */
package com.qualaLia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZxgFragment_ViewBinding implements Unbinder {
  private MyZxgFragment target;

  @UiThread
  public MyZxgFragment_ViewBinding(MyZxgFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZxgFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
    target.ll_empty = null;
  }
}
