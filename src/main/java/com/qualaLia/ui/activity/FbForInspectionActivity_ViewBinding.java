/*
 * Wires the task activity to its layout, in the style of a ButterKnife-generated binder. The
 * constructor finds each required view in source, casts it to its field type and stores it on the
 * target. It also gives five views a debouncing click listener that forwards to
 * target.onViewClicked. unbind reverses this by clearing the target's fields and removing the
 * listeners, and it throws if the bindings were already cleared. The view ids are read from three
 * different R classes, so each id must exist in the resources the activity inflates.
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
 * One instance belongs to one target until unbind releases it.
 */
public class FbForInspectionActivity_ViewBinding implements Unbinder {
  private FbForInspectionActivity target;

  /**
   * These clicked views are kept only so that unbind can remove their listeners.
   */
  private View tvStartTimeView;
  private View tvAddressView;
  private View tvEndTimeView;
  private View btnBackView;
  private View btnReleaseView;

  /**
   * Binds against the window's decor view, so it must run after setContentView, or the lookups
   * will not find the views.
   */
  public FbForInspectionActivity_ViewBinding(FbForInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FbForInspectionActivity_ViewBinding(final FbForInspectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    // Views that need both a field and a click handler are found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;

      // The debouncing listener drops rapid repeat taps, which keeps one quick double tap from
      // starting onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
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
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    // The back and release buttons get listeners but no fields on the target.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FbForInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails before anything else is touched.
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

      // Listeners are removed before the references are dropped, so the views no longer call back
      // into the activity.
      tvStartTimeView.setOnClickListener(null);

      tvStartTimeView = null;

      tvAddressView.setOnClickListener(null);

      tvAddressView = null;

      tvEndTimeView.setOnClickListener(null);

      tvEndTimeView = null;

      btnBackView.setOnClickListener(null);

      btnBackView = null;

      btnReleaseView.setOnClickListener(null);

      btnReleaseView = null;

  }
}
