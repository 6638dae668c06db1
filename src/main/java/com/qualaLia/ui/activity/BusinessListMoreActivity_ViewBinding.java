/*
 * Connects BusinessListMoreActivity's four annotated fields to views under a given root and sends
 * clicks on the back and search views to its onClick. Only the two clickable views are kept in
 * fields, because unbind needs them to remove their listeners. unbind then clears the fields and
 * throws if it is called twice.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessListMoreActivity_ViewBinding implements Unbinder {
  private BusinessListMoreActivity target;

  private View view7f0a00b8;

  private View view7f0a00dd;

  @UiThread
  public BusinessListMoreActivity_ViewBinding(BusinessListMoreActivity target) {
    // Uses the window decor view as the root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessListMoreActivity_ViewBinding(final BusinessListMoreActivity target, View source) {
    this.target = target;

    View view;
    target.lv_recommend_food = Utils.findRequiredViewAsType(source, R.id.lv_recommend_food, "field 'lv_recommend_food'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.search_info = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'search_info'", EditText.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    // The back view has no field of its own; only its listener is bound, and onClick tells the two
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListMoreActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_recommend_food = null;
    target.smartRefreshLayout = null;
    target.search_info = null;
    target.iv_audio = null;

    // Listeners are detached so the views stop referencing the activity.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
  }
}
