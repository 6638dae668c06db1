/*
 * Binds PlantingCoolieGyOrderActivity's ten view fields and sends clicks on the pay button, the
 * agreement text and the back button to its onViewClicked. Every lookup runs once in the
 * constructor. unbind reverses it by nulling the fields and removing the three listeners.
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

public class PlantingCoolieGyOrderActivity_ViewBinding implements Unbinder {
  private PlantingCoolieGyOrderActivity target;

  private View btnHirePaymentView;
  private View tvWorkProtocolView;
  private View btnBackView;

  /**
   * Searches from the decor view, so any view in the window can match.
   */
  public PlantingCoolieGyOrderActivity_ViewBinding(PlantingCoolieGyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantingCoolieGyOrderActivity_ViewBinding(final PlantingCoolieGyOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported R class, while the other ids name com.qualaLia.R
    // explicitly.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    // The pay button is both a field and a click target. It is fetched untyped, kept for unbind,
    // and then cast to Button; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_hire_payment, "field 'btnHirePayment' and method 'onViewClicked'");
    target.btnHirePayment = Utils.castView(view, com.qualaLia.R.id.btn_hire_payment, "field 'btnHirePayment'", Button.class);
    btnHirePaymentView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled after handling one,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement checkbox is only read by the activity, so it gets a field but no listener.
    target.cbAuth = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.cb_auth, "field 'cbAuth'", CheckBox.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol' and method 'onViewClicked'");
    target.tvWorkProtocol = Utils.castView(view, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol'", TextView.class);
    tvWorkProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is matched by an id from the multi-image-selector library. It has no field, only a
    // listener.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlantingCoolieGyOrderActivity target = this.target;
    // target is nulled before anything is cleared, so a repeat unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    btnHirePaymentView.setOnClickListener(null);
    btnHirePaymentView = null;
    tvWorkProtocolView.setOnClickListener(null);
    tvWorkProtocolView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
