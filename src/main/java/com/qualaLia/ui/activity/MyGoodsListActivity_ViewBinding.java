/*
 * Finds the search screen's list, refresh layout, search box and mic icon under a root view and
 * stores them in the activity's fields. Debounced clicks on back and search both go to onClick,
 * which tells them apart by view id. unbind clears the fields and listeners, and it can succeed
 * once only.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodsListActivity_ViewBinding implements Unbinder {
  private MyGoodsListActivity target;

  private View ivBackView;

  private View searchView;

  public MyGoodsListActivity_ViewBinding(MyGoodsListActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsListActivity_ViewBinding(final MyGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.lv_recommend_food = Utils.findRequiredViewAsType(source, R.id.lv_recommend_food, "field 'lv_recommend_food'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.search_info = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'search_info'", EditText.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    // The back view has no field in the activity; ivBackView is kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoodsListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_recommend_food = null;
    target.smartRefreshLayout = null;
    target.search_info = null;
    target.iv_audio = null;

    // Both listeners are removed so the retained views stop calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
