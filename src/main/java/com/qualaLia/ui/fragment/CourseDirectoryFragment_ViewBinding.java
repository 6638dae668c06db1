/*
 * Connects CourseDirectoryFragment's fields to views found in the given source view and routes
 * clicks on bt_collect and bt_buy to onViewClicked; unbind reverses all of it. Each required
 * lookup throws when an id is missing or has the wrong type, and the message names the field.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.custom.NoScrollListView;
import com.qualaLia.R;

public class CourseDirectoryFragment_ViewBinding implements Unbinder {
  private CourseDirectoryFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the fragment fields are
   * nulled.
   */
  private View collectClickView;
  private View buyClickView;

  public CourseDirectoryFragment_ViewBinding(final CourseDirectoryFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'onViewClicked'");
    target.btCollect = Utils.castView(view, R.id.bt_collect, "field 'btCollect'", Button.class);
    collectClickView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDirectoryFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btCollect = null;
    target.btBuy = null;

    collectClickView.setOnClickListener(null);
    collectClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
  }
}
