/*
 * Abstract binding for the activity_start layout. It holds the skip ring, guide image, ad image
 * and ad video found in the layout, plus a bindable BaseVM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_start, and the overloads without a
 * component argument use DataBindingUtil's default component. A concrete subclass supplies
 * setVmodel.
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
import android.widget.ImageView;

import com.qualaLia.R;
import com.qualaLia.ui.views.CustomVideoView;
import com.qualaLia.utils.CircleTextProgressbar;

/**
 * Typed handle for the activity_start layout: the start image, the ad video, the ad image and the
 * skip ring, with an optional BaseVM.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

  @NonNull
  public final CircleTextProgressbar btnSkip;
  @NonNull
  public final ImageView guideImg;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final CustomVideoView vVideo;
  /**
   * mVmodel is null until setVmodel runs; because setVmodel is abstract, storing the model and
   * refreshing the bound views falls to the subclass.
   */
  @Bindable
  protected BaseVM mVmodel;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextProgressbar btnSkip, ImageView guideImg, ImageView ivImage, CustomVideoView vVideo) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.guideImg = guideImg;
    this.ivImage = ivImage;
    this.vVideo = vVideo;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root keeps no parent-based layout params until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  /**
   * Binds an already inflated activity_start view instead of inflating a new one.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
