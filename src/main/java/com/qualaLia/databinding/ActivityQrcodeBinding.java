/*
 * Declares the binding type for activity_qrcode. It holds a back button, a flash toggle image, a
 * right-hand text view and a QRCodeView, each final and set once by the constructor, plus a
 * view-model. Instances come from inflate or bind, and both use the default binding component.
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

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

/**
 * Typed holder for the views of layout activity_qrcode; each field points at the view with that id.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView ivFlash;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final com.qualaLia.component.qrcode.core.QRCodeView zbarview;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * Arguments must arrive as btnBack, ivFlash, tvRight, zbarview; the subclass feeds slots 1 to 4
   * in that order.
   */
  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.ImageView ivFlash, android.widget.TextView tvRight, com.qualaLia.component.qrcode.core.QRCodeView zbarview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivFlash = ivFlash;
    this.tvRight = tvRight;
    this.zbarview = zbarview;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    // Returns the stored view-model, or null if setVmodel was never called.
    return mVmodel;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_qrcode under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQrcodeBinding bind(@NonNull View view) {
    // Finds the binding for a view of this layout and casts it to this type.
    return (ActivityQrcodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_qrcode);
  }
}
