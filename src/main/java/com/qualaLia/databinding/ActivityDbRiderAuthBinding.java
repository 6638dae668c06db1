/*
 * Exposes typed handles to the 21 views of the rider authentication layout (text inputs, plain and
 * rounded images, selector rows with their labels, and the title and submit texts), together with
 * a bindable RiderAuthVM. setVmodel is left to a subclass. The static inflate and bind methods
 * each pass R.layout.activity_db_rider_auth to ViewDataBinding, and the overloads without a
 * component fill in the default DataBindingComponent, so every path returns a binding of this type
 * over the same layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.auth.vmodel.RiderAuthVM;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityDbRiderAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgHeader;

  @NonNull
  public final ImageView btnBack;

  /**
   * The three EditText fields give callers direct access to the typed input; the binding itself
   * does not copy their text into the model.
   */
  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  /**
   * The two RoundedImageView fields come from the makeramen library rather than a plain ImageView,
   * unlike bgHeader and btnBack.
   */
  @NonNull
  public final RoundedImageView ivBack;

  @NonNull
  public final RoundedImageView ivFront;

  @NonNull
  public final LinearLayout layTitleBar;

  @NonNull
  public final LinearLayout linearRemark;

  @NonNull
  public final RelativeLayout rlMarket;

  @NonNull
  public final RelativeLayout rlSelectAddr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectAddr;

  @NonNull
  public final TextView tvSelectMarket;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RiderAuthVM mVmodel;

  /**
   * The 21 views must arrive in exactly this order; a subclass that passes them in another order
   * would store the wrong view in a field of the same type without any error.
   */
  protected ActivityDbRiderAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgHeader, ImageView btnBack, EditText etIdcard, EditText etMobile, EditText etName,
      ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5,
      RoundedImageView ivBack, RoundedImageView ivFront, LinearLayout layTitleBar,
      LinearLayout linearRemark, RelativeLayout rlMarket, RelativeLayout rlSelectAddr,
      TextView tvRemark, TextView tvSelectAddr, TextView tvSelectMarket, TextView tvSubmit,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the binding watches, and it is passed
    // straight through.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeader = bgHeader;
    this.btnBack = btnBack;
    this.etIdcard = etIdcard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.layTitleBar = layTitleBar;
    this.linearRemark = linearRemark;
    this.rlMarket = rlMarket;
    this.rlSelectAddr = rlSelectAddr;
    this.tvRemark = tvRemark;
    this.tvSelectAddr = tvSelectAddr;
    this.tvSelectMarket = tvSelectMarket;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Each subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setVmodel(@Nullable RiderAuthVM Vmodel);

  @Nullable
  public RiderAuthVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityDbRiderAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps LayoutInflater's root and attachToRoot meaning and only fills in the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbRiderAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent overload, always with
    // activity_db_rider_auth as the layout.
    return ViewDataBinding.<ActivityDbRiderAuthBinding>inflateInternal(inflater, R.layout.activity_db_rider_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbRiderAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which neither gives a parent nor attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbRiderAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityDbRiderAuthBinding>inflateInternal(inflater, R.layout.activity_db_rider_auth, null, false, component);
  }

  public static ActivityDbRiderAuthBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component, instead of creating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbRiderAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_db_rider_auth.
    return (ActivityDbRiderAuthBinding)bind(component, view, R.layout.activity_db_rider_auth);
  }
}
