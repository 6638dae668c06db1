/*
 * Holds typed references to the views of activity_db_bind_phone: three EditTexts, each with an
 * ImageView, plus two Buttons and a TitleBar. It also keeps a BindPhoneVM slot. The inflate and
 * bind overloads obtain a concrete subclass through ViewDataBinding, and that subclass supplies
 * the nine views through the protected constructor. setVmodel is left to that subclass, while
 * getVmodel returns mVmodel directly.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualaLia.R;
import com.qualaLia.module.account.vmodel.BindPhoneVM;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityDbBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGetAuthcode;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final EditText edittextAuthcode;

  @NonNull
  public final EditText edittextInviteCode;

  @NonNull
  public final EditText edittextPhonenumber;

  @NonNull
  public final ImageView imageviewIcAuthcode;

  @NonNull
  public final ImageView imageviewIcInviteCode;

  @NonNull
  public final ImageView imageviewIcPhonenumber;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected BindPhoneVM mVmodel;

  /**
   * The nine views arrive in this order, so a subclass must cast its bindings slots to match;
   * several parameters share a type, and a mix-up would compile but swap views.
   */
  protected ActivityDbBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGetAuthcode, Button buttonRegister, EditText edittextAuthcode,
      EditText edittextInviteCode, EditText edittextPhonenumber, ImageView imageviewIcAuthcode,
      ImageView imageviewIcInviteCode, ImageView imageviewIcPhonenumber, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetAuthcode = buttonGetAuthcode;
    this.buttonRegister = buttonRegister;
    this.edittextAuthcode = edittextAuthcode;
    this.edittextInviteCode = edittextInviteCode;
    this.edittextPhonenumber = edittextPhonenumber;
    this.imageviewIcAuthcode = imageviewIcAuthcode;
    this.imageviewIcInviteCode = imageviewIcInviteCode;
    this.imageviewIcPhonenumber = imageviewIcPhonenumber;
    this.titleBar = titleBar;
  }

  /**
   * Whether setting the model also schedules a rebind depends on the subclass implementation.
   */
  public abstract void setVmodel(@Nullable BindPhoneVM vmodel);

  @Nullable
  public BindPhoneVM getVmodel() {
    // Returns null until a model is set.
    return mVmodel;
  }

  @NonNull
  public static ActivityDbBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ActivityDbBindPhoneBinding>inflateInternal(inflater, R.layout.activity_db_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityDbBindPhoneBinding>inflateInternal(inflater, R.layout.activity_db_bind_phone, null, false, component);
  }

  public static ActivityDbBindPhoneBinding bind(@NonNull View view) {
    // The view must be the root of an activity_db_bind_phone layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id resolves to this binding's concrete subclass.
    return (ActivityDbBindPhoneBinding)bind(component, view, R.layout.activity_db_bind_phone);
  }
}
