/*
 * Gives a typed handle on the activity_select_map_addr layout, holding its map view and title bar.
 * The inflate and bind factories give the layout id to the data-binding runtime, which builds the
 * concrete subclass and passes both views to this constructor. The view fields are final. The
 * subclass's setVmodel stores the view-model and getVmodel reads it back.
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
 * Typed holder for the views of layout activity_select_map_addr; each field points at the view with that id.
 */
public abstract class ActivitySelectMapAddrBinding extends ViewDataBinding {
  /**
   * The map library's view, cast from the view with id mapview.
   */
  @NonNull
  public final com.amap.api.maps2d.MapView mapview;

  @NonNull
  public final com.qualaLia.widget.TitleBar titleBar;

  @Bindable
  protected BaseVM mVmodel;

  protected ActivitySelectMapAddrBinding(Object _bindingComponent, View _root, int _localFieldCount, com.amap.api.maps2d.MapView mapview, com.qualaLia.widget.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapview = mapview;
    this.titleBar = titleBar;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivitySelectMapAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the tree unattached regardless of attachToRoot.
    return ViewDataBinding.<ActivitySelectMapAddrBinding>inflateInternal(inflater, R.layout.activity_select_map_addr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectMapAddrBinding bind(@NonNull View view) {
    return (ActivitySelectMapAddrBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_map_addr);
  }
}
