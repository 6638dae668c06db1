/*
 * Wires the buying-order detail screen's views into a BuyingOrderDetailActivity. The constructor
 * looks up each required view under the given root and stores it in the activity's field. For
 * seven clickable views it also installs a debouncing listener that forwards the click to the
 * matching activity method. Each clickable view is kept in a private field so unbind can later
 * detach its listener. The constructor must run after the activity's layout is set, unbind may run
 * only once, and both expect the UI thread.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

/**
 * Holds the activity between construction and unbind; a null target marks the bindings as already
 * cleared.
 */
public class BuyingOrderDetailActivity_ViewBinding implements Unbinder {
  private BuyingOrderDetailActivity target;

  /**
   * Each View field below keeps one clicked view so unbind can remove the listener set on it; they
   * stay non-null until unbind.
   */
  private View view2131296819;

  private View view2131297186;

  private View view2131296457;

  private View view2131296527;

  private View view2131296333;

  private View view2131296511;

  private View view2131296545;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  @UiThread
  public BuyingOrderDetailActivity_ViewBinding(BuyingOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields one after another; a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, so a single absent view stops the whole binding.
   */
  @UiThread
  public BuyingOrderDetailActivity_ViewBinding(final BuyingOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that carry a click method are fetched untyped first, so the same View reference can be
    // cast into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296819 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls back(...) only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'cancelOrderClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelOrderClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coutinue_pay, "field 'coutinuePay' and method 'coutinuePayClick'");
    target.coutinuePay = Utils.castView(view, R.id.coutinue_pay, "field 'coutinuePay'", TextView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coutinuePayClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refund, "field 'applyRefund' and method 'applyRefundClick'");
    target.applyRefund = Utils.castView(view, R.id.apply_refund, "field 'applyRefund'", TextView.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.applyRefundClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_service, "field 'confirmService' and method 'confirmServiceClick'");
    target.confirmService = Utils.castView(view, R.id.confirm_service, "field 'confirmService'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmServiceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_order, "field 'deleteOrder' and method 'deleteOrderClick'");
    target.deleteOrder = Utils.castView(view, R.id.delete_order, "field 'deleteOrder'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteOrderClick(clicked);
      }
    });
    // Display-only views are looked up with their type in one step and get no listener.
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
    // The delivery mobile number is the only clickable view bound after the display fields; its
    // view is kept in view2131297186 for unbind.
    view = Utils.findRequiredView(source, R.id.order_delivery_mobile, "field 'orderDeliveryMobile' and method 'orderDeliveryMobileClick'");
    target.orderDeliveryMobile = Utils.castView(view, R.id.order_delivery_mobile, "field 'orderDeliveryMobile'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.orderDeliveryMobileClick(clicked);
      }
    });
    target.orderDeliveryDatetime = Utils.findRequiredViewAsType(source, R.id.order_delivery_datetime, "field 'orderDeliveryDatetime'", TextView.class);
    target.orderDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.order_delivery_info, "field 'orderDeliveryInfo'", CardView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPaytime = Utils.findRequiredViewAsType(source, R.id.order_paytime, "field 'orderPaytime'", TextView.class);
    target.orderPayway = Utils.findRequiredViewAsType(source, R.id.order_payway, "field 'orderPayway'", TextView.class);
  }

  /**
   * Clears the activity's view fields so it no longer holds the view tree, then detaches the
   * listeners; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyingOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a repeated call fails at the check above even if
    // the steps below were interrupted.
    this.target = null;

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

    // Listeners are removed because each anonymous listener captures the activity; leaving them
    // would keep the activity reachable from its views.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}
