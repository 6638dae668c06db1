/*
 * Gives typed access to the activity_select_addr layout. The static factories give the layout id
 * to the data-binding runtime, which creates the concrete subclass and passes in the four views it
 * found. Those view references are final. Only the view-model changes: the subclass's setVmodel
 * stores it and getVmodel returns it.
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
 * Typed holder for the views of layout activity_select_addr; each field points at the view with that id.
 */
public abstract class ActivitySelectAddrBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.qualaLia.widget.LHRefreshLayout refreshlayout;

  @NonNull
  public final android.widget.TextView tvLocAddress;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * Receives views the subclass has already found and cast, and forwards the local field count to
   * ViewDataBinding.
   */
  protected ActivitySelectAddrBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, com.qualaLia.widget.LHRefreshLayout refreshlayout, android.widget.TextView tvLocAddress, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshlayout = refreshlayout;
    this.tvLocAddress = tvLocAddress;
    this.tvTitle = tvTitle;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivitySelectAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with a null root nothing is attached, whatever
    // attachToRoot says.
    return ViewDataBinding.<ActivitySelectAddrBinding>inflateInternal(inflater, R.layout.activity_select_addr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectAddrBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_select_addr.
    return (ActivitySelectAddrBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_addr);
  }
}
