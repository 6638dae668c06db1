/*
 * Looks up the merchant name text and the nested RecyclerView of one merchant row by id, and
 * stores them in a BuyingOrderMerchantListAdapter.Holder. Both views are required: a missing id or
 * a wrong view type makes the constructor throw.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class BuyingOrderMerchantListAdapter$Holder_ViewBinding implements Unbinder {
  private BuyingOrderMerchantListAdapter.Holder target;

  @UiThread
  public BuyingOrderMerchantListAdapter$Holder_ViewBinding(
      BuyingOrderMerchantListAdapter.Holder target, View source) {
    this.target = target;

    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyingOrderMerchantListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind sees null and throws
    // IllegalStateException.
    this.target = null;

    target.merchantName = null;
    target.recyclerView = null;
  }
}
