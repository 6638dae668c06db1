/*
 * Holds typed references to the back button and the RecyclerView of activity_cook_detail, plus a
 * BaseVM slot. The inflate and bind overloads obtain a concrete subclass through ViewDataBinding,
 * and that subclass supplies the two views to the protected constructor. getVmodel returns
 * whatever that subclass's setVmodel stored.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public abstract class ActivityCookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * The subclass passes btnBack and recycler, cast from its bindings array, in this order.
   */
  protected ActivityCookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recycler = recycler;
  }

  public abstract void setVmodel(@Nullable BaseVM vmodel);

  @Nullable
  public BaseVM getVmodel() {
    // Returns null until a model is set.
    return mVmodel;
  }

  @NonNull
  public static ActivityCookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityCookDetailBinding>inflateInternal(inflater, R.layout.activity_cook_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCookDetailBinding>inflateInternal(inflater, R.layout.activity_cook_detail, null, false, component);
  }

  public static ActivityCookDetailBinding bind(@NonNull View view) {
    // The view must come from activity_cook_detail, or the cast below cannot hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid because this layout id resolves to this binding's concrete subclass.
    return (ActivityCookDetailBinding)bind(component, view, R.layout.activity_cook_detail);
  }
}
