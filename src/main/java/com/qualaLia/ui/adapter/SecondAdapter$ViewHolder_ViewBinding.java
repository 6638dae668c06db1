/*
 * Binds and releases the six views of a question-and-answer row holder. The constructor assigns
 * each field from a required lookup in the source view. unbind nulls them all, and it works only
 * once; a second call throws.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class SecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a repeated call.
   */
  private SecondAdapter.ViewHolder target;

  @UiThread
  public SecondAdapter$ViewHolder_ViewBinding(SecondAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw right away if the inflated layout lacks an id or holds a view of
    // another type.
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    target.rlAsk = Utils.findRequiredViewAsType(source, R.id.rl_ask, "field 'rlAsk'", RelativeLayout.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw instead of nulling fields again.
    this.target = null;

    target.tvAsk = null;
    target.ivAsk = null;
    target.rlAsk = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
    target.rlAnswer = null;
  }
}
