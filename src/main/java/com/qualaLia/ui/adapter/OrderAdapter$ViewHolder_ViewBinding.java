/*
 * Connects the fields of OrderAdapter.ViewHolder to the views of one inflated order row and later
 * releases them. The constructor fills every field by looking up its id in the row, and unbind
 * clears them again. The holder stays in target between the two calls, and unbind may run only
 * once.
 */
package com.qualaLia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to the given class. The quoted field name
   * goes into the exception ButterKnife raises when the view is missing or of another type, so a
   * row layout lacking any of these ids fails here rather than later in getView.
   */
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTradingStatus = Utils.findRequiredViewAsType(source, R.id.tv_trading_status, "field 'tvTradingStatus'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_address, "field 'tvTaskAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_handle_1 = Utils.findRequiredViewAsType(source, R.id.tv_handle_1, "field 'tv_handle_1'", TextView.class);
    target.tv_handle_2 = Utils.findRequiredViewAsType(source, R.id.tv_handle_2, "field 'tv_handle_2'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_handle_3 = Utils.findRequiredViewAsType(source, R.id.tv_handle_3, "field 'tv_handle_3'", TextView.class);
    target.tv_handle_4 = Utils.findRequiredViewAsType(source, R.id.tv_handle_4, "field 'tv_handle_4'", TextView.class);
    target.tv_handle_5 = Utils.findRequiredViewAsType(source, R.id.tv_handle_5, "field 'tv_handle_5'", TextView.class);
    target.tv_handle_6 = Utils.findRequiredViewAsType(source, R.id.tv_handle_6, "field 'tv_handle_6'", TextView.class);
    target.tv_handle_7 = Utils.findRequiredViewAsType(source, R.id.tv_handle_7, "field 'tv_handle_7'", TextView.class);
    target.tv_handle_8 = Utils.findRequiredViewAsType(source, R.id.tv_handle_8, "field 'tv_handle_8'", TextView.class);
    target.tv_handle_9 = Utils.findRequiredViewAsType(source, R.id.tv_handle_9, "field 'tv_handle_9'", TextView.class);
    target.tvHandle10 = Utils.findRequiredViewAsType(source, R.id.tv_handle_10, "field 'tvHandle10'", TextView.class);
    target.tvHandle11 = Utils.findRequiredViewAsType(source, R.id.tv_handle_11, "field 'tvHandle11'", TextView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the local copy taken above is what the field resets below act on.
    this.target = null;

    target.tvOrderNo = null;
    target.tvTradingStatus = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvTaskAddress = null;
    target.tvPrice = null;
    target.tv_handle_1 = null;
    target.tv_handle_2 = null;
    target.tv_number = null;
    target.tv_handle_3 = null;
    target.tv_handle_4 = null;
    target.tv_handle_5 = null;
    target.tv_handle_6 = null;
    target.tv_handle_7 = null;
    target.tv_handle_8 = null;
    target.tv_handle_9 = null;
    target.tvHandle10 = null;
    target.tvHandle11 = null;
    target.ll_order = null;
  }
}
