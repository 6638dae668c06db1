/*
 * Connects SellingOrderDetailActivity's view fields to views found by resource ID under a root
 * view. It also routes taps on the back icon to the activity's back method and taps on the
 * delivery mobile text to orderDeliveryMobileClick. The constructor must run after the activity's
 * layout is in place, because every lookup here is required and fails when its ID is absent.
 * unbind reverses the work exactly once: it nulls the activity's fields and detaches both click
 * listeners.
 */
package com.qualaLia.ui.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class SellingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SellingOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon; the activity's own
   * ivBack field is cleared separately.
   */
  private View ivBackView;

  /**
   * Same role as ivBackView, for the delivery mobile text view.
   */
  private View orderDeliveryMobileView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public SellingOrderDetailActivity_ViewBinding(SellingOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellingOrderDetailActivity_ViewBinding(final SellingOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing, and the description string names the field
    // and method in that error. castView then checks that the view really is an ImageView before
    // it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after an accepted click, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderLocation = Utils.findRequiredViewAsType(source, R.id.orderLocation, "field 'orderLocation'", TextView.class);
    target.orderUser = Utils.findRequiredViewAsType(source, R.id.orderUser, "field 'orderUser'", TextView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'marketName'", TextView.class);
    target.marketDistance = Utils.findRequiredViewAsType(source, R.id.market_distance, "field 'marketDistance'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.productTotal = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'productTotal'", TextView.class);
    target.productFreight = Utils.findRequiredViewAsType(source, R.id.product_freight, "field 'productFreight'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.orderDelivery = Utils.findRequiredViewAsType(source, R.id.order_delivery, "field 'orderDelivery'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.order_delivery_mobile, "field 'orderDeliveryMobile' and method 'orderDeliveryMobileClick'");
    target.orderDeliveryMobile = Utils.castView(view, R.id.order_delivery_mobile, "field 'orderDeliveryMobile'", TextView.class);
    orderDeliveryMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDeliveryMobileClick(p0);
      }
    });
    target.orderDeliveryDatetime = Utils.findRequiredViewAsType(source, R.id.order_delivery_datetime, "field 'orderDeliveryDatetime'", TextView.class);
    target.orderDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.order_delivery_info, "field 'orderDeliveryInfo'", CardView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPaytime = Utils.findRequiredViewAsType(source, R.id.order_paytime, "field 'orderPaytime'", TextView.class);
    target.orderPayway = Utils.findRequiredViewAsType(source, R.id.order_payway, "field 'orderPayway'", TextView.class);
  }

  @Override
  public void unbind() {
    SellingOrderDetailActivity target = this.target;
    // The target is cleared before the fields, which makes unbind single-use: a repeat call throws
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.orderStatus = null;
    target.orderLocation = null;
    target.orderUser = null;
    target.marketName = null;
    target.marketDistance = null;
    target.merchantName = null;
    target.recyclerView = null;
    target.item = null;
    target.productTotal = null;
    target.productFreight = null;
    target.totalAmount = null;
    target.orderDelivery = null;
    target.orderDeliveryMobile = null;
    target.orderDeliveryDatetime = null;
    target.orderDeliveryInfo = null;
    target.orderNo = null;
    target.orderTime = null;
    target.orderPaytime = null;
    target.orderPayway = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    orderDeliveryMobileView.setOnClickListener(null);
    orderDeliveryMobileView = null;
  }
}
