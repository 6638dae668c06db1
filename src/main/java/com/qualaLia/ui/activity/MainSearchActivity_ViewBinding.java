/*
 * Connects MainSearchActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields, then wires the back and search buttons to onViewClicked through
 * debouncing click listeners; unbind reverses all of this.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSearchActivity_ViewBinding implements Unbinder {
  private MainSearchActivity target;

  private View viewIvBack;

  private View viewSearch;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public MainSearchActivity_ViewBinding(MainSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSearchActivity_ViewBinding(final MainSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops a click that closely follows another, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainSearchActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.listView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
    target.iv_audio = null;

    // Removing the listeners drops the views' references back to the activity captured in them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
