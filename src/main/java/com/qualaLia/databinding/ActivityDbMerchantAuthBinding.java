/*
 * Declares the binding for activity_db_merchant_auth. It holds a public final reference to each
 * view with an id in that layout: a checkbox, image views, linear and relative layouts, several
 * EditText inputs, TextViews, and two SelectTextView widgets. It also holds a nullable
 * MerchantAuthVM, read through getVmodel and written through the abstract setVmodel. Static
 * inflate and bind overloads create or attach a binding for the layout, and those without a
 * component use the default component.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.auth.vmodel.MerchantAuthVM;
import com.qualaLia.widget.spinner.SelectTextView;

public abstract class ActivityDbMerchantAuthBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final CheckBox cbAuth;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etIdcard;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivFront;
  @NonNull
  public final ImageView ivLicence;
  @NonNull
  public final ImageView ivRightAddr;
  @NonNull
  public final LinearLayout linearRemark;
  @NonNull
  public final LinearLayout llChecked;
  @NonNull
  public final RelativeLayout rlCetertype;
  @NonNull
  public final RelativeLayout rlChild;
  @NonNull
  public final RelativeLayout rlMarket;
  @NonNull
  public final RelativeLayout rlSelectAddr;
  @NonNull
  public final RelativeLayout rlSelectDetailAddr;
  @NonNull
  public final TextView tvChild;
  @NonNull
  public final TextView tvCode;
  /**
   * tvDetailAddr is declared as EditText, not TextView, so callers get an editable input here, as
   * with the et fields.
   */
  @NonNull
  public final EditText tvDetailAddr;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  public final TextView tvMarket;
  /**
   * tvParent and tvSelectChild are typed as SelectTextView, so callers can use that widget's own
   * methods on them without a cast.
   */
  @NonNull
  public final SelectTextView tvParent;
  @NonNull
  public final TextView tvRemark;
  @NonNull
  public final TextView tvSelectAddr;
  @NonNull
  public final SelectTextView tvSelectChild;
  @NonNull
  public final TextView tvSelectMarket;
  @NonNull
  public final TextView tvSfzh;
  @NonNull
  public final TextView tvSjhm;
  @NonNull
  public final TextView tvSubmit;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvXxdz;
  @NonNull
  public final TextView tvXzdq;
  @NonNull
  public final TextView tvYzm;
  @NonNull
  public final TextView tvZjlx;
  @NonNull
  public final TextView tvZsxm;
  @Bindable
  protected MerchantAuthVM mVmodel;

  /**
   * Views must be passed in the same order as the parameters. Swapping two of the same type, such
   * as two EditTexts, compiles but assigns views to the wrong fields.
   */
  protected ActivityDbMerchantAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, CheckBox cbAuth, EditText etCode, EditText etIdcard,
      EditText etName, EditText etPhone, ImageView ivBack, ImageView ivFront, ImageView ivLicence,
      ImageView ivRightAddr, LinearLayout linearRemark, LinearLayout llChecked,
      RelativeLayout rlCetertype, RelativeLayout rlChild, RelativeLayout rlMarket,
      RelativeLayout rlSelectAddr, RelativeLayout rlSelectDetailAddr, TextView tvChild,
      TextView tvCode, EditText tvDetailAddr, TextView tvEdit, TextView tvMarket,
      SelectTextView tvParent, TextView tvRemark, TextView tvSelectAddr,
      SelectTextView tvSelectChild, TextView tvSelectMarket, TextView tvSfzh, TextView tvSjhm,
      TextView tvSubmit, TextView tvTitle, TextView tvXxdz, TextView tvXzdq, TextView tvYzm,
      TextView tvZjlx, TextView tvZsxm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cbAuth = cbAuth;
    this.etCode = etCode;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.ivLicence = ivLicence;
    this.ivRightAddr = ivRightAddr;
    this.linearRemark = linearRemark;
    this.llChecked = llChecked;
    this.rlCetertype = rlCetertype;
    this.rlChild = rlChild;
    this.rlMarket = rlMarket;
    this.rlSelectAddr = rlSelectAddr;
    this.rlSelectDetailAddr = rlSelectDetailAddr;
    this.tvChild = tvChild;
    this.tvCode = tvCode;
    this.tvDetailAddr = tvDetailAddr;
    this.tvEdit = tvEdit;
    this.tvMarket = tvMarket;
    this.tvParent = tvParent;
    this.tvRemark = tvRemark;
    this.tvSelectAddr = tvSelectAddr;
    this.tvSelectChild = tvSelectChild;
    this.tvSelectMarket = tvSelectMarket;
    this.tvSfzh = tvSfzh;
    this.tvSjhm = tvSjhm;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvXxdz = tvXxdz;
    this.tvXzdq = tvXzdq;
    this.tvYzm = tvYzm;
    this.tvZjlx = tvZjlx;
    this.tvZsxm = tvZsxm;
  }

  public abstract void setVmodel(@Nullable MerchantAuthVM Vmodel);

  @Nullable
  public MerchantAuthVM getVmodel() {
    // Returns null until setVmodel has been called with a view model.
    return mVmodel;
  }

  @NonNull
  public static ActivityDbMerchantAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbMerchantAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root may be null.
    return ViewDataBinding.<ActivityDbMerchantAuthBinding>inflateInternal(inflater, R.layout.activity_db_merchant_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbMerchantAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbMerchantAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDbMerchantAuthBinding>inflateInternal(inflater, R.layout.activity_db_merchant_auth, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityDbMerchantAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbMerchantAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to activity_db_merchant_auth.
    return (ActivityDbMerchantAuthBinding)bind(component, view, R.layout.activity_db_merchant_auth);
  }
}
