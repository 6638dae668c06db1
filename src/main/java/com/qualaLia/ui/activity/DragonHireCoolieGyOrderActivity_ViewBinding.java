/*
 * Connects the hiring order screen's fields to the views under a root view and routes clicks on
 * the hire button, the agreement link and the back button to onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong type throws while binding. unbind undoes both
 * the field assignments and the listeners and may run only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class DragonHireCoolieGyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are cleared.
   */
  private DragonHireCoolieGyOrderActivity target;

  /**
   * The three click-bound views are kept only so unbind can detach their listeners.
   */
  private View btnHirePaymentView;

  private View tvWorkProtocolView;

  private View btnBackView;

  /**
   * Binds against the window's decor view, so this constructor only finds the views after
   * setContentView has run.
   */
  public DragonHireCoolieGyOrderActivity_ViewBinding(DragonHireCoolieGyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DragonHireCoolieGyOrderActivity_ViewBinding(final DragonHireCoolieGyOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the imported R class, while the other ids come from
    // com.qualaLia.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click method, and the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_hire_payment, "field 'btnHirePayment' and method 'onViewClicked'");
    target.btnHirePayment = Utils.castView(view, com.qualaLia.R.id.btn_hire_payment, "field 'btnHirePayment'", Button.class);
    btnHirePaymentView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap on the hire button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAuth = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.cb_auth, "field 'cbAuth'", CheckBox.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol' and method 'onViewClicked'");
    target.tvWorkProtocol = Utils.castView(view, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol'", TextView.class);
    tvWorkProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity switches on com.qualaLia.R.id.btn_back, so this id must hold the same value or
    // back taps fall through the switch.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DragonHireCoolieGyOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.tvTitle = null;
    target.imageView = null;
    target.tvNameTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.etName = null;
    target.etPhone = null;
    target.btnHirePayment = null;
    target.cbAuth = null;
    target.tvWorkProtocol = null;

    // Removing listeners stops the views from calling into the activity once it is unbound.
    btnHirePaymentView.setOnClickListener(null);
    btnHirePaymentView = null;
    tvWorkProtocolView.setOnClickListener(null);
    tvWorkProtocolView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
