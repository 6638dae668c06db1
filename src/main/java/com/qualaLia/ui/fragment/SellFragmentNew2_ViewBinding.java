/*
 * Finds the required refresh layout in the supplied root view and stores it in the fragment's
 * refreshlayout field, holding the fragment until unbind clears both; unbind may run only once per
 * binding.
 */
package com.qualaLia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

public class SellFragmentNew2_ViewBinding implements Unbinder {
  private SellFragmentNew2 target;

  public SellFragmentNew2_ViewBinding(SellFragmentNew2 target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", LHRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SellFragmentNew2 target = this.target;
    // Clearing the target first makes a second unbind throw, rather than silently nulling fields
    // of a fragment that may already hold a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
  }
}
