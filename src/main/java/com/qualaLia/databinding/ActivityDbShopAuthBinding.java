/*
 * Declares the typed view fields and the ShopAuthVM variable for the activity_db_shop_auth layout,
 * leaving the value-to-view wiring to a subclass through the abstract setVmodel. The inflate and
 * bind factories all route to ViewDataBinding, which creates the concrete binding for that layout
 * id. The overloads without a component argument pass DataBindingUtil's default component, and
 * those with one are marked deprecated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.qualaLia.R;
import com.qualaLia.module.auth.vmodel.ShopAuthVM;
import com.qualaLia.widget.TitleBar;
import com.qualaLia.widget.spinner.SelectTextView;

public abstract class ActivityDbShopAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivRightAddr;

  @NonNull
  public final LinearLayout layOpenTime;

  @NonNull
  public final RelativeLayout rlSelectAddr;

  @NonNull
  public final RelativeLayout rlSelectDetailAddr;

  @NonNull
  public final RelativeLayout rlShopType;

  @NonNull
  public final SelectTextView selectShop;

  @NonNull
  public final BGASortableNinePhotoLayout snplAddPhotos;

  @NonNull
  public final SwitchButton switchStatus;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final EditText tvDetailAddr;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenStatus;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvSelectAddr;

  @NonNull
  public final TextView tvSfzh;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvXxdz;

  @NonNull
  public final TextView tvXzdq;

  @Bindable
  protected ShopAuthVM mVmodel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the view arguments are
   * assigned in declaration order and are stored without checks.
   */
  protected ActivityDbShopAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInfo, EditText etName, ImageView ivRightAddr, LinearLayout layOpenTime,
      RelativeLayout rlSelectAddr, RelativeLayout rlSelectDetailAddr, RelativeLayout rlShopType,
      SelectTextView selectShop, BGASortableNinePhotoLayout snplAddPhotos,
      SwitchButton switchStatus, TitleBar titlebar, EditText tvDetailAddr, TextView tvInfo,
      TextView tvName, TextView tvOpenStatus, TextView tvOpenTime, TextView tvSelectAddr,
      TextView tvSfzh, TextView tvSubmit, TextView tvXxdz, TextView tvXzdq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.etName = etName;
    this.ivRightAddr = ivRightAddr;
    this.layOpenTime = layOpenTime;
    this.rlSelectAddr = rlSelectAddr;
    this.rlSelectDetailAddr = rlSelectDetailAddr;
    this.rlShopType = rlShopType;
    this.selectShop = selectShop;
    this.snplAddPhotos = snplAddPhotos;
    this.switchStatus = switchStatus;
    this.titlebar = titlebar;
    this.tvDetailAddr = tvDetailAddr;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOpenStatus = tvOpenStatus;
    this.tvOpenTime = tvOpenTime;
    this.tvSelectAddr = tvSelectAddr;
    this.tvSfzh = tvSfzh;
    this.tvSubmit = tvSubmit;
    this.tvXxdz = tvXxdz;
    this.tvXzdq = tvXzdq;
  }

  /**
   * Concrete subclasses must store the model and schedule a rebind; getVmodel returns whatever was
   * last stored, null before any call.
   */
  public abstract void setVmodel(@Nullable ShopAuthVM Vmodel);

  @Nullable
  public ShopAuthVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityDbShopAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbShopAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; the cast relies on the
    // framework mapping this layout id to a subclass of this type.
    return (ActivityDbShopAuthBinding)ViewDataBinding.<ActivityDbShopAuthBinding>inflateInternal(inflater, R.layout.activity_db_shop_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbShopAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbShopAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return (ActivityDbShopAuthBinding)ViewDataBinding.<ActivityDbShopAuthBinding>inflateInternal(inflater, R.layout.activity_db_shop_auth, null, false, component);
  }

  public static ActivityDbShopAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbShopAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already-inflated view, which must come from activity_db_shop_auth for the
    // framework to match it.
    return (ActivityDbShopAuthBinding)bind(component, view, R.layout.activity_db_shop_auth);
  }
}
