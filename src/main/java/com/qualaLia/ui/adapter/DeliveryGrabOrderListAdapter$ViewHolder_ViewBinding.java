/*
 * Binds and unbinds the seven views of a grab-order list row holder. The constructor finds each
 * view by id in the inflated card and casts it to the field's type. unbind sets every field back
 * to null and fails if called again.
 */
package com.qualaLia.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class DeliveryGrabOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryGrabOrderListAdapter.ViewHolder target;

  public DeliveryGrabOrderListAdapter$ViewHolder_ViewBinding(
      DeliveryGrabOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws when the id is missing or its view is not the expected class, so the card
    // layout must contain all seven ids.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.orderDistance = Utils.findRequiredViewAsType(source, R.id.order_distance, "field 'orderDistance'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.deliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'deliveryFee'", TextView.class);
    target.grabOrder = Utils.findRequiredViewAsType(source, R.id.grab_order, "field 'grabOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryGrabOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated unbind throw above.
    this.target = null;

    target.item = null;
    target.orderSn = null;
    target.orderDistance = null;
    target.deliveryAddress = null;
    target.deliveryTime = null;
    target.deliveryFee = null;
    target.grabOrder = null;
  }
}
