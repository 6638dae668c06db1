/*
 * Declares the binding type for the fragment_db_main_new layout: it exposes twenty-eight views as
 * final fields and holds a MainVM that stays null until a subclass's setVmodel stores one. The
 * protected constructor receives each view already found in the tree and assigns it unchanged, so
 * which view ends up in which field depends only on the caller's argument order. The static
 * inflate and bind methods supply DataBindingUtil.getDefaultComponent() when no component is given
 * and always name R.layout.fragment_db_main_new.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.module.main.vmodel.MainVM;
import com.qualaLia.widget.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentDbMainNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * bannerView and the next field share the MZBannerView type, so nothing type-checks which is
   * which.
   */
  @NonNull
  public final MZBannerView bannerView;

  @NonNull
  public final MZBannerView bannerViewNz;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final RelativeLayout layNewCustomer;

  /**
   * Nine LinearLayout fields follow from here to menuLayout, the widest run of same-typed views in
   * the constructor, where a misordered argument goes unnoticed.
   */
  @NonNull
  public final LinearLayout laySupermarket;

  @NonNull
  public final LinearLayout laySupermarketContent;

  @NonNull
  public final LinearLayout laySupermarketTitle;

  @NonNull
  public final LinearLayout layoutBannertop;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNewCustomer;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchBg;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * This refresh view is a SmartRefreshLayout, not the LHRefreshLayout held by the other bindings'
   * refreshlayout field, so code written against those does not apply here.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvNewCustomer;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Four TextView fields in a row, tvAddr through tvSearch, share one type.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNewCustomer;

  @NonNull
  public final TextView tvSearch;

  /**
   * viewPager and viewPagerMarket are declared with different types, ViewPager and
   * CustomViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CustomViewPager viewPagerMarket;

  /**
   * Typed MainVM, matching the fragment_db_main binding, so setVmodel accepts a MainVM or null.
   */
  @Bindable
  protected MainVM mVmodel;

  /**
   * Parameters are in field-name order and each is assigned as is. Callers must follow that order
   * exactly, since mixing two views of the same type, such as rvCourse and rvNewCustomer, fails no
   * cast.
   */
  protected FragmentDbMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MZBannerView bannerView, MZBannerView bannerViewNz,
      CoordinatorLayout coordinatorLayout, ImageView ivSearchIcon, ImageView ivVoiceSearch,
      RelativeLayout layNewCustomer, LinearLayout laySupermarket, LinearLayout laySupermarketContent,
      LinearLayout laySupermarketTitle, LinearLayout layoutBannertop, LinearLayout llLocation,
      LinearLayout llNewCustomer, LinearLayout llSearch, LinearLayout llSearchBg,
      LinearLayout menuLayout, SmartRefreshLayout refreshlayout, RecyclerView rvCourse,
      RecyclerView rvNewCustomer, SlidingTabLayout tabs, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvAddr, TextView tvMore, TextView tvNewCustomer,
      TextView tvSearch, ViewPager viewPager, CustomViewPager viewPagerMarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.bannerViewNz = bannerViewNz;
    this.coordinatorLayout = coordinatorLayout;
    this.ivSearchIcon = ivSearchIcon;
    this.ivVoiceSearch = ivVoiceSearch;
    this.layNewCustomer = layNewCustomer;
    this.laySupermarket = laySupermarket;
    this.laySupermarketContent = laySupermarketContent;
    this.laySupermarketTitle = laySupermarketTitle;
    this.layoutBannertop = layoutBannertop;
    this.llLocation = llLocation;
    this.llNewCustomer = llNewCustomer;
    this.llSearch = llSearch;
    this.llSearchBg = llSearchBg;
    this.menuLayout = menuLayout;
    this.refreshlayout = refreshlayout;
    this.rvCourse = rvCourse;
    this.rvNewCustomer = rvNewCustomer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddr = tvAddr;
    this.tvMore = tvMore;
    this.tvNewCustomer = tvNewCustomer;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
    this.viewPagerMarket = viewPagerMarket;
  }

  public abstract void setVmodel(@Nullable MainVM Vmodel);

  @Nullable
  public MainVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentDbMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDbMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDbMainNewBinding>inflateInternal(inflater, R.layout.fragment_db_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDbMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDbMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<FragmentDbMainNewBinding>inflateInternal(inflater, R.layout.fragment_db_main_new, null, false, component);
  }

  public static FragmentDbMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDbMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_db_main_new layout.
    return (FragmentDbMainNewBinding)bind(component, view, R.layout.fragment_db_main_new);
  }
}
