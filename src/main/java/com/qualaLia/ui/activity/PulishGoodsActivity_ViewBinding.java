/*
 * Looks up the publish-goods screen's views under a given root view, stores them in the activity's
 * fields, and hooks seven of them to the activity's single click handler. Construction does all
 * the binding at once. Every lookup is required, so a missing id or a wrong widget type fails at
 * once with the quoted field description. Every click listener passes the clicked view to
 * onViewClicked(View), so the activity tells the sources apart by view id. unbind() reverses the
 * work exactly once, clearing fields and listeners; a second call throws.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.qualaLia.widget.spinner.SelectTextView;

import io.rong.imkit.R;

public class PulishGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which also marks the binding as cleared.
   */
  private PulishGoodsActivity target;

  /**
   * Click-bound views are also kept here so unbind() can detach their listeners, including
   * btn_back and btn_release, which have no activity field at all.
   */
  private View etDaysView;

  private View tvAddressView;

  private View ivRightAddrView;

  private View tvSelectAddrView;

  private View rlSelectDetailAddrView;

  private View btnBackView;

  private View btnReleaseView;

  public PulishGoodsActivity_ViewBinding(PulishGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PulishGoodsActivity_ViewBinding(final PulishGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    // findRequiredView then castView is used instead of findRequiredViewAsType because the same
    // view is needed both as a typed field and as a plain click source.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.et_days, "field 'etDays' and method 'onViewClicked'");
    target.etDays = Utils.castView(view, com.qualaLia.R.id.et_days, "field 'etDays'", TextView.class);
    etDaysView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_parent, "field 'tvParent'", SelectTextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_content, "field 'etContent'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'editAddress'", EditText.class);
    target.mAddDetailPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_detail_photo, "field 'mAddDetailPhotos'", BGASortableNinePhotoLayout.class);
    target.mAddBannerPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_banner_photos, "field 'mAddBannerPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_right_addr, "field 'ivRightAddr' and method 'onViewClicked'");
    target.ivRightAddr = Utils.castView(view, com.qualaLia.R.id.iv_right_addr, "field 'ivRightAddr'", ImageView.class);
    ivRightAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_select_addr, "field 'tvSelectAddr' and method 'onViewClicked'");
    target.tvSelectAddr = Utils.castView(view, com.qualaLia.R.id.tv_select_addr, "field 'tvSelectAddr'", TextView.class);
    tvSelectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.rl_select_detail_addr, "field 'rlSelectDetailAddr' and method 'onViewClicked'");
    target.rlSelectDetailAddr = Utils.castView(view, com.qualaLia.R.id.rl_select_detail_addr, "field 'rlSelectDetailAddr'", RelativeLayout.class);
    rlSelectDetailAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and release buttons are looked up for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PulishGoodsActivity target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etDays = null;
    target.tvParent = null;
    target.etPrice = null;
    target.etContent = null;
    target.editAddress = null;
    target.mAddDetailPhotos = null;
    target.mAddBannerPhotos = null;
    target.tvAddress = null;
    target.ivRightAddr = null;
    target.tvSelectAddr = null;
    target.rlSelectDetailAddr = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive it do not keep it reachable.
    etDaysView.setOnClickListener(null);
    etDaysView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivRightAddrView.setOnClickListener(null);
    ivRightAddrView = null;
    tvSelectAddrView.setOnClickListener(null);
    tvSelectAddrView = null;
    rlSelectDetailAddrView.setOnClickListener(null);
    rlSelectDetailAddrView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
