/*
 * Gives typed access to six views of layout activity_lanhanshangchen, among them an EditText, a
 * LinearLayout, an LHRefreshLayout and a TitleBar, plus a BaseVM view-model slot. The concrete
 * subclass locates the views, passes them to the constructor and decides what setVmodel does.
 * inflate creates a new view tree with its binding, while bind wraps a tree already inflated from
 * this layout; both rely on the default binding component.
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
 * Typed holder for the views of layout activity_lanhanshangchen; each field points at the view with that id.
 */
public abstract class ActivityLanhanshangchenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final com.qualaLia.widget.LHRefreshLayout refreshlayout;

  @NonNull
  public final com.qualaLia.widget.TitleBar titlebar;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Null until the subclass's setVmodel assigns it; getVmodel returns it as is.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Each view parameter is stored once in its final field, in the same order as declared.
   */
  protected ActivityLanhanshangchenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.ImageView ivAudio, android.widget.LinearLayout llTitle, com.qualaLia.widget.LHRefreshLayout refreshlayout, com.qualaLia.widget.TitleBar titlebar, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.llTitle = llTitle;
    this.refreshlayout = refreshlayout;
    this.titlebar = titlebar;
    this.tvSearch = tvSearch;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityLanhanshangchenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLanhanshangchenBinding>inflateInternal(inflater, R.layout.activity_lanhanshangchen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLanhanshangchenBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_lanhanshangchen.
    return (ActivityLanhanshangchenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lanhanshangchen);
  }
}
