/*
 * Binds the payment screen's total and title text views into the activity's fields. Clicks on the
 * WeChat, back and Alipay views all go to the activity's single onClick, which branches on the
 * view id. unbind clears the fields and the three listeners and throws if called twice.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class SelectPayWayActivity_ViewBinding implements Unbinder {
  private SelectPayWayActivity target;

  private View view7f0902f2;

  private View view7f090023;

  private View view7f0902f1;

  /**
   * Searches the activity's decor view, so the content view must be set before binding.
   */
  public SelectPayWayActivity_ViewBinding(SelectPayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayWayActivity_ViewBinding(final SelectPayWayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_total_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_pay'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Alipay view is wired for clicks but not stored in a field; onClick reaches it through
    // its default branch.
    view = Utils.findRequiredView(source, R.id.tv_pay_ali, "method 'onClick'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayWayActivity target = this.target;
    // Clearing target first means a repeated unbind throws here rather than touching listeners
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_pay = null;
    target.tv_title = null;

    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
