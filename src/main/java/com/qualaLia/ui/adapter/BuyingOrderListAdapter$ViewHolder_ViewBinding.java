/*
 * Binds the twenty views of one order row to the fields of BuyingOrderListAdapter.ViewHolder, and
 * later clears them again. The constructor looks up each view by its id under source and casts it
 * to the field's type. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another type, so the row layout must hold every one of these ids. unbind is the only way to undo
 * this: it drops the holder reference first and then nulls every field, and a second call throws
 * IllegalStateException.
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

public class BuyingOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BuyingOrderListAdapter.ViewHolder target;

  /**
   * This must run on the UI thread, as annotated. source is the row's root view, and the quoted
   * description strings only appear in the error thrown for a missing or mistyped view.
   */
  @UiThread
  public BuyingOrderListAdapter$ViewHolder_ViewBinding(BuyingOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.market_name = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'market_name'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    // Each of the three product slots has a container, an image and a name. The adapter toggles
    // the container's visibility and fills the other two.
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
    target.cancel_order = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancel_order'", TextView.class);
    target.coutinue_pay = Utils.findRequiredViewAsType(source, R.id.coutinue_pay, "field 'coutinue_pay'", TextView.class);
    target.apply_refund = Utils.findRequiredViewAsType(source, R.id.apply_refund, "field 'apply_refund'", TextView.class);
    target.confirm_service = Utils.findRequiredViewAsType(source, R.id.confirm_service, "field 'confirm_service'", TextView.class);
    target.delete_order = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'delete_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and cleared before any view field is nulled. A second call
    // therefore sees null and throws, instead of working on a holder that is already cleared.
    BuyingOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are all null. Binding the same holder again needs a new
    // instance of this class.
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
    target.cancel_order = null;
    target.coutinue_pay = null;
    target.apply_refund = null;
    target.confirm_service = null;
    target.delete_order = null;
  }
}
