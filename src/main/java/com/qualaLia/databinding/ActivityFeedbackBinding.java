/*
 * Binds layout activity_feedback, which exposes no id-bearing views, so the binding holds only the
 * root and a BaseVM view-model slot whose storage the subclass controls. inflate creates a new
 * tree and its binding, and bind wraps an existing tree from the same layout.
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
 * Typed holder for the views of layout activity_feedback; each field points at the view with that id.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setVmodel assigns it.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Takes no view arguments because the layout exposes none.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // The result is cast, which assumes the view was inflated from activity_feedback.
    return (ActivityFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback);
  }
}
