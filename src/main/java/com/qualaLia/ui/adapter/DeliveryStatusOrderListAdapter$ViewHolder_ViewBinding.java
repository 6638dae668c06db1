/*
 * Binds and unbinds the eight views of a delivery-status row holder, including its pick-up and
 * served buttons. The constructor finds each view by id in the card and casts it to its field
 * type. unbind nulls them all and refuses a second call.
 */
package com.qualaLia.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class DeliveryStatusOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryStatusOrderListAdapter.ViewHolder target;

  public DeliveryStatusOrderListAdapter$ViewHolder_ViewBinding(
      DeliveryStatusOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at bind time, so the status layout
    // needs all eight ids.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.orderDistance = Utils.findRequiredViewAsType(source, R.id.order_distance, "field 'orderDistance'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.deliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'deliveryFee'", TextView.class);
    target.pickupGood = Utils.findRequiredViewAsType(source, R.id.pickup_good, "field 'pickupGood'", TextView.class);
    target.served = Utils.findRequiredViewAsType(source, R.id.served, "field 'served'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryStatusOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no holder, and another unbind throws above.
    this.target = null;

    target.item = null;
    target.orderSn = null;
    target.orderDistance = null;
    target.deliveryAddress = null;
    target.deliveryTime = null;
    target.deliveryFee = null;
    target.pickupGood = null;
    target.served = null;
  }
}
