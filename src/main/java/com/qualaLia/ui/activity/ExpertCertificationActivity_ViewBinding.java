/*
 * Looks up the form's views under a root view, stores them in the given activity's fields and
 * sends taps on eleven of them to the activity's single onViewClicked handler. The form has text
 * inputs, three photo grids and image and layout tap targets. The views that got a listener are
 * also kept in this object's own fields, so that unbind can later remove those listeners. unbind
 * may run only once after construction, and the activity must not use the bound fields after that.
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

public class ExpertCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private ExpertCertificationActivity target;

  /**
   * Keeps the view that got a click listener so unbind can remove it. Each View field below
   * follows the same pattern for one tappable view.
   */
  private View view2131296381;

  private View view2131298039;

  private View view2131298204;

  private View view2131296428;

  private View view2131297941;

  private View view2131296839;

  private View view2131297598;

  private View view2131296819;

  private View view2131297596;

  private View view2131296858;

  private View view2131297599;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups fail.
   */
  public ExpertCertificationActivity_ViewBinding(ExpertCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws an exception naming the field if the id is not found under
   * source. Binding is all or nothing and stops at the first missing view.
   */
  public ExpertCertificationActivity_ViewBinding(final ExpertCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first because it is needed three times: for the typed
    // field, the stored listener reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread resets it. A
    // fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the eleven tap
        // targets apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The title is bound without a listener, so it is only looked up and type-checked.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, card number and phone inputs are plain fields with no click handling. castView and
    // findRequiredViewAsType fail if the view is not of the expected class.
    target.edittextName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_name, "field 'edittextName'", EditText.class);
    target.edittextCsertifycardNum = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_csertifycard_num, "field 'edittextCsertifycardNum'", EditText.class);
    target.edittextPhonenumber = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_phonenumber, "field 'edittextPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, com.qualaLia.R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input sits between the send-code text and the submit button. The activity reads it
    // and the other inputs when handling the submit tap.
    target.edittextValidCode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_valid_code, "field 'edittextValidCode'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sumbit, "field 'btnSumbit' and method 'onViewClicked'");
    target.btnSumbit = Utils.castView(view, com.qualaLia.R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'etAddress'", EditText.class);
    // Three sortable photo grids, one each for front, back and licence images. The activity drives
    // them itself, since no listener is set here.
    target.snplMomentAddPhotosFront = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_front, "field 'snplMomentAddPhotosFront'", BGASortableNinePhotoLayout.class);
    target.snplMomentAddPhotosBack = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_back, "field 'snplMomentAddPhotosBack'", BGASortableNinePhotoLayout.class);
    target.snplMomentAddPhotosLicence = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_licence, "field 'snplMomentAddPhotosLicence'", BGASortableNinePhotoLayout.class);
    target.etField = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_field, "field 'etField'", EditText.class);
    // The front image and its surrounding layout each forward to the same handler. A tap on either
    // one reaches onViewClicked, but with a different view id.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, com.qualaLia.R.id.iv_front, "field 'ivFront'", ImageView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.relativelayout_front, "field 'relativelayoutFront' and method 'onViewClicked'");
    target.relativelayoutFront = Utils.castView(view, com.qualaLia.R.id.relativelayout_front, "field 'relativelayoutFront'", RelativeLayout.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and its layout follow the same pairing as the front ones.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.qualaLia.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.relativelayout_back, "field 'relativelayoutBack' and method 'onViewClicked'");
    target.relativelayoutBack = Utils.castView(view, com.qualaLia.R.id.relativelayout_back, "field 'relativelayoutBack'", RelativeLayout.class);
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The licence image and its layout are the last pair. Their stored views are the final ones
    // released in unbind.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_licence, "field 'ivLicence' and method 'onViewClicked'");
    target.ivLicence = Utils.castView(view, com.qualaLia.R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.relativelayout_licence, "field 'relativelayoutLicence' and method 'onViewClicked'");
    target.relativelayoutLicence = Utils.castView(view, com.qualaLia.R.id.relativelayout_licence, "field 'relativelayoutLicence'", RelativeLayout.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the null check and the clearing act on one value. A
    // second call finds null and throws.
    ExpertCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view hierarchy.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.edittextName = null;
    target.edittextCsertifycardNum = null;
    target.edittextPhonenumber = null;
    target.tvSendCode = null;
    target.edittextValidCode = null;
    target.btnSumbit = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.snplMomentAddPhotosFront = null;
    target.snplMomentAddPhotosBack = null;
    target.snplMomentAddPhotosLicence = null;
    target.etField = null;
    target.ivFront = null;
    target.relativelayoutFront = null;
    target.ivBack = null;
    target.relativelayoutBack = null;
    target.ivLicence = null;
    target.relativelayoutLicence = null;

    // Each anonymous listener captures target. Clearing the listeners stops the views from keeping
    // the activity reachable or calling onViewClicked after unbind.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
  }
}
