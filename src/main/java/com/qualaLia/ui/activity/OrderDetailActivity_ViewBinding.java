/*
 * Binds OrderDetailActivity's views. The constructor stores thirteen typed views in the activity's
 * fields and routes btn_back clicks to onViewClicked through a debouncing listener. unbind nulls
 * those fields and detaches the listener; a second call throws because target is then null.
 */
package com.qualaLia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks a binding that has already been
   * released.
   */
  private OrderDetailActivity target;
  /**
   * Kept only so that unbind can remove the back button's listener; the activity has no field for
   * it.
   */
  private View viewBtnBack;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", android.widget.ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", android.widget.TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", android.widget.TextView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'", android.widget.TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", android.widget.TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", android.widget.TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", android.widget.TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", android.widget.TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", android.widget.TextView.class);
    target.tvEmployerName = Utils.findRequiredViewAsType(source, R.id.tv_employer_name, "field 'tvEmployerName'", android.widget.TextView.class);
    target.tvEmployerPhone = Utils.findRequiredViewAsType(source, R.id.tv_employer_phone, "field 'tvEmployerPhone'", android.widget.TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", android.widget.LinearLayout.class);
    viewBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // Debouncing suppresses rapid repeat taps, so a double tap normally calls onViewClicked only
    // once.
    viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Without this check, a second call would fail later on the already nulled viewBtnBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvNameAndPhone = null;
    target.tvPos = null;
    target.tvStatus = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvPayTime = null;
    target.tvEmployerName = null;
    target.tvEmployerPhone = null;
    target.ll_address = null;
    // Removing the listener before dropping the view leaves no path from the view back to the
    // activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
