/*
 * Fills the view fields of a SellingOrderListAdapter.ViewHolder from one order row and later
 * clears them. The constructor looks up each id under source and casts the view to the field's
 * type. unbind nulls the same fields and the binding's own target, so the holder no longer holds
 * the row's views. The two steps must run in order: bind once, then unbind at most once.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class SellingOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, and that null is how a second unbind call is
   * detected.
   */
  private SellingOrderListAdapter.ViewHolder target;

  @UiThread
  public SellingOrderListAdapter$ViewHolder_ViewBinding(SellingOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is missing under
    // source or the view is not of the given class. A layout that lacks or retypes any of these
    // ids therefore fails when the row is bound, not later on a null field.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.market_name = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'market_name'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.product1 = Utils.findRequiredViewAsType(source, R.id.product1, "field 'product1'", FrameLayout.class);
    target.product1_img = Utils.findRequiredViewAsType(source, R.id.product1_img, "field 'product1_img'", ImageView.class);
    target.product1_name = Utils.findRequiredViewAsType(source, R.id.product1_name, "field 'product1_name'", TextView.class);
    target.product2 = Utils.findRequiredViewAsType(source, R.id.product2, "field 'product2'", FrameLayout.class);
    target.product2_img = Utils.findRequiredViewAsType(source, R.id.product2_img, "field 'product2_img'", ImageView.class);
    target.product2_name = Utils.findRequiredViewAsType(source, R.id.product2_name, "field 'product2_name'", TextView.class);
    target.product3 = Utils.findRequiredViewAsType(source, R.id.product3, "field 'product3'", FrameLayout.class);
    target.product3_img = Utils.findRequiredViewAsType(source, R.id.product3_img, "field 'product3_img'", ImageView.class);
    target.product3_name = Utils.findRequiredViewAsType(source, R.id.product3_name, "field 'product3_name'", TextView.class);
    target.order_count = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'order_count'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_datetime = Utils.findRequiredViewAsType(source, R.id.order_datetime, "field 'order_datetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingOrderListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the holder even while the fields are being reset.
    this.target = null;

    target.item = null;
    target.market_name = null;
    target.order_status = null;
    target.product1 = null;
    target.product1_img = null;
    target.product1_name = null;
    target.product2 = null;
    target.product2_img = null;
    target.product2_name = null;
    target.product3 = null;
    target.product3_img = null;
    target.product3_name = null;
    target.order_count = null;
    target.order_amount = null;
    target.order_datetime = null;
  }
}
