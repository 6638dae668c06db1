/*
 * Connects the sign-up screen's fields to the views under a root view and sends clicks on the
 * agreement link, the back button and the sign-up button to onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong type throws during binding. unbind reverses the
 * fields and listeners and refuses a second call.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class DragonHireCoolieZxgOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats null as already unbound.
   */
  private DragonHireCoolieZxgOrderActivity target;

  private View tvWorkProtocolView;

  private View btnBackView;

  /**
   * The sign-up button has no field in the activity, so this reference exists only to remove its
   * listener later.
   */
  private View btnSignUpView;

  /**
   * Uses the decor view as root, so this constructor must run after setContentView.
   */
  public DragonHireCoolieZxgOrderActivity_ViewBinding(DragonHireCoolieZxgOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DragonHireCoolieZxgOrderActivity_ViewBinding(
      final DragonHireCoolieZxgOrderActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from the imported R class; the remaining ids come from com.qualaLia.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // Required lookup: the layout must contain right_bottom as a LinearLayout, or binding throws.
    target.rightBottom = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.right_bottom, "field 'rightBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cbAuth = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.cb_auth, "field 'cbAuth'", CheckBox.class);
    // One lookup fills the field and also carries the click listener, and the message names both
    // uses.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol' and method 'onViewClicked'");
    target.tvWorkProtocol = Utils.castView(view, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol'", TextView.class);
    tvWorkProtocolView = view;
    // Debouncing drops taps that come before the main thread re-enables clicks, which keeps a
    // double tap from opening two agreement pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity switch compares against com.qualaLia.R.id.btn_back, so this id must be the same
    // value or back taps do nothing.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is wired for btn_sign_up; no activity field receives it.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sign_up, "method 'onViewClicked'");
    btnSignUpView = view;
    // The same debouncing keeps a rapid double tap from starting two applications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DragonHireCoolieZxgOrderActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity drops its view references.
    target.tvTitle = null;
    target.imageView = null;
    target.tvNameTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.rightBottom = null;
    target.etName = null;
    target.etPhone = null;
    target.cbAuth = null;
    target.tvWorkProtocol = null;

    // Listeners are detached before the references are dropped, so the views stop calling
    // onViewClicked.
    tvWorkProtocolView.setOnClickListener(null);
    tvWorkProtocolView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
