/*
 * Binds CourseSummaryFragment's tvContent, btCollect, btBuy and llytRoot to views in the source
 * view and forwards clicks on both buttons to onViewClicked; unbind nulls those fields and removes
 * the listeners. Each required lookup throws, naming the field, when the id is absent or has
 * another view type.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class CourseSummaryFragment_ViewBinding implements Unbinder {
  private CourseSummaryFragment target;

  /**
   * Kept only so that unbind can take off the listeners set here.
   */
  private View collectClickView;
  private View buyClickView;

  public CourseSummaryFragment_ViewBinding(final CourseSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'onViewClicked'");
    target.btCollect = Utils.castView(view, R.id.bt_collect, "field 'btCollect'", Button.class);
    collectClickView = view;
    // The debouncing wrapper ignores a click that follows another too closely, so one tap triggers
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
    // llytRoot is required, so a layout without llyt_root fails at this lookup, after both buttons
    // have already been wired.
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseSummaryFragment target = this.target;
    // A null target means unbind already ran; nulling it before clearing the fields makes any
    // repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btCollect = null;
    target.btBuy = null;
    target.llytRoot = null;

    collectClickView.setOnClickListener(null);
    collectClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
  }
}
