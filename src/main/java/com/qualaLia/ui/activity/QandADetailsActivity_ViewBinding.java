/*
 * Binds QandADetailsActivity's back button, title, right text and details views from a root view
 * and sends back-button clicks to onViewClicked(); unbind() undoes this once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class QandADetailsActivity_ViewBinding implements Unbinder {
  private QandADetailsActivity target;

  private View btnBackView;

  public QandADetailsActivity_ViewBinding(QandADetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QandADetailsActivity_ViewBinding(final QandADetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is looked up untyped first and
    // cast afterward, which keeps the plain View for unbind().
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Debounced clicks call the no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails at bind time if the id is missing or the view is not of the given
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    QandADetailsActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvDetails = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
