/*
 * Finds each form view by id in the given root, casts it and stores it in the matching activity
 * field; a missing or wrongly typed view fails with the quoted field description. Six clickable
 * views send their clicks through debouncing listeners to onViewClicked, which switches on the
 * clicked view's id. Each clickable view is also kept in its own field so unbind can remove its
 * listener. unbind clears everything once, and a second call throws.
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

public class FbDragonHireCoolieActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the null check there uses it to catch repeated
   * unbinding.
   */
  private FbDragonHireCoolieActivity target;

  /**
   * Clicked views kept only so unbind can detach their listeners; the constructor fills them in
   * the order start time, address, end time, back button, release button and mode.
   */
  private View view2131298219;

  private View view2131297941;

  private View view2131298043;

  private View view2131296381;

  private View view2131296412;

  private View view2131298112;

  public FbDragonHireCoolieActivity_ViewBinding(FbDragonHireCoolieActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FbDragonHireCoolieActivity_ViewBinding(final FbDragonHireCoolieActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298219 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then forwards the view to onViewClicked.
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
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button's id comes from the multi_image_selector R class, which is the same id the
    // activity's switch matches to finish.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button leads to onSumbit through onViewClicked.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FbDragonHireCoolieActivity target = this.target;
    // Copying the target before clearing lets the rest of unbind work on it while later calls see
    // null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the detached views.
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

    // Removes each stored listener before dropping the reference, so the views no longer call into
    // the activity.
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
  }
}
