/*
 * Gives typed access to three views of layout activity_employer_center through public final
 * fields, and reserves a slot for a BaseVM view-model whose storage the concrete subclass
 * controls. Instances come from inflate, which builds a new view tree, or from bind, which
 * attaches to a view already inflated from this layout. Both use the default binding component.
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
 * Typed holder for the views of layout activity_employer_center; each field points at the view with that id.
 */
public abstract class ActivityEmployerCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  /**
   * Null until the subclass's setVmodel assigns it; getVmodel simply returns it.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Each view arrives already located and is assigned once, so the fields never change afterwards.
   */
  protected ActivityEmployerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView back, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, android.support.v4.view.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityEmployerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityEmployerCenterBinding>inflateInternal(inflater, R.layout.activity_employer_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmployerCenterBinding bind(@NonNull View view) {
    // The cast assumes the view came from activity_employer_center.
    return (ActivityEmployerCenterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_employer_center);
  }
}
