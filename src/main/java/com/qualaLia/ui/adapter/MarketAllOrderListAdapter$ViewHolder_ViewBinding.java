/*
 * Connects each view field of an order-list row holder to the view with the matching resource id
 * inside the row, and later releases those references. The constructor looks up every field once
 * against the given source view. unbind clears them all and can succeed only once per instance,
 * since it drops the target reference first and checks it on entry.
 */
package com.qualaLia.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MarketAllOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is also how a repeated unbind
   * is detected.
   */
  private MarketAllOrderListAdapter.ViewHolder target;

  public MarketAllOrderListAdapter$ViewHolder_ViewBinding(MarketAllOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the found view cannot be
    // cast to the given class; the quoted field name is used only in that error message.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.market_name = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'market_name'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    // Each product slot is a container plus its image and name; the adapter shows or hides only
    // the container.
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
  public void unbind() {
    MarketAllOrderListAdapter.ViewHolder target = this.target;
    // A second call is rejected instead of ignored, so each binding object is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected even if the holder object itself is kept.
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
