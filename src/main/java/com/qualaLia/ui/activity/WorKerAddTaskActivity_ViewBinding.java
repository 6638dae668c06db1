/*
 * Binds the task activity's fields and click handlers to the views in its layout. The constructor
 * looks up each required view in a source view, assigns it to the matching field and, for six
 * views, sets a debounced click listener that calls onViewClicked. The views with listeners are
 * also kept here so that unbind can detach them after clearing every bound field. After unbind,
 * the instance cannot be used again.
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

public class WorKerAddTaskActivity_ViewBinding implements Unbinder {
  private WorKerAddTaskActivity target;

  /**
   * Views that were given click listeners, kept so that unbind can remove those listeners.
   */
  private View view2131755488;

  private View view2131755269;

  private View view2131755453;

  private View view2131755590;

  private View view2131755593;

  private View view2131755591;

  public WorKerAddTaskActivity_ViewBinding(WorKerAddTaskActivity target) {
    // Uses the window's decor view as the source, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WorKerAddTaskActivity_ViewBinding(final WorKerAddTaskActivity target, View source) {
    this.target = target;

    View view;
    // The title id is resolved through io.rong.imkit.R, while the other ids use com.qualaLia.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws, naming the field, if the id is not in the layout.
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    // These views get both a field and a click listener: first a plain lookup, then a cast to
    // TextView.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131755488 = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled on the main thread,
    // so a quick double tap runs onViewClicked only once.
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
    view2131755590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button id comes from another module's R class. It gets only a listener and has no
    // field.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button leads through onViewClicked to onSumbit.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewClicked'");
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mode switch restarts the activity in mode 2.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorKerAddTaskActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views from its layout after
    // unbinding.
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

    // Each listener is detached before its reference is dropped.
    view2131755488.setOnClickListener(null);
    view2131755488 = null;
    view2131755590.setOnClickListener(null);
    view2131755590 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
  }
}
