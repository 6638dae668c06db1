/*
 * Binds the five text views of a delivery-order row holder to their ids in the row view and
 * releases them again; a second unbind throws because the target was already cleared.
 */
package com.qualaLia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MarketOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketOrderListAdapter.ViewHolder target;

  public MarketOrderListAdapter$ViewHolder_ViewBinding(MarketOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the id names, for example orderSn is looked up by R.id.order_sn; a
    // missing view or one of the wrong class makes the lookup throw, naming the field.
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.deliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'deliveryFee'", TextView.class);
    target.ticketOrder = Utils.findRequiredViewAsType(source, R.id.ticket_order, "field 'ticketOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.orderSn = null;
    target.deliveryAddress = null;
    target.deliveryTime = null;
    target.deliveryFee = null;
    target.ticketOrder = null;
  }
}
