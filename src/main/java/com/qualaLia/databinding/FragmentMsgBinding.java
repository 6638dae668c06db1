/*
 * Abstract data-binding class for the fragment_msg layout. It exposes fourteen views as final
 * fields and holds a MsgVM, not a BaseVM, as the bindable vmodel variable, so setVmodel and
 * getVmodel use that type. The constructor copies each view it is given into the field of the same
 * name. The static inflate and bind factories all resolve to the fragment_msg layout id, and they
 * use DataBindingUtil's default component when none is passed.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.widget.tablayout.widget.MsgView;
import com.qualaLia.R;
import com.qualaLia.module.msg.vmodel.MsgVM;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardMenu;

  @NonNull
  public final FrameLayout flActivity;

  @NonNull
  public final FrameLayout flSystem;

  @NonNull
  public final ImageView ivActivityMsg;

  @NonNull
  public final ImageView ivChatMsg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSystemMsg;

  /**
   * Typed as the MsgView widget rather than a plain TextView, so its own API is available to
   * callers.
   */
  @NonNull
  public final MsgView msgview;

  @NonNull
  public final RelativeLayout rlActivityMsg;

  @NonNull
  public final RelativeLayout rlChatMsg;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlSystemMsg;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as MsgVM. getVmodel reads it, only the subclass's setVmodel writes it, and it is null
   * until set.
   */
  @Bindable
  protected MsgVM mVmodel;

  /**
   * Arguments bind by position, so a caller must pass the views in exactly this order, which
   * follows the field names alphabetically.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CardView cardMenu, FrameLayout flActivity, FrameLayout flSystem,
      ImageView ivActivityMsg, ImageView ivChatMsg, ImageView ivImg, ImageView ivSystemMsg,
      MsgView msgview, RelativeLayout rlActivityMsg, RelativeLayout rlChatMsg,
      RelativeLayout rlLogin, RelativeLayout rlSystemMsg, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardMenu = cardMenu;
    this.flActivity = flActivity;
    this.flSystem = flSystem;
    this.ivActivityMsg = ivActivityMsg;
    this.ivChatMsg = ivChatMsg;
    this.ivImg = ivImg;
    this.ivSystemMsg = ivSystemMsg;
    this.msgview = msgview;
    this.rlActivityMsg = rlActivityMsg;
    this.rlChatMsg = rlChatMsg;
    this.rlLogin = rlLogin;
    this.rlSystemMsg = rlSystemMsg;
    this.tvMessage = tvMessage;
  }

  /**
   * Takes MsgVM, so a BaseVM that is not a MsgVM cannot be passed here.
   */
  public abstract void setVmodel(@Nullable MsgVM vmodel);

  @Nullable
  public MsgVM getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, and false only borrows root's layout
    // params.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params from one.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_msg layout.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }
}
