/*
 * Wires the activity's view fields and click handling to a layout, following ButterKnife's binding
 * contract. The constructor finds each required view by id, casts it and stores it on the target.
 * It also gives five clickable views a debouncing listener that forwards to onViewClicked. Those
 * five views are kept so unbind can detach their listeners and null every target field. A second
 * unbind throws.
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

public class FbSeekEmploymentActivity_ViewBinding implements Unbinder {

  private FbSeekEmploymentActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View startTimeView;
  private View addressView;
  private View endTimeView;
  private View backView;
  private View releaseView;

  public FbSeekEmploymentActivity_ViewBinding(FbSeekEmploymentActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FbSeekEmploymentActivity_ViewBinding(final FbSeekEmploymentActivity target,
      View source) {
    this.target = target;

    // ButterKnife's lookup throws when the id is missing or the view has another type, so every
    // field bound here must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    // Views that are both fields and click targets are found once, then cast, so one lookup serves
    // the field and the listener.
    View view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the first one.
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
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a listener, no field on the activity.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FbSeekEmploymentActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching cleared views.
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

    // Removing listeners drops their references to the activity along with the view fields.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
