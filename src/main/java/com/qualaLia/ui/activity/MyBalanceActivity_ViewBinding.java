/*
 * Binds MyBalanceActivity's views to its fields and routes clicks on the back, edit and withdraw
 * views to onViewClicked. It keeps references to those three views so unbind can remove their
 * listeners. Every lookup is required and fails on a missing view, so construction must come after
 * the layout is set. unbind clears the target's fields and listeners and may run only once.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Also acts as the guard in unbind: it is null once bindings are cleared.
   */
  private MyBalanceActivity target;

  private View btnBackView;

  private View tvEditView;

  private View ivWithdrawView;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // The one-argument form searches the whole window decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_withdraw, "field 'IvWithdraw' and method 'onViewClicked'");
    target.IvWithdraw = Utils.castView(view, com.qualaLia.R.id.iv_withdraw, "field 'IvWithdraw'", ImageView.class);
    ivWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.commonTitleRelativrlayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.common_title_relativrlayout, "field 'commonTitleRelativrlayout'", RelativeLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second call throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvBalanceNum = null;
    target.IvWithdraw = null;
    target.llTitleBar = null;
    target.commonTitleRelativrlayout = null;
    target.oneDpLine = null;

    // Removing the listeners stops the views from holding anonymous classes that capture target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivWithdrawView.setOnClickListener(null);
    ivWithdrawView = null;
  }
}
