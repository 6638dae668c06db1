/*
 * Declares the binding for activity_db_main. It exposes the tab bar and the sliding view pager as
 * public final fields, holds an optional BaseVM, and offers static factories that inflate or bind
 * that layout. Each factory ends in inflateInternal or bind with the same layout id, and the
 * overloads without a component fall back to the default component.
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
import com.cyrevan.base.widget.tablayout.CommonTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.ViewPagerSlide;

public abstract class ActivityDbMainBinding extends ViewDataBinding {

  @NonNull
  public final CommonTabLayout mainTabBar;
  @NonNull
  public final ViewPagerSlide vpMain;
  /**
   * Written only through the subclass's setVmodel. getVmodel returns it as is, which is null until
   * it is set.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityDbMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout mainTabBar, ViewPagerSlide vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTabBar = mainTabBar;
    this.vpMain = vpMain;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityDbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root still lets root supply layout params to the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDbMainBinding>inflateInternal(inflater, R.layout.activity_db_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDbMainBinding>inflateInternal(inflater, R.layout.activity_db_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_db_main instead of inflating a new one.
   */
  public static ActivityDbMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDbMainBinding)bind(component, view, R.layout.activity_db_main);
  }
}
