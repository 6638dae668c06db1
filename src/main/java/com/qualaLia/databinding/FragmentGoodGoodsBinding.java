/*
 * Abstract data-binding class for the fragment_good_goods layout. It exposes its LHRefreshLayout
 * as refreshlayout and a BaseVM as the bindable vmodel variable. Every inflate and bind factory
 * targets the fragment_good_goods layout id, and the overloads without a component use
 * DataBindingUtil's default one. The concrete FragmentGoodGoodsBindingImpl implements setVmodel,
 * so a caller obtains a binding first and sets the model afterwards.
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

public abstract class FragmentGoodGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LHRefreshLayout refreshlayout;

  /**
   * getVmodel reads this field and only the subclass's setVmodel writes it; it is null until set.
   */
  @Bindable
  protected BaseVM mVmodel;

  protected FragmentGoodGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LHRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshlayout = refreshlayout;
  }

  public abstract void setVmodel(@Nullable BaseVM vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentGoodGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, and false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodGoodsBinding>inflateInternal(inflater, R.layout.fragment_good_goods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent view and does not attach, so the returned root is free-standing.
    return ViewDataBinding.<FragmentGoodGoodsBinding>inflateInternal(inflater, R.layout.fragment_good_goods, null, false, component);
  }

  public static FragmentGoodGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_good_goods layout for the cast to hold.
    return (FragmentGoodGoodsBinding)bind(component, view, R.layout.fragment_good_goods);
  }
}
