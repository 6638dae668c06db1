/*
 * Declares the typed handle for the item_activity_msg_details layout: an image, a title bar and
 * four text views as public final fields, plus a nullable ActivityMsgVM that a subclass stores
 * through setVmodel. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout resource. The overloads without a
 * component argument pass DataBindingUtil's default component.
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
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.msg.vmodel.ActivityMsgVM;
import com.qualaLia.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemActivityMsgDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imImage;
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected ActivityMsgVM mVmodel;
    protected ItemActivityMsgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView imImage, TitleBar titlebar, TextView tvContent, TextView tvDate, TextView tvTime, TextView tvTitle) {
        // _localFieldCount sizes the parent's table of observed fields; the implementation passes
        // 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.imImage = imImage;
        this.titlebar = titlebar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    public abstract void setVmodel(@Nullable ActivityMsgVM Vmodel);
    @Nullable
    public ActivityMsgVM getVmodel() {
        return mVmodel;
    }
    @NonNull
    public static ItemActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; the caller adds the
        // returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemActivityMsgDetailsBinding)ViewDataBinding.<ItemActivityMsgDetailsBinding>inflateInternal(inflater, R.layout.item_activity_msg_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the view is returned detached, with no parent-derived layout
        // parameters.
        return (ItemActivityMsgDetailsBinding)ViewDataBinding.<ItemActivityMsgDetailsBinding>inflateInternal(inflater, R.layout.item_activity_msg_details, null, false, bindingComponent);
    }
    @NonNull
    public static ItemActivityMsgDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActivityMsgDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from item_activity_msg_details.
        return (ItemActivityMsgDetailsBinding)bind(bindingComponent, view, R.layout.item_activity_msg_details);
    }
}
