/*
 * Holds typed references to the views of the activity_contractforother layout, plus a slot for a
 * BaseVM model. The static inflate overloads inflate that layout, and the bind overloads wrap a
 * view already inflated from it. In both cases ViewDataBinding returns a concrete subclass, which
 * hands each view into the protected constructor. That subclass's setVmodel stores the model, and
 * getVmodel reads it back.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityContractforotherBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView selectspinner;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewpagerMain;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in the order the subclass casts them out of its bindings array, so swapping two
   * parameters of the same type would silently swap views.
   */
  protected ActivityContractforotherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRelease, EditText etSearch, ImageView ivAudio, ImageView ivSearch,
      RelativeLayout rlMenu, RelativeLayout rlSearch, TextView selectspinner,
      SlidingTabLayout tabs, TitleBar titlebar, TextView tvSearch, ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelease = btnRelease;
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.ivSearch = ivSearch;
    this.rlMenu = rlMenu;
    this.rlSearch = rlSearch;
    this.selectspinner = selectspinner;
    this.tabs = tabs;
    this.titlebar = titlebar;
    this.tvSearch = tvSearch;
    this.viewpagerMain = viewpagerMain;
  }

  /**
   * Left to the subclass; whether setting a model also triggers a rebind depends on that
   * implementation.
   */
  public abstract void setVmodel(@Nullable BaseVM vmodel);

  @Nullable
  public BaseVM getVmodel() {
    // Returns null until a model has been set.
    return mVmodel;
  }

  @NonNull
  public static ActivityContractforotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractforotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<ActivityContractforotherBinding>inflateInternal(inflater, R.layout.activity_contractforother, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContractforotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractforotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContractforotherBinding>inflateInternal(inflater, R.layout.activity_contractforother, null, false, component);
  }

  public static ActivityContractforotherBinding bind(@NonNull View view) {
    // The view must be the root of an activity_contractforother layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractforotherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because bind resolves this layout id to this binding's concrete subclass.
    return (ActivityContractforotherBinding)bind(component, view, R.layout.activity_contractforother);
  }
}
