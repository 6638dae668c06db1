/*
 * Declares typed handles to the recommend-code screen's views and a bindable BaseVM, and leaves
 * setVmodel to a subclass. Each static inflate or bind entry point ends in a ViewDataBinding call
 * with R.layout.activity_db_recommend_code. When no component is given, it fills in
 * DataBindingUtil.getDefaultComponent(), so every entry point yields a binding over the same
 * layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityDbRecommendCodeBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQrcode;

  /**
   * The field lives here so that getVmodel works for any subclass; only the subclass's setVmodel
   * writes it.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * A subclass must pass the views in exactly this parameter order, because each one is stored
   * once in a final field that callers read directly.
   */
  protected ActivityDbRecommendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivHead, ImageView ivQrcode, LinearLayout llHead, TitleBar titlebar,
      TextView tvCopy, TextView tvName, TextView tvQrcode) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.llHead = llHead;
    this.titlebar = titlebar;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvQrcode = tvQrcode;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityDbRecommendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning, and only the component is filled
    // in, with the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbRecommendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDbRecommendCodeBinding>inflateInternal(inflater, R.layout.activity_db_recommend_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbRecommendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbRecommendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityDbRecommendCodeBinding>inflateInternal(inflater, R.layout.activity_db_recommend_code, null, false, component);
  }

  public static ActivityDbRecommendCodeBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbRecommendCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_db_recommend_code.
    return (ActivityDbRecommendCodeBinding)bind(component, view, R.layout.activity_db_recommend_code);
  }
}
