/*
 * Binds the goods-editing screen: it fills the activity's text, edit, layout and photo-grid fields
 * from the layout and routes clicks to the activity's onViewClicked(View). That method gets the
 * clicked view, so it must branch on the view's id. Seven clickable views are used: five also
 * become fields, and the back and release buttons only get listeners. The constructor fills every
 * field before any click can arrive. unbind then clears every field and listener.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.qualaLia.widget.spinner.SelectTextView;

import io.rong.imkit.R;

public class UpdataGoodsActivity_ViewBinding implements Unbinder {
  private UpdataGoodsActivity target;

  /**
   * Each clickable view is also stored in its own field so that unbind can remove the listener it
   * attached.
   */
  private View etDaysView;

  private View tvAddressView;

  private View tvSelectAddrView;

  private View rlSelectAddrView;

  private View rlSelectDetailAddrView;

  private View btnBackView;

  private View btnReleaseView;

  public UpdataGoodsActivity_ViewBinding(UpdataGoodsActivity target) {
    // This constructor searches the window's decor view, so it only works after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataGoodsActivity_ViewBinding(final UpdataGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    // findRequiredView throws if et_days is absent, and the message names both the field and the
    // method to show what depended on it.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.et_days, "field 'etDays' and method 'onViewClicked'");
    // castView checks the found view's type and throws if it is not a TextView.
    target.etDays = Utils.castView(view, com.qualaLia.R.id.et_days, "field 'etDays'", TextView.class);
    etDaysView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_content, "field 'etContent'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'editAddress'", EditText.class);
    target.mAddBannerPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_banner_photos, "field 'mAddBannerPhotos'", BGASortableNinePhotoLayout.class);
    target.mAddDetailPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_detail_photo, "field 'mAddDetailPhotos'", BGASortableNinePhotoLayout.class);
    // Same pattern as above: required lookup, typed field, stored view and debounced listener
    // sharing the one handler.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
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
    view = Utils.findRequiredView(source, com.qualaLia.R.id.rl_select_addr, "field 'rlSelectAddr' and method 'onViewClicked'");
    target.rlSelectAddr = Utils.castView(view, com.qualaLia.R.id.rl_select_addr, "field 'rlSelectAddr'", RelativeLayout.class);
    rlSelectAddrView = view;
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
    // tvParent takes the project's own SelectTextView type, and the lookup fails if the layout
    // puts another class under that id.
    target.tvParent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_parent, "field 'tvParent'", SelectTextView.class);
    // btn_back is read through the image-selector library's R class. The lookup succeeds only if
    // that id is the one this layout uses.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the back button, the release button has no field: onViewClicked tells the two apart by
    // the clicked view's id.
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
    UpdataGoodsActivity target = this.target;
    // Guards against a second unbind; target is nulled first so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.tvTitle = null;
    target.etName = null;
    target.etDays = null;
    target.etPrice = null;
    target.etContent = null;
    target.editAddress = null;
    target.mAddBannerPhotos = null;
    target.mAddDetailPhotos = null;
    target.tvAddress = null;
    target.tvSelectAddr = null;
    target.rlSelectAddr = null;
    target.rlSelectDetailAddr = null;
    target.tvParent = null;

    // Listeners are removed before the stored views are dropped, so later clicks no longer call
    // into the old activity.
    etDaysView.setOnClickListener(null);
    etDaysView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSelectAddrView.setOnClickListener(null);
    tvSelectAddrView = null;
    rlSelectAddrView.setOnClickListener(null);
    rlSelectAddrView = null;
    rlSelectDetailAddrView.setOnClickListener(null);
    rlSelectDetailAddrView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
