/*
 * Declares the binding type for the fragment_db_hall layout, with the same shape as the other
 * single-view bindings here: one final LHRefreshLayout field, a BaseVM that stays null until set,
 * and static factories that inflate or bind the fragment_db_hall resource. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), so every path reaches inflateInternal
 * or bind with that one layout id.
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
import com.qualaLia.widget.LHRefreshLayout;

public abstract class FragmentDbHallBinding extends ViewDataBinding {
  @NonNull
  public final LHRefreshLayout refreshlayout;

  @Bindable
  protected BaseVM mVmodel;

  protected FragmentDbHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LHRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshlayout = refreshlayout;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentDbHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater, yet the
    // binding is still what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDbHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDbHallBinding>inflateInternal(inflater, R.layout.fragment_db_hall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDbHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDbHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDbHallBinding>inflateInternal(inflater, R.layout.fragment_db_hall, null, false, component);
  }

  public static FragmentDbHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDbHallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_db_hall layout.
    return (FragmentDbHallBinding)bind(component, view, R.layout.fragment_db_hall);
  }
}
