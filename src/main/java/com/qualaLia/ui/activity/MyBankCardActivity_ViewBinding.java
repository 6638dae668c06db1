/*
 * Binds MyBankCardActivity's views to its fields. Clicks on the back button, the iv_set_zfb image
 * and the bind-card text go to onViewClicked. The title, edit text and list view are only looked
 * up. The three clickable views are also stored here so unbind can strip their listeners after
 * nulling the activity's fields.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which makes any later unbind throw.
   */
  private MyBankCardActivity target;

  private View btnBackView;

  private View ivSetZfbView;

  private View tvBindcardView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Searches the window decor view, so the activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description if the id is not found in the source view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive before its reset runs, so one quick double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvEdit gets no listener, matching the activity's switch, which has no tv_edit case.
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_set_zfb, "field 'ivSetZfb' and method 'onViewClicked'");
    target.ivSetZfb = Utils.castView(view, com.qualaLia.R.id.iv_set_zfb, "field 'ivSetZfb'", ImageView.class);
    ivSetZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_bindcard, "field 'tvBindcard' and method 'onViewClicked'");
    target.tvBindcard = Utils.castView(view, com.qualaLia.R.id.tv_bindcard, "field 'tvBindcard'", TextView.class);
    tvBindcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.listView = null;
    target.ivSetZfb = null;
    target.tvBindcard = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivSetZfbView.setOnClickListener(null);
    ivSetZfbView = null;
    tvBindcardView.setOnClickListener(null);
    tvBindcardView = null;
  }
}
