/*
 * Binds DeliveryStatusOrderDetailActivity's widget fields to views found under one root view, and
 * sends taps on four of those views to the activity's handler methods. The constructor looks up
 * each view by resource ID, casts it to the field's type and writes it straight into the activity,
 * so the activity must not read those fields before binding has run. The four clickable views are
 * also kept here, because unbind needs them to detach their listeners. unbind may run once: it
 * clears the activity's fields and the listeners, and a second call throws.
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

public class DeliveryStatusOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DeliveryStatusOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View view2131296819;

  private View view2131297186;

  private View view2131297221;

  private View view2131297759;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found by ID.
   */
  public DeliveryStatusOrderDetailActivity_ViewBinding(DeliveryStatusOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryStatusOrderDetailActivity_ViewBinding(final DeliveryStatusOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this ID, and its error message uses
    // the description string, so a missing view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296819 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it. DebouncingOnClickListener drops further taps until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call; a view of the wrong type
    // makes the cast throw rather than leave a bad field.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.order_delivery_mobile, "field 'orderDeliveryMobile' and method 'orderDeliveryMobileClick'");
    target.orderDeliveryMobile = Utils.castView(view, R.id.order_delivery_mobile, "field 'orderDeliveryMobile'", TextView.class);
    view2131297186 = view;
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
    // The pickup and served views are wired like the back button: each is stored for unbind and
    // then given a debounced listener that forwards to the activity.
    view = Utils.findRequiredView(source, R.id.pickup_order, "field 'pickupOrder' and method 'pickupOrderClick'");
    target.pickupOrder = Utils.castView(view, R.id.pickup_order, "field 'pickupOrder'", TextView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickupOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.served_order, "field 'servedOrder' and method 'servedOrderClick'");
    target.servedOrder = Utils.castView(view, R.id.served_order, "field 'servedOrder'", TextView.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servedOrderClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second call finds null and throws
    // instead of clearing an activity that is already cleared.
    DeliveryStatusOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its own code must not use them past this
    // point.
    target.ivBack = null;
    target.orderStatus = null;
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
    target.pickupOrder = null;
    target.servedOrder = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener holds. These views are non-null here because the constructor assigned all four.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
  }
}
