/*
 * Connects MyLinkAddressActivity to its layout by assigning the list, right-text and title fields.
 * Clicks on the right text and the back button go to the activity's onClick through debouncing
 * listeners. The binding keeps its own references to those two clickable views so that unbind can
 * detach their listeners after it clears the target's fields.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MyLinkAddressActivity_ViewBinding implements Unbinder {
  private MyLinkAddressActivity target;

  private View viewTvRightText;

  private View viewBtnBack;

  @UiThread
  public MyLinkAddressActivity_ViewBinding(MyLinkAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLinkAddressActivity_ViewBinding(final MyLinkAddressActivity target, View source) {
    this.target = target;

    View view;
    target.lv_link_man = Utils.findRequiredViewAsType(source, R.id.lv_link_man, "field 'lv_link_man'", ListView.class);
    // The right-hand text is both a field and a click source, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button is only a click source and no activity field holds it, so viewBtnBack is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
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
    MyLinkAddressActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_link_man = null;
    target.tv_right_text = null;
    target.tv_title = null;

    // Removing the listeners drops the hold their anonymous classes keep on target, which nulling
    // the fields alone would not release.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
