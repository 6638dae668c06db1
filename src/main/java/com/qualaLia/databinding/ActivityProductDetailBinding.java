/*
 * Declares the binding type for activity_product_detail. It holds final references to 23 views,
 * set once by the constructor and never replaced, plus a view-model. The concrete subclass finds
 * the views and passes them to the constructor in the order of its parameters. That order differs
 * from the order in which the fields are declared, so the parameter list is the one to follow when
 * matching slots. Callers obtain a binding through inflate for a new view tree or through bind for
 * an existing one, and both use the default binding component.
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
 * Typed holder for the views of layout activity_product_detail; each field points at the view with that id.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView imgCollection;

  @NonNull
  public final android.widget.LinearLayout llCollection;

  @NonNull
  public final android.widget.LinearLayout llKefu;

  @NonNull
  public final android.widget.TextView tvBuyNow;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivShare1;

  /**
   * May be the layout's root view itself: the subclass substitutes the root when no separate view
   * fills this slot.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.LinearLayout llShopDetail;

  @NonNull
  public final android.widget.LinearLayout llTag1;

  @NonNull
  public final android.widget.LinearLayout llTag2;

  @NonNull
  public final android.widget.LinearLayout llTag3;

  @NonNull
  public final android.widget.LinearLayout llTag4;

  @NonNull
  public final com.qualaLia.widget.LHRefreshLayout refreshlayout;

  @NonNull
  public final android.widget.TextView tvLine1;

  @NonNull
  public final android.widget.TextView tvLine2;

  @NonNull
  public final android.widget.TextView tvLine3;

  @NonNull
  public final android.widget.TextView tvLine4;

  @NonNull
  public final android.widget.TextView tvShopCar;

  @NonNull
  public final android.widget.TextView tvTag1;

  @NonNull
  public final android.widget.TextView tvTag2;

  @NonNull
  public final android.widget.TextView tvTag3;

  @NonNull
  public final android.widget.TextView tvTag4;

  @Bindable
  protected BaseVM mVmodel;

  /**
   * Parameters run ivBack, ivShare, ivShare1, llRoot, the tag and line views, tvShopCar, tvTag1 to
   * tvTag4, and then imgCollection, llCollection, llKefu and tvBuyNow. The subclass passes binding
   * slots 1 to 23 in exactly this order, so inserting or reordering a parameter shifts every later
   * view into the wrong field and can fail a cast.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivShare, android.widget.ImageView ivShare1, android.widget.LinearLayout llRoot, android.widget.LinearLayout llShopDetail, android.widget.LinearLayout llTag1, android.widget.LinearLayout llTag2, android.widget.LinearLayout llTag3, android.widget.LinearLayout llTag4, com.qualaLia.widget.LHRefreshLayout refreshlayout, android.widget.TextView tvLine1, android.widget.TextView tvLine2, android.widget.TextView tvLine3, android.widget.TextView tvLine4, android.widget.TextView tvShopCar, android.widget.TextView tvTag1, android.widget.TextView tvTag2, android.widget.TextView tvTag3, android.widget.TextView tvTag4, android.widget.ImageView imgCollection, android.widget.LinearLayout llCollection, android.widget.LinearLayout llKefu, android.widget.TextView tvBuyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivShare1 = ivShare1;
    this.llRoot = llRoot;
    this.llShopDetail = llShopDetail;
    this.llTag1 = llTag1;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.llTag4 = llTag4;
    this.refreshlayout = refreshlayout;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvShopCar = tvShopCar;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.imgCollection = imgCollection;
    this.llCollection = llCollection;
    this.llKefu = llKefu;
    this.tvBuyNow = tvBuyNow;
  }

  public abstract void setVmodel(@Nullable BaseVM Vmodel);

  @Nullable
  public BaseVM getVmodel() {
    // Returns whatever setVmodel last stored, or null if it was never set.
    return mVmodel;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_product_detail under root, attaching it only when attachToRoot is true,
    // and returns the new binding.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // Finds the binding for a view of this layout and casts it to this type.
    return (ActivityProductDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_product_detail);
  }
}
