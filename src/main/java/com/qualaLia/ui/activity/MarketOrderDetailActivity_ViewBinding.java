/*
 * Looks up the views of a MarketOrderDetailActivity layout by id, stores them in the activity's
 * fields, and routes clicks on the back icon to the activity's back method and clicks on the
 * delivery mobile text to orderDeliveryMobileClick. The constructor does every lookup at once, and
 * any id missing from the view tree makes construction fail with a message naming the field.
 * Besides the target, the binding keeps the two clickable views so that unbind, which may run only
 * once, can null every field and then detach both listeners.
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

@SuppressWarnings("all")
public class MarketOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private MarketOrderDetailActivity target;

  /**
   * Back icon kept here as well as in target.ivBack, because unbind nulls the activity field
   * before it detaches this view's listener.
   */
  private View ivBackView;

  /**
   * Same role as ivBackView, for the delivery mobile text.
   */
  private View orderDeliveryMobileView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MarketOrderDetailActivity_ViewBinding(MarketOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. The final target is captured by the click listeners created
   * below.
   */
  public MarketOrderDetailActivity_ViewBinding(final MarketOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when R.id.iv_back is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    // castView fails with a message naming the field if the found view is not an ImageView,
    // instead of a bare ClassCastException later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a fast double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The views from here down to order_delivery are only looked up and typed; none gets a
    // listener in this binding.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    target.coutinuePay = Utils.findRequiredViewAsType(source, R.id.coutinue_pay, "field 'coutinuePay'", TextView.class);
    target.applyRefund = Utils.findRequiredViewAsType(source, R.id.apply_refund, "field 'applyRefund'", TextView.class);
    target.confirmService = Utils.findRequiredViewAsType(source, R.id.confirm_service, "field 'confirmService'", TextView.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'deleteOrder'", TextView.class);
    target.orderLocation = Utils.findRequiredViewAsType(source, R.id.orderLocation, "field 'orderLocation'", TextView.class);
    target.orderUser = Utils.findRequiredViewAsType(source, R.id.orderUser, "field 'orderUser'", TextView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'marketName'", TextView.class);
    target.marketDistance = Utils.findRequiredViewAsType(source, R.id.market_distance, "field 'marketDistance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.productTotal = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'productTotal'", TextView.class);
    target.productFreight = Utils.findRequiredViewAsType(source, R.id.product_freight, "field 'productFreight'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.orderDelivery = Utils.findRequiredViewAsType(source, R.id.order_delivery, "field 'orderDelivery'", TextView.class);
    // Like iv_back, this view is both stored and clickable, so its raw view is also kept for
    // unbind.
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
    MarketOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding. A field added to
    // the constructor needs a matching line here.
    target.ivBack = null;
    target.orderStatus = null;
    target.cancelOrder = null;
    target.coutinuePay = null;
    target.applyRefund = null;
    target.confirmService = null;
    target.deleteOrder = null;
    target.orderLocation = null;
    target.orderUser = null;
    target.marketName = null;
    target.marketDistance = null;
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

    // Each listener captured target, so removing it drops that reference from the view. These
    // calls rely on the kept views, because the activity fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    orderDeliveryMobileView.setOnClickListener(null);
    orderDeliveryMobileView = null;
  }
}
