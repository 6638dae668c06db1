/*
 * Declares the binding type for the activity_destination layout: final references to its action
 * bar, back button, bottom bar, map view and four text views, plus a bindable BaseVM. The static
 * inflate and bind factories create an instance for this layout, and subclasses implement
 * setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.baidu.mapapi.map.MapView;
import com.qualaLia.R;

public abstract class ActivityDestinationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDestinationName;

  @NonNull
  public final TextView tvDrivingPlan;

  @NonNull
  public final TextView tvSeePlan;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * Each view is assigned once here and never reassigned, so the references stay valid for the
   * binding's lifetime.
   */
  protected ActivityDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ImageView back, ConstraintLayout bottomBar, MapView mapView,
      TextView tvDestinationAddress, TextView tvDestinationName, TextView tvDrivingPlan,
      TextView tvSeePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.back = back;
    this.bottomBar = bottomBar;
    this.mapView = mapView;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationName = tvDestinationName;
    this.tvDrivingPlan = tvDrivingPlan;
    this.tvSeePlan = tvSeePlan;
  }

  /**
   * Implementations store the model and schedule a rebind of the views.
   */
  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and inflates into root, attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityDestinationBinding)inflateInternal(inflater, R.layout.activity_destination, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attach false gives a detached view tree; the caller must add the
    // root itself.
    return (ActivityDestinationBinding)inflateInternal(inflater, R.layout.activity_destination, null, false, bindingComponent);
  }

  public static ActivityDestinationBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDestinationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view that was inflated from activity_destination and casts the result to
    // this type.
    return (ActivityDestinationBinding)bind(bindingComponent, view, R.layout.activity_destination);
  }
}
