/*
 * Exposes the views of the title-bar layout top_db_title_layout as final fields, along with a
 * bindable TitleModel that drives them. The static inflate and bind methods resolve the layout
 * resource and return the concrete binding. Subclasses supply setTitleModel, which decides how a
 * new model reaches the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.data.TitleModel;

public abstract class TopDbTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTitlebar;

  @NonNull
  public final View onedpLine;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setTitleModel; getTitleModel returns whatever was last stored,
   * and null before any model is set.
   */
  @Bindable
  protected TitleModel mTitleModel;

  protected TopDbTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView ivTitle, LinearLayout llTitlebar, View onedpLine,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivTitle = ivTitle;
    this.llTitlebar = llTitlebar;
    this.onedpLine = onedpLine;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete class stores the model, marks it dirty and schedules a rebind, so views update on
   * the next binding pass, not inside this call.
   */
  public abstract void setTitleModel(@Nullable TitleModel titleModel);

  @Nullable
  public TitleModel getTitleModel() {
    return mTitleModel;
  }

  @NonNull
  public static TopDbTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the globally registered default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopDbTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated view tree must come from top_db_title_layout
    // for the returned binding to hold its views.
    return ViewDataBinding.<TopDbTitleLayoutBinding>inflateInternal(inflater, R.layout.top_db_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TopDbTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopDbTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<TopDbTitleLayoutBinding>inflateInternal(inflater, R.layout.top_db_title_layout, null, false, component);
  }

  public static TopDbTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopDbTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a top_db_title_layout inflation, otherwise the cast or the
    // binding lookup cannot yield this type.
    return (TopDbTitleLayoutBinding)bind(component, view, R.layout.top_db_title_layout);
  }
}
