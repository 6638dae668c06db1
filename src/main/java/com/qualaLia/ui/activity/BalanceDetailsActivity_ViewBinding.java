/*
 * Binds BalanceDetailsActivity's views. The constructor finds each view by id under source and
 * stores it in the activity's package-private fields, and it gives the back button a debounced
 * listener that calls onViewClicked with the clicked view. unbind nulls those fields and removes
 * that listener, and it may be called only once.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.nereo.multi_image_selector.R;

/**
 * Binds BalanceDetailsActivity's views. btn_back resolves from the imported
 * me.nereo.multi_image_selector.R, while the other ids use com.qualaLia.R. onViewClicked matches
 * that same library id.
 */
public class BalanceDetailsActivity_ViewBinding implements Unbinder {
  private BalanceDetailsActivity target;

  private View btnBackView;

  @UiThread
  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
    // The decor view is the root, so ids anywhere in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailsActivity_ViewBinding(final BalanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same view is both cast into btnBack and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Debounced, so a quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.commonTitleRelativrlayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.common_title_relativrlayout, "field 'commonTitleRelativrlayout'", RelativeLayout.class);
    // findRequiredView without a type, because oneDpLine is declared as a plain View.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    target.listView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Each of these lookups throws if its id is missing from the layout or the view has another
    // type.
    target.nodataTextview = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.nodata_textview, "field 'nodataTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceDetailsActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvEdit = null;
    target.commonTitleRelativrlayout = null;
    target.oneDpLine = null;
    target.listView = null;
    target.smartRefreshLayout = null;
    target.nodataTextview = null;

    // Removing the listener drops its reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
