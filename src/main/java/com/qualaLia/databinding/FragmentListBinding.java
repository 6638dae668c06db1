/*
 * Abstract data-binding class for the fragment_list layout. It exposes four views: a RecyclerView
 * for the list, a progress row with its ProgressBar, and the FrameLayout statelayout, which
 * FragmentListBindingImpl takes as the layout's root. It also holds a BaseVM as the bindable
 * vmodel variable, which that subclass stores through setVmodel. Every inflate and bind factory
 * resolves to the fragment_list layout id, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public abstract class FragmentListBinding extends ViewDataBinding {
  /**
   * The row that holds the progress indicator; the subclass reads it from bindings index 2.
   */
  @NonNull
  public final LinearLayout llProgress;

  /**
   * The indicator inside llProgress, taken from bindings index 3.
   */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * The list view, taken from bindings index 1.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The root of the inflated layout, taken from bindings index 0.
   */
  @NonNull
  public final FrameLayout statelayout;

  /**
   * getVmodel returns this value, which is null until the subclass's setVmodel stores a model.
   */
  @Bindable
  protected BaseVM mVmodel;

  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProgress, ProgressBar progressbar, RecyclerView rvList,
      FrameLayout statelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProgress = llProgress;
    this.progressbar = progressbar;
    this.rvList = rvList;
    this.statelayout = statelayout;
  }

  public abstract void setVmodel(@Nullable BaseVM vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, and false only borrows root's layout params.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_list layout.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
