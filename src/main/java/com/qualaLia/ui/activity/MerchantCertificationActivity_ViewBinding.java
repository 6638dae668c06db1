/*
 * Binds the merchant certification form of a MerchantCertificationActivity: text inputs, three
 * sortable photo grids and eleven clickable views. Every click, whatever its source, goes to the
 * activity's single onViewClicked with the clicked view, so that method must tell the sources
 * apart. btn_back is resolved through the imported R class, tv_title through io.rong.imkit.R, and
 * all other ids through com.qualaLia.R. Each clickable view is kept so that unbind, allowed once,
 * can null the twenty activity fields and then remove every listener.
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

@SuppressWarnings("all")
public class MerchantCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value makes a second unbind throw.
   */
  private MerchantCertificationActivity target;

  /**
   * The eleven View fields from here down hold the clickable views, because unbind nulls the
   * matching activity fields before it removes their listeners.
   */
  private View btnBackView;

  private View tvEditView;

  private View tvSendCodeView;

  private View btnSumbitView;

  private View tvAddressView;

  private View ivFrontView;

  private View relativelayoutFrontView;

  private View ivBackView;

  private View relativelayoutBackView;

  private View ivLicenceView;

  private View relativelayoutLicenceView;

  /**
   * Searches from the window's decor view, so the content layout must be set before this runs.
   */
  public MerchantCertificationActivity_ViewBinding(MerchantCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCertificationActivity_ViewBinding(final MerchantCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The R here is the imported class, not com.qualaLia.R, yet the view with this id must still
    // exist under source or construction fails.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Every listener in this binding debounces rapid repeat taps and forwards the clicked view to
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up through io.rong.imkit.R and stored only, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, card number and phone inputs are typed lookups only; their text is read by the
    // activity.
    target.edittextName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_name, "field 'edittextName'", EditText.class);
    target.edittextCsertifycardNum = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_csertifycard_num, "field 'edittextCsertifycardNum'", EditText.class);
    target.edittextPhonenumber = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_phonenumber, "field 'edittextPhonenumber'", EditText.class);
    // The send-code text is clickable and shares onViewClicked with the submit button and the
    // other click views.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, com.qualaLia.R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittextValidCode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_valid_code, "field 'edittextValidCode'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sumbit, "field 'btnSumbit' and method 'onViewClicked'");
    target.btnSumbit = Utils.castView(view, com.qualaLia.R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    btnSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddress is clickable while etAddress below is a plain input, so the address has both a tap
    // target and a text field.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'etAddress'", EditText.class);
    // The three photo grids for front, back and licence images are stored without listeners here.
    target.snplMomentAddPhotosFront = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_front, "field 'snplMomentAddPhotosFront'", BGASortableNinePhotoLayout.class);
    target.snplMomentAddPhotosBack = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_back, "field 'snplMomentAddPhotosBack'", BGASortableNinePhotoLayout.class);
    target.snplMomentAddPhotosLicence = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_moment_add_photos_licence, "field 'snplMomentAddPhotosLicence'", BGASortableNinePhotoLayout.class);
    // Each photo section has an image and a surrounding RelativeLayout that are both clickable, so
    // a tap on either reaches onViewClicked with a different view.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, com.qualaLia.R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.relativelayout_front, "field 'relativelayoutFront' and method 'onViewClicked'");
    target.relativelayoutFront = Utils.castView(view, com.qualaLia.R.id.relativelayout_front, "field 'relativelayoutFront'", RelativeLayout.class);
    relativelayoutFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This iv_back comes from com.qualaLia.R and is a different view from btnBack; both route to
    // onViewClicked.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.qualaLia.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.relativelayout_back, "field 'relativelayoutBack' and method 'onViewClicked'");
    target.relativelayoutBack = Utils.castView(view, com.qualaLia.R.id.relativelayout_back, "field 'relativelayoutBack'", RelativeLayout.class);
    relativelayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The licence pair follows the same image-plus-container pattern as the front and back pairs.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_licence, "field 'ivLicence' and method 'onViewClicked'");
    target.ivLicence = Utils.castView(view, com.qualaLia.R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    ivLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.relativelayout_licence, "field 'relativelayoutLicence' and method 'onViewClicked'");
    target.relativelayoutLicence = Utils.castView(view, com.qualaLia.R.id.relativelayout_licence, "field 'relativelayoutLicence'", RelativeLayout.class);
    relativelayoutLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads then clears target so only the first call succeeds; any later call throws
    // IllegalStateException.
    MerchantCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty fields set in the constructor. A new binding needs a matching line here, or
    // the activity keeps that view.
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
    target.ivFront = null;
    target.relativelayoutFront = null;
    target.ivBack = null;
    target.relativelayoutBack = null;
    target.ivLicence = null;
    target.relativelayoutLicence = null;

    // Each listener holds the final target, so removing it drops that reference. This uses the
    // kept View fields because the activity fields are already null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnSumbitView.setOnClickListener(null);
    btnSumbitView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    relativelayoutFrontView.setOnClickListener(null);
    relativelayoutFrontView = null;
    // ivBackView and btnBackView are separate views, so both listeners have to be removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativelayoutBackView.setOnClickListener(null);
    relativelayoutBackView = null;
    ivLicenceView.setOnClickListener(null);
    ivLicenceView = null;
    relativelayoutLicenceView.setOnClickListener(null);
    relativelayoutLicenceView = null;
  }
}
