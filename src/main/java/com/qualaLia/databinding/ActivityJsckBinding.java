/*
 * Exposes five views of layout activity_jsck as public final fields, including an EditText, an
 * LHStateLayout and a TitleBar, alongside a BaseVM view-model slot. A subclass supplies the
 * located views and implements setVmodel. Callers use inflate for a fresh tree or bind for one
 * already inflated from this layout, both with the default binding component.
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
 * Typed holder for the views of layout activity_jsck; each field points at the view with that id.
 */
public abstract class ActivityJsckBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivAudio;

  @NonNull
  public final com.qualaLia.widget.LHStateLayout statelayout;

  @NonNull
  public final com.qualaLia.widget.TitleBar titlebar;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Null until the subclass's setVmodel stores a value.
   */
  @Bindable
  protected BaseVM mVmodel;

  /**
   * Views arrive in field order and are assigned once, so the public fields are fixed for the
   * binding's lifetime.
   */
  protected ActivityJsckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.ImageView ivAudio, com.qualaLia.widget.LHStateLayout statelayout, com.qualaLia.widget.TitleBar titlebar, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAudio = ivAudio;
    this.statelayout = statelayout;
    this.titlebar = titlebar;
    this.tvSearch = tvSearch;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityJsckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityJsckBinding>inflateInternal(inflater, R.layout.activity_jsck, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityJsckBinding bind(@NonNull View view) {
    // The cast presumes the view was inflated from activity_jsck.
    return (ActivityJsckBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_jsck);
  }
}
