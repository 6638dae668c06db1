/*
 * Wires the task-publishing activity's layout to its fields and its click handling. The
 * constructor looks up every view by id and stores the typed views in the activity's fields. It
 * attaches debounced click listeners that all forward to the activity's single
 * onViewClicked(View), which must tell the views apart by id. Views with listeners are also kept
 * in private fields so unbind() can detach them. unbind() must run once, after binding, and it
 * nulls the activity's view fields and removes every listener.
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

public class SJTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private SJTaskActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind() can clear that
   * listener. The back and mode views have no matching field in the activity.
   */
  private View startTimeClickView;
  private View addressClickView;
  private View endTimeClickView;
  private View releaseClickView;
  private View backClickView;
  private View modeClickView;

  public SJTaskActivity_ViewBinding(SJTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SJTaskActivity_ViewBinding(final SJTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // string only describes the binding in that error. The title id is read from io.rong.imkit.R,
    // not from the app's own R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    // Views that are both stored and clickable are found once, cast separately, and also kept in a
    // listener field.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap gives one onViewClicked call.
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
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The release button is stored in the field btn_name and checked only as a TextView, so any
    // TextView subclass in the layout passes the cast.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "field 'btn_name' and method 'onViewClicked'");
    target.btn_name = Utils.castView(view, com.qualaLia.R.id.btn_release, "field 'btn_name'", TextView.class);
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button's id is read from me.nereo.multi_image_selector.R, and only its listener is
    // bound, with no field in the activity.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
    modeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SJTaskActivity target = this.target;
    // The target reference is cleared first, so a repeated unbind() throws here instead of
    // touching fields that are already null.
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

    // Detaching the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    modeClickView.setOnClickListener(null);
    modeClickView = null;
  }
}
