/*
 * Gives typed access to the activity_checktaskforother layout: one final reference per identified
 * child view, plus a nullable BaseVM model slot. Static factories create or look up the binding.
 * The inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads, and those call into ViewDataBinding with
 * R.layout.activity_checktaskforother. The concrete subclass in the same package supplies the
 * views and the body of setVmodel; this class only exposes them to callers.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;

/**
 * Abstract, so the subclass decides how views are located and how the model is stored, while
 * callers depend only on this type.
 */
public abstract class ActivityChecktaskforotherBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView selectspinner;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Holds the model returned by getVmodel; it stays null until the subclass's setVmodel stores a
   * value.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Each view argument is stored unchanged in a final field, so these references stay fixed for
   * the binding's life. _localFieldCount tells ViewDataBinding how many observable fields it has
   * to track.
   */
  protected ActivityChecktaskforotherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRelease, EditText etSearch, ImageView ivAudio,
      ImageView ivSearch, RelativeLayout rlMenu, RelativeLayout rlSearch, TextView selectspinner,
      SlidingTabLayout tabs, TitleBar titlebar, TextView tvSearch, ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelease = btnRelease;
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.ivSearch = ivSearch;
    this.rlMenu = rlMenu;
    this.rlSearch = rlSearch;
    this.selectspinner = selectspinner;
    this.tabs = tabs;
    this.titlebar = titlebar;
    this.tvSearch = tvSearch;
    this.viewpagerMain = viewpagerMain;
  }

  /**
   * The subclass in this package only assigns the argument to mVmodel, so passing null clears the
   * model.
   */
  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityChecktaskforotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any component set through
    // DataBindingUtil.setDefaultComponent reaches the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecktaskforotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and the tree stays unattached.
    return ViewDataBinding.<ActivityChecktaskforotherBinding>inflateInternal(inflater, R.layout.activity_checktaskforother, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecktaskforotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecktaskforotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<ActivityChecktaskforotherBinding>inflateInternal(inflater, R.layout.activity_checktaskforother, null, false, component);
  }

  public static ActivityChecktaskforotherBinding bind(@NonNull View view) {
    // Works on a view tree that already shows this layout, for example one set with
    // setContentView; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecktaskforotherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was built from activity_checktaskforother, because that layout id
    // decides which binding class ViewDataBinding returns.
    return (ActivityChecktaskforotherBinding)bind(component, view, R.layout.activity_checktaskforother);
  }
}
