/*
 * Declares the binding type for the fragment_contract_task layout: it exposes that layout's
 * LHRefreshLayout as a final field, holds an optional BaseVM, and offers static factories that
 * inflate or attach to the layout. Each overload that takes no component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its counterpart, which ends in
 * inflateInternal or bind with R.layout.fragment_contract_task. Subclasses provide setVmodel and
 * the view lookup.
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

public abstract class FragmentContractTaskBinding extends ViewDataBinding {
  @NonNull
  public final LHRefreshLayout refreshlayout;

  @Bindable
  protected BaseVM mVmodel;

  protected FragmentContractTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LHRefreshLayout refreshlayout) {
    // _localFieldCount tells the base class how many observable fields it must watch; the refresh
    // layout arrives already found in the tree and is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshlayout = refreshlayout;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    // Null until setVmodel has been called with a model.
    return mVmodel;
  }

  @NonNull
  public static FragmentContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContractTaskBinding>inflateInternal(inflater, R.layout.fragment_contract_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContractTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, and no parent is used
    // to build its layout params.
    return ViewDataBinding.<FragmentContractTaskBinding>inflateInternal(inflater, R.layout.fragment_contract_task, null, false, component);
  }

  public static FragmentContractTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContractTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContractTaskBinding)bind(component, view, R.layout.fragment_contract_task);
  }
}
