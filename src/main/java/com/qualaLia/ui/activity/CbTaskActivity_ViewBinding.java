/*
 * Binds CbTaskActivity's views from a source view. The constructor looks up each required view by
 * id, stores the typed ones in the activity's fields, and routes clicks on six views to
 * target.onViewClicked through debouncing listeners. unbind reverses this: it clears the stored
 * fields, detaches every click listener and drops the held views. A second unbind throws because
 * target is already null. The constructor must run before unbind, since unbind dereferences the
 * view fields the constructor set.
 */
package com.qualaLia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class CbTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private CbTaskActivity target;
  /**
   * Each view field holds a clickable view so that unbind can later detach its listener.
   */
  private View viewBtnBack;
  private View viewTvEndTime;
  private View viewTvStartTime;
  /**
   * tv_mode and btn_release are only clicked and never stored on the activity, so these fields are
   * their only reference here.
   */
  private View viewTvMode;
  private View viewTvAddress;
  private View viewBtnRelease;

  public CbTaskActivity_ViewBinding(final CbTaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from source or the view is of another class.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", android.widget.EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", android.widget.EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", android.widget.EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", android.widget.EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", android.widget.EditText.class);
    target.snplAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_add_photos, "field 'snplAddPhotos'", cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", android.widget.EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", android.widget.EditText.class);
    // The view is first found as a plain View, so one instance serves both the btn_name field and
    // the click listener; castView then checks that it is a TextView.
    viewBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    target.btn_name = Utils.castView(viewBtnBack, R.id.btn_back, "field 'btn_name'", android.widget.TextView.class);
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap normally reaches
    // onViewClicked once.
    viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvEndTime = Utils.findRequiredView(source, R.id.tv_end_time, "method 'onViewClicked'");
    target.tvEndTime = Utils.castView(viewTvEndTime, R.id.tv_end_time, "field 'tvEndTime'", android.widget.TextView.class);
    viewTvEndTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvStartTime = Utils.findRequiredView(source, R.id.tv_start_time, "method 'onViewClicked'");
    target.tvStartTime = Utils.castView(viewTvStartTime, R.id.tv_start_time, "field 'tvStartTime'", android.widget.TextView.class);
    viewTvStartTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // There is no castView here because the activity keeps no field for this view, only its click.
    viewTvMode = Utils.findRequiredView(source, R.id.tv_mode, "method 'onViewClicked'");
    viewTvMode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvAddress = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    target.tvAddress = Utils.castView(viewTvAddress, R.id.tv_address, "field 'tvAddress'", android.widget.TextView.class);
    viewTvAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button is also bound for its click alone, with no activity field.
    viewBtnRelease = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    viewBtnRelease.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CbTaskActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.etName = null;
    target.etLinkman = null;
    target.etPhone = null;
    target.etPrice = null;
    target.etContent = null;
    target.snplAddPhotos = null;
    target.tvTitle = null;
    target.etDays = null;
    target.etAddress = null;
    target.btn_name = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.tvAddress = null;
    // Each listener is removed before its view is dropped, leaving no path from the view back to
    // the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvMode.setOnClickListener(null);
    viewTvMode = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
  }
}
