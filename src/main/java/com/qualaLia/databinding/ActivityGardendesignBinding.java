/*
 * Gives typed handles to eight views of layout activity_gardendesign, among them a
 * SlidingTabLayout, a ViewPager, a TitleBar and an EditText, plus a slot for a BaseVM view-model.
 * The concrete subclass locates the views for the constructor and implements setVmodel. inflate
 * yields a new tree with its binding, and bind attaches to a tree already inflated from this
 * layout. Each uses the default binding component.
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
 * Typed holder for the views of layout activity_gardendesign; each field points at the view with that id.
 */
public abstract class ActivityGardendesignBinding extends ViewDataBinding {
  /**
   * Typed as a TextView although its name starts with btn.
   */
  @NonNull
  public final android.widget.TextView btnRelease;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final android.widget.TextView selectspinner;

  @NonNull
  public final com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs;

  @NonNull
  public final com.qualaLia.widget.TitleBar titlebar;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.support.v4.view.ViewPager viewpagerMain;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * Arguments must match field order. Three of them are TextViews, so a misordered call would
   * compile yet bind the wrong views.
   */
  protected ActivityGardendesignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnRelease, android.widget.EditText etSearch, android.widget.ImageView ivAudio, android.widget.TextView selectspinner, com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs, com.qualaLia.widget.TitleBar titlebar, android.widget.TextView tvSearch, android.support.v4.view.ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelease = btnRelease;
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.selectspinner = selectspinner;
    this.tabs = tabs;
    this.titlebar = titlebar;
    this.tvSearch = tvSearch;
    this.viewpagerMain = viewpagerMain;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  /**
   * Returns null until setVmodel has stored a value.
   */
  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityGardendesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the tree is inflated detached.
    return ViewDataBinding.<ActivityGardendesignBinding>inflateInternal(inflater, R.layout.activity_gardendesign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGardendesignBinding bind(@NonNull View view) {
    return (ActivityGardendesignBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gardendesign);
  }
}
