/*
 * Declares the binding type for activity_product_direct_sell. It holds nine final view references,
 * covering the back and search controls, an audio icon, a state layout, a sliding tab strip, an
 * address label and a ViewPager, together with a view-model. Each view is set once by the
 * constructor, in its parameter order. Instances come from inflate, for a new view tree, or from
 * bind, for an existing view, and both use the default binding component.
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
 * Typed holder for the views of layout activity_product_direct_sell; each field points at the view with that id.
 */
public abstract class ActivityProductDirectSellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  /**
   * Typed as an EditText even though the name says button, so text input APIs are available on it.
   */
  @NonNull
  public final android.widget.EditText btnSearch;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final com.qualaLia.widget.LHStateLayout statelayout;

  @NonNull
  public final com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs;

  @NonNull
  public final android.widget.TextView tvAddr;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.support.v4.view.ViewPager viewpagerMain;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * A subclass must pass the views in this parameter order, which is also the order in which the
   * fields are assigned below. Swapping two arguments of the same widget type would silently swap
   * the fields.
   */
  protected ActivityProductDirectSellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.EditText btnSearch, android.widget.ImageView ivAudio, android.widget.ImageView ivSearch, com.qualaLia.widget.LHStateLayout statelayout, com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs, android.widget.TextView tvAddr, android.widget.TextView tvSearch, android.support.v4.view.ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.ivAudio = ivAudio;
    this.ivSearch = ivSearch;
    this.statelayout = statelayout;
    this.tabs = tabs;
    this.tvAddr = tvAddr;
    this.tvSearch = tvSearch;
    this.viewpagerMain = viewpagerMain;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    // Returns the last stored view-model, or null if none was set.
    return mVmodel;
  }

  @NonNull
  public static ActivityProductDirectSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ActivityProductDirectSellBinding>inflateInternal(inflater, R.layout.activity_product_direct_sell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductDirectSellBinding bind(@NonNull View view) {
    // Finds the binding for a view of this layout and casts it to this type.
    return (ActivityProductDirectSellBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_product_direct_sell);
  }
}
