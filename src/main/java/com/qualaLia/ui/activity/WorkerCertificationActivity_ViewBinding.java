/*
 * Wires the views of a WorkerCertificationActivity layout into that activity's fields and routes
 * clicks on seven of them to its onViewClicked method, following ButterKnife's Unbinder contract.
 * The constructor looks up each required view by id under a root view and casts it to the field's
 * type. For each clickable view it also keeps the view in a field of this class and attaches a
 * debouncing listener. unbind reverses this and may run only once per binding.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import me.nereo.multi_image_selector.R;

public class WorkerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private WorkerCertificationActivity target;
  /**
   * Each of these seven fields holds one clickable view so unbind can detach its listener later;
   * they stay non-null from construction until unbind.
   */
  private View view2131296381;
  private View view2131297941;
  private View view2131298039;
  private View view2131298204;
  private View view2131296839;
  private View view2131296819;
  private View view2131296428;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * otherwise a required view is missing and the lookup throws.
   */
  public WorkerCertificationActivity_ViewBinding(WorkerCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerCertificationActivity_ViewBinding(final WorkerCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field and method in that error. This id comes from the me.nereo.multi_image_selector R
    // class, and tv_title below comes from the io.rong.imkit R class.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener. DebouncingOnClickListener drops a click that arrives before the
    // main thread has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field reference get no listener and no entry among the view fields,
    // so unbind only nulls them on the activity.
    target.edittextName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_name, "field 'edittextName'", EditText.class);
    target.edittextCsertifycardNum = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_csertifycard_num, "field 'edittextCsertifycardNum'", EditText.class);
    target.edittextPhonenumber = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_phonenumber, "field 'edittextPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, com.qualaLia.R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edittextValidCode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_valid_code, "field 'edittextValidCode'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'etAddress'", EditText.class);
    target.etField = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_field, "field 'etField'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, com.qualaLia.R.id.iv_front, "field 'ivFront'", ImageView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativelayoutFront = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.relativelayout_front, "field 'relativelayoutFront'", RelativeLayout.class);
    target.snplMomentAddPhotosFront = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_front, "field 'snplMomentAddPhotosFront'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.qualaLia.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativelayoutBack = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.relativelayout_back, "field 'relativelayoutBack'", RelativeLayout.class);
    target.snplMomentAddPhotosBack = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_back, "field 'snplMomentAddPhotosBack'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sumbit, "field 'btnSumbit' and method 'onViewClicked'");
    target.btnSumbit = Utils.castView(view, com.qualaLia.R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners so the views no longer reach the
   * activity through this binding.
   */
  @Override
  public void unbind() {
    WorkerCertificationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this binding is marked as released from this point on.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.edittextName = null;
    target.edittextCsertifycardNum = null;
    target.edittextPhonenumber = null;
    target.tvSendCode = null;
    target.edittextValidCode = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.etField = null;
    target.ivFront = null;
    target.relativelayoutFront = null;
    target.snplMomentAddPhotosFront = null;
    target.ivBack = null;
    target.relativelayoutBack = null;
    target.snplMomentAddPhotosBack = null;
    target.btnSumbit = null;

    // The listeners are cleared through the stored view fields rather than through the activity
    // fields, which were just set to null. The order matches the clickable views as they were
    // bound.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
