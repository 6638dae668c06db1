/*
 * ButterKnife binding that fills the four TextView fields of a TjIncomeAdapter row holder from its
 * item view, and clears them again on unbind.
 */
package com.qualaLia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class TjIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjIncomeAdapter.ViewHolder target;

  public TjIncomeAdapter$ViewHolder_ViewBinding(TjIncomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so the row layout must
    // contain all four views.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TjIncomeAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvDate = null;
    target.tvPlus = null;
    target.tvMoney = null;
  }
}
