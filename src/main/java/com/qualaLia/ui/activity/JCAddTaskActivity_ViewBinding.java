/*
 * Connects JCAddTaskActivity's view fields to views found by id under a root view, and sends
 * clicks on six views to its onViewClicked. unbind reverses this by clearing the fields and
 * detaching the listeners. The constructor must run before the activity reads these fields, which
 * is why the activity binds before calling initView.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.rong.imkit.R;

/**
 * Holds the target and the clicked views between construction and unbind.
 */
public class JCAddTaskActivity_ViewBinding implements Unbinder {
  private JCAddTaskActivity target;

  /**
   * These six references are kept only so unbind can detach their click listeners.
   */
  private View tvStartTimeView;
  private View tvAddressView;
  private View tvEndTimeView;
  private View btnReleaseView;
  private View btnBackView;
  private View tvModeView;

  public JCAddTaskActivity_ViewBinding(JCAddTaskActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JCAddTaskActivity_ViewBinding(final JCAddTaskActivity target, View source) {
    this.target = target;

    // This R is io.rong.imkit.R, so tv_title comes from that library; the other ids use
    // com.qualaLia.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap on a date label
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLinkman = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_content, "field 'etContent'", EditText.class);
    target.snplAddPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_photos, "field 'snplAddPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "field 'btn_name' and method 'onViewClicked'");
    // The release button is stored in btn_name, which onLCreate relabels; its click calls onSumbit
    // through onViewClicked.
    target.btn_name = Utils.castView(view, com.qualaLia.R.id.btn_release, "field 'btn_name'", TextView.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button id comes from the multi_image_selector library, matching the case in
    // onViewClicked.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_mode gets only a click listener and no field, because the activity never reads it as a
    // field.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
    tvModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JCAddTaskActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etDays = null;
    target.etPrice = null;
    target.tvStartTime = null;
    target.etLinkman = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etContent = null;
    target.snplAddPhotos = null;
    target.tvAddress = null;
    target.tvEndTime = null;
    target.btn_name = null;

    // Listeners are removed so the views no longer reach the activity through these anonymous
    // classes.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvModeView.setOnClickListener(null);
    tvModeView = null;
  }
}
