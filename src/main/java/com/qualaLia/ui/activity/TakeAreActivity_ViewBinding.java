/*
 * Copies three views from a TakeAreActivity layout into the activity's fields and sends clicks on
 * the back button to its onViewClicked. The constructor looks up each id under the given root
 * view, and ButterKnife throws if any of these required views is missing. unbind undoes all of
 * this and may run only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class TakeAreActivity_ViewBinding implements Unbinder {
  private TakeAreActivity target;

  private View btnBackView;

  public TakeAreActivity_ViewBinding(TakeAreActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeAreActivity_ViewBinding(final TakeAreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so that unbind can remove the click listener it attaches here.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAre = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_are, "field 'tvAre'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeAreActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvAre = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
