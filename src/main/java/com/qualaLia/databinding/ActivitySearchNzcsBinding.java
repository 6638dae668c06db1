/*
 * Gives code a typed handle on the activity_search_nzcs layout. The inflate and bind factories
 * pass the layout id to the data-binding runtime, which creates the concrete subclass and hands
 * the views it found to this constructor. The four view fields never change afterwards. The
 * view-model is the only mutable state: the subclass's setVmodel writes it and getVmodel reads it
 * back.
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
 * Typed holder for the views of layout activity_search_nzcs; each field points at the view with that id.
 */
public abstract class ActivitySearchNzcsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final com.qualaLia.widget.LHRefreshLayout refreshlayout;

  @NonNull
  public final com.qualaLia.widget.TitleBar titleBar;

  /**
   * Written only through setVmodel or setVariable, and null until then.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * The subclass passes a local field count of 0, so no observable fields are tracked.
   */
  protected ActivitySearchNzcsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.ImageView ivAudio, com.qualaLia.widget.LHRefreshLayout refreshlayout, com.qualaLia.widget.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.refreshlayout = refreshlayout;
    this.titleBar = titleBar;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivitySearchNzcsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySearchNzcsBinding>inflateInternal(inflater, R.layout.activity_search_nzcs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchNzcsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new tree.
    return (ActivitySearchNzcsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_nzcs);
  }
}
