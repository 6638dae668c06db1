/*
 * Connects InspectionZxgOrderActivity's fields and click handlers to views found by id under a
 * root view, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as that root. Each required lookup throws if its id is absent, so the layout must contain every
 * one. The protocol link, back button and sign-up button each forward to onViewClicked through a
 * DebouncingOnClickListener. They are also kept in fields so unbind can remove their listeners.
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

public class InspectionZxgOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private InspectionZxgOrderActivity target;

  /**
   * Kept only for unbind. The back and sign-up views have no field on the activity, so these are
   * the only references to them.
   */
  private View workProtocolView;

  private View backView;

  private View signUpView;

  public InspectionZxgOrderActivity_ViewBinding(InspectionZxgOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionZxgOrderActivity_ViewBinding(final InspectionZxgOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title uses the imported io.rong.imkit.R. The other ids are qualified, mostly with
    // com.qualaLia.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rightBottom = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.right_bottom, "field 'rightBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ll_select_address = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_select_address, "field 'll_select_address'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.link_man = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_linkman, "field 'link_man'", TextView.class);
    target.tv_link_photo = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_link_photo, "field 'tv_link_photo'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.cbAuth = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.cb_auth, "field 'cbAuth'", CheckBox.class);
    // The protocol link is bound twice: once as the tvWorkProtocol field through castView, and
    // once as a click target.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol' and method 'onViewClicked'");
    target.tvWorkProtocol = Utils.castView(view, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol'", TextView.class);
    workProtocolView = view;
    // Debouncing ignores further clicks until the main thread has handled this one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back's id comes from me.nereo.multi_image_selector.R; it gets a click handler but no
    // field.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sign_up, "method 'onViewClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionZxgOrderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
    target.tvNameTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.rightBottom = null;
    target.etName = null;
    target.etPhone = null;
    target.ll_select_address = null;
    target.ll_address = null;
    target.link_man = null;
    target.tv_link_photo = null;
    target.tv_detail_address = null;
    target.cbAuth = null;
    target.tvWorkProtocol = null;

    // Removing the listeners stops the views from calling back into the released activity.
    workProtocolView.setOnClickListener(null);
    workProtocolView = null;
    backView.setOnClickListener(null);
    backView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
