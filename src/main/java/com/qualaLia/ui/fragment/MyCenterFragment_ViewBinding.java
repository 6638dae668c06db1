/*
 * Assigns the six TextViews the fragment declares with BindView when ButterKnife binds it, and
 * sets them back to null on unbind. The avatar view is not among them, because the fragment finds
 * it itself.
 */
package com.qualaLia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MyCenterFragment_ViewBinding implements Unbinder {
  private MyCenterFragment target;

  @UiThread
  public MyCenterFragment_ViewBinding(MyCenterFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail, with the field named in the
    // message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.btn_my_chart = Utils.findRequiredViewAsType(source, R.id.btn_my_chart, "field 'btn_my_chart'", TextView.class);
    target.btnShdz = Utils.findRequiredViewAsType(source, R.id.btn_shdz, "field 'btnShdz'", TextView.class);
    target.btnMyYhk = Utils.findRequiredViewAsType(source, R.id.btn_my_yhk, "field 'btnMyYhk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.userName = null;
    target.tvLevel = null;
    target.tvTotal = null;
    target.btn_my_chart = null;
    target.btnShdz = null;
    target.btnMyYhk = null;
  }
}
