/*
 * Gives a typed handle on the activity_set_expert_money layout. The inflate and bind factories
 * pass the layout id to the data-binding runtime, which builds the concrete subclass and hands it
 * the five views it found. Those view references are final once set. Only the view-model changes,
 * through the subclass's setVmodel, and getVmodel reads it back.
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
 * Typed holder for the views of layout activity_set_expert_money; each field points at the view with that id.
 */
public abstract class ActivitySetExpertMoneyBinding extends ViewDataBinding {
  /**
   * Typed as an ImageView, so the view with id btn_back must be one or the subclass's cast fails.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.RelativeLayout rlExpertMoney;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The SelectTextView from the widget.spinner package, found under id tv_parent.
   */
  @NonNull
  public final com.qualaLia.widget.spinner.SelectTextView tvParent;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @Bindable
  protected BaseVM mVmodel;

  protected ActivitySetExpertMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.RelativeLayout rlExpertMoney, android.widget.TextView tvContent, com.qualaLia.widget.spinner.SelectTextView tvParent, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlExpertMoney = rlExpertMoney;
    this.tvContent = tvContent;
    this.tvParent = tvParent;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivitySetExpertMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the tree unattached; otherwise attachToRoot decides whether the tree is
    // added.
    return ViewDataBinding.<ActivitySetExpertMoneyBinding>inflateInternal(inflater, R.layout.activity_set_expert_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetExpertMoneyBinding bind(@NonNull View view) {
    // The cast assumes the view came from activity_set_expert_money.
    return (ActivitySetExpertMoneyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_expert_money);
  }
}
