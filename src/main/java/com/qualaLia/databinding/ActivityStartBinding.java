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
 * Typed holder for the views of layout activity_start; each field points at the view with that id.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final com.qualaLia.utils.CircleTextProgressbar btnSkip;

  @NonNull
  public final android.widget.ImageView guideImg;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final com.qualaLia.ui.views.CustomVideoView vVideo;

  @Bindable
  protected BaseVM mVmodel;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qualaLia.utils.CircleTextProgressbar btnSkip, android.widget.ImageView guideImg, android.widget.ImageView ivImage, com.qualaLia.ui.views.CustomVideoView vVideo) {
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
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return (ActivityStartBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_start);
  }
}
