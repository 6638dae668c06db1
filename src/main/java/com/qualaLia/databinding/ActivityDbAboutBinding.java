/*
 * Holds typed references to the views of activity_db_about, plus a MineVM model slot. The inflate
 * and bind overloads obtain the concrete subclass through ViewDataBinding, which passes the seven
 * views into the protected constructor. That subclass's setVmodel stores the model in mVmodel and
 * schedules the bindings that put the model's click listeners on two views not exposed here.
 * getVmodel reads the stored model back.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.mine.vmodel.MineVM;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityDbAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * Filled from slot 0 of the subclass's bindings array, which holds the layout's root view.
   */
  @NonNull
  public final LinearLayout rtltLogin;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvVersionLeft;

  @NonNull
  public final TextView tvVersionName;

  @Bindable
  protected MineVM mVmodel;

  /**
   * The arguments arrive in this order from the subclass's casts of its bindings array, so the
   * parameter order must match those casts.
   */
  protected ActivityDbAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVersion, LinearLayout main, RelativeLayout rlVersion, LinearLayout rtltLogin,
      TitleBar titlebar, TextView tvVersionLeft, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVersion = ivVersion;
    this.main = main;
    this.rlVersion = rlVersion;
    this.rtltLogin = rtltLogin;
    this.titlebar = titlebar;
    this.tvVersionLeft = tvVersionLeft;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setVmodel(@Nullable MineVM vmodel);

  @Nullable
  public MineVM getVmodel() {
    // Returns null until a model is set.
    return mVmodel;
  }

  @NonNull
  public static ActivityDbAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null if none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityDbAboutBinding>inflateInternal(inflater, R.layout.activity_db_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDbAboutBinding>inflateInternal(inflater, R.layout.activity_db_about, null, false, component);
  }

  public static ActivityDbAboutBinding bind(@NonNull View view) {
    // The view must be inflated from activity_db_about.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id resolves to this binding's subclass.
    return (ActivityDbAboutBinding)bind(component, view, R.layout.activity_db_about);
  }
}
