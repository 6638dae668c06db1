/*
 * Binds and releases the five views of an order-detail product row holder. The constructor looks
 * up each id in the source view and assigns it to the matching holder field. unbind clears those
 * fields and drops the holder, and it can run only once; a second call throws.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class OrderDetailProductListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, which marks this binding as spent.
   */
  private OrderDetailProductListAdapter.Holder target;

  @UiThread
  public OrderDetailProductListAdapter$Holder_ViewBinding(OrderDetailProductListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here, while the holder
    // is built, not later when a row is bound.
    target.productPic = Utils.findRequiredViewAsType(source, R.id.product_pic, "field 'productPic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productRemarks = Utils.findRequiredViewAsType(source, R.id.product_remarks, "field 'productRemarks'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind sees null and throws instead
    // of clearing twice.
    this.target = null;

    target.productPic = null;
    target.productName = null;
    target.productRemarks = null;
    target.productUnit = null;
    target.productAmount = null;
  }
}
