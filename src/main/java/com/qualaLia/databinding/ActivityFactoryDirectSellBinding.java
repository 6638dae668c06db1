/*
 * Offers typed access to eight views of layout activity_factory_direct_sell through public final
 * fields, among them an EditText, a SlidingTabLayout, a TitleBar and a ViewPager, together with a
 * BaseVM view-model slot. The concrete subclass supplies the located views to the constructor and
 * decides what setVmodel does. inflate produces a fresh tree with its binding, while bind wraps a
 * tree already inflated from this layout. Each uses the default binding component.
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
 * Typed holder for the views of layout activity_factory_direct_sell; each field points at the view with that id.
 */
public abstract class ActivityFactoryDirectSellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  /**
   * Typed as an EditText even though its name starts with btn.
   */
  @NonNull
  public final android.widget.EditText btnSearch;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs;

  @NonNull
  public final com.qualaLia.widget.TitleBar titlebar;

  @NonNull
  public final android.widget.TextView tvAddr;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.support.v4.view.ViewPager viewpagerMain;

  /**
   * Stays null until setVmodel in the subclass assigns it.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Parameters follow field order. The two TextView parameters share a type, so swapping them
   * would still compile while pointing tvAddr and tvSearch at each other's views.
   */
  protected ActivityFactoryDirectSellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.EditText btnSearch, android.widget.ImageView ivAudio, com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs, com.qualaLia.widget.TitleBar titlebar, android.widget.TextView tvAddr, android.widget.TextView tvSearch, android.support.v4.view.ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.ivAudio = ivAudio;
    this.tabs = tabs;
    this.titlebar = titlebar;
    this.tvAddr = tvAddr;
    this.tvSearch = tvSearch;
    this.viewpagerMain = viewpagerMain;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityFactoryDirectSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFactoryDirectSellBinding>inflateInternal(inflater, R.layout.activity_factory_direct_sell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFactoryDirectSellBinding bind(@NonNull View view) {
    return (ActivityFactoryDirectSellBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_factory_direct_sell);
  }
}
