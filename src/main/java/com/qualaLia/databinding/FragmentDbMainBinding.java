/*
 * Declares the binding type for the fragment_db_main layout, exposing four of its views (two
 * LinearLayouts, the LHRefreshLayout and the TextView tvAddr) and a MainVM rather than the BaseVM
 * used by the simpler bindings. The constructor only stores the views it is given. The static
 * inflate and bind methods fill in DataBindingUtil.getDefaultComponent() when no component is
 * passed and always name R.layout.fragment_db_main.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.main.vmodel.MainVM;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class FragmentDbMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LHRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvAddr;

  @Bindable
  protected MainVM mVmodel;

  /**
   * Parameters run in field-name order. llSearch and menuLayout share a type, so a caller that
   * swaps them gets no cast error, just the wrong view in each field.
   */
  protected FragmentDbMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch, LinearLayout menuLayout, LHRefreshLayout refreshlayout,
      TextView tvAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.menuLayout = menuLayout;
    this.refreshlayout = refreshlayout;
    this.tvAddr = tvAddr;
  }

  /**
   * Only a MainVM, or null, can be stored through this binding.
   */
  public abstract void setVmodel(@Nullable MainVM Vmodel);

  @Nullable
  public MainVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentDbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDbMainBinding>inflateInternal(inflater, R.layout.fragment_db_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDbMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root comes back without a parent, since none is given and attachToRoot is
    // false.
    return ViewDataBinding.<FragmentDbMainBinding>inflateInternal(inflater, R.layout.fragment_db_main, null, false, component);
  }

  public static FragmentDbMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDbMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDbMainBinding)bind(component, view, R.layout.fragment_db_main);
  }
}
