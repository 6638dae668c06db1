/*
 * Finds MyGoodsActivity's back button, title, list, refresh layout and empty view under a root
 * view and stores them in the activity's fields. Debounced clicks on back go to onViewClicked and
 * clicks on release go to onViewAdd. unbind clears the fields and both listeners, and it can
 * succeed once only.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.nereo.multi_image_selector.R;

public class MyGoodsActivity_ViewBinding implements Unbinder {
  private MyGoodsActivity target;

  private View btnBackView;

  private View btnReleaseView;

  public MyGoodsActivity_ViewBinding(MyGoodsActivity target) {
    // With no root given, the search starts from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsActivity_ViewBinding(final MyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The plain R here is the image selector library's, so the layout's back button must use that
    // library's id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title id comes from a third library's R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // In this file the plain R is the image selector library's R, so app ids are written with
    // com.qualaLia.R.
    target.listView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.list_view, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The release button is bound only for its click and has no field in the activity, so
    // btnReleaseView is the only reference unbind can use.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewAdd'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAdd();
      }
    });
  }

  @Override
  public void unbind() {
    MyGoodsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.listView = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;

    // Both listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
