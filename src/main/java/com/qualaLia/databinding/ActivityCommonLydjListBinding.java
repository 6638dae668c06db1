/*
 * Gives typed access to the activity_common_lydj_list layout: eleven final view references,
 * including the refresh container, the search row and the title row, plus a nullable BaseVM model
 * slot. Factory overloads either inflate the layout or attach to a tree that already shows it. The
 * variants without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding with R.layout.activity_common_lydj_list. Locating
 * the views and storing the model are left to the subclass in this package.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

/**
 * Callers hold this abstract type; the subclass supplies the views and the setter body.
 */
public abstract class ActivityCommonLydjListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llTitlebar;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LHRefreshLayout refreshlayout;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Returned by getVmodel; null until the subclass stores a model through setVmodel.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Assigns each view once, so every public field is final and set before any caller sees the
   * binding. In the subclass, llBackground receives the root view itself rather than a child.
   */
  protected ActivityCommonLydjListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, EditText etSearch, ImageView ivAudio,
      ImageView ivContent, ImageView ivSearch, ImageView ivShare, LinearLayout llBackground,
      LinearLayout llTitlebar, FrameLayout main, LHRefreshLayout refreshlayout,
      RelativeLayout rlSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.ivContent = ivContent;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.llBackground = llBackground;
    this.llTitlebar = llTitlebar;
    this.main = main;
    this.refreshlayout = refreshlayout;
    this.rlSearch = rlSearch;
  }

  /**
   * The subclass only assigns mVmodel, so a null argument clears the model.
   */
  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityCommonLydjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so any component installed with
    // DataBindingUtil.setDefaultComponent applies to the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonLydjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCommonLydjListBinding>inflateInternal(inflater, R.layout.activity_common_lydj_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonLydjListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent group, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonLydjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that has no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityCommonLydjListBinding>inflateInternal(inflater, R.layout.activity_common_lydj_list, null, false, component);
  }

  public static ActivityCommonLydjListBinding bind(@NonNull View view) {
    // Used when the layout is already on screen; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonLydjListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_common_lydj_list, because that layout
    // id selects the binding class.
    return (ActivityCommonLydjListBinding)bind(component, view, R.layout.activity_common_lydj_list);
  }
}
