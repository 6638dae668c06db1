/*
 * Connects BindBankCardActivity's annotated fields to views under a given root and routes the back
 * and bind clicks to onViewClicked. The one-argument constructor uses the window decor view as
 * that root. unbind reverses the work: it clears every field and both click listeners, and a
 * second call throws because target is already null.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.ui.views.MySpinner;

import me.nereo.multi_image_selector.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  private View view7f0a00c8;

  private View view7f0a00ac;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Passes the decor view as the root, so the content view must already be set, as onLCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    view7f0a00ac = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_openBank, "field 'etOpenBank'", EditText.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_bankCardNo, "field 'etBankCardNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
    target.btBind = Utils.castView(view, com.qualaLia.R.id.bt_bind, "field 'btBind'", Button.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spClassify = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_classify, "field 'spClassify'", MySpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.etOpenBank = null;
    target.etBankCardNo = null;
    target.etName = null;
    target.etMobile = null;
    target.btBind = null;
    target.spClassify = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
  }
}
