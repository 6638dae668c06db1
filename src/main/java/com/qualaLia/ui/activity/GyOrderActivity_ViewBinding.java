/*
 * Connects GyOrderActivity's view fields and button clicks to its inflated layout. The
 * constructors look up the six views under a source view and route both buttons to
 * target.onViewClicked. unbind reverses all of this.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class GyOrderActivity_ViewBinding implements Unbinder {
  private GyOrderActivity target;

  /**
   * Holds the back button so unbind can detach its listener. view2131296394 does the same for the
   * hire button.
   */
  private View view2131296381;

  private View view2131296394;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public GyOrderActivity_ViewBinding(GyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GyOrderActivity_ViewBinding(final GyOrderActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through io.rong.imkit.R and the rest through com.qualaLia.R. Each id
    // must exist in the inflated layout, or findRequiredViewAsType throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_hire_payment, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GyOrderActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.tvTitle = null;
    target.imageView = null;
    target.tvNameTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvPayCount = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
