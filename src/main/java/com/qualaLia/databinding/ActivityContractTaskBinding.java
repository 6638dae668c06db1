/*
 * Gives typed access to the activity_contract_task layout: a release button text, a sliding tab
 * strip, a title bar and a ViewPager, plus a nullable BaseVM model slot. Factory overloads inflate
 * the layout or bind to an existing tree. The variants without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_contract_task. The subclass in this package supplies the four views and the
 * setVmodel body.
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
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;

/**
 * Callers depend on this abstract type, not on the subclass that fills it.
 */
public abstract class ActivityContractTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final SlidingTabLayout tabs;

  /**
   * Named titleBar here, while the matching view id in the subclass's table is title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Null until the subclass's setVmodel assigns a model; getVmodel returns it.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Each view is stored once in a final field; _localFieldCount sizes ViewDataBinding's tracking
   * of observable fields.
   */
  protected ActivityContractTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRelease, SlidingTabLayout tabs, TitleBar titleBar,
      ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelease = btnRelease;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.viewpagerMain = viewpagerMain;
  }

  /**
   * The subclass only assigns the argument, so null clears the model.
   */
  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so it applies during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityContractTaskBinding>inflateInternal(inflater, R.layout.activity_contract_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContractTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent group, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree without a parent's layout
    // parameters.
    return ViewDataBinding.<ActivityContractTaskBinding>inflateInternal(inflater, R.layout.activity_contract_task, null, false, component);
  }

  public static ActivityContractTaskBinding bind(@NonNull View view) {
    // For a tree that already shows this layout; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from activity_contract_task, because that layout
    // id selects the binding class.
    return (ActivityContractTaskBinding)bind(component, view, R.layout.activity_contract_task);
  }
}
