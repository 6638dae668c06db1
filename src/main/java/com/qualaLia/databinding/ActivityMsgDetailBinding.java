/*
 * Gives typed access to the message-detail layout: its title bar, three text views and the
 * MsgDetailVM view model. The static inflate overloads build the view tree from
 * R.layout.activity_msg_detail, and the bind overloads wrap a tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. A concrete subclass implements setVmodel and the refresh
 * logic, and stores the model in mVmodel, which getVmodel reads back.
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
import com.qualaLia.module.msg.vmodel.MsgDetailVM;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected MsgDetailVM mVmodel;

    /**
     * Takes views the subclass has already located. _localFieldCount is the number of observable
     * values the subclass can watch, and it is passed straight to ViewDataBinding.
     */
    protected ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TitleBar titlebar, TextView tvContent, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setVmodel(@Nullable MsgDetailVM vmodel);

    @Nullable
    public MsgDetailVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMsgDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and with attachToRoot false, so the caller must attach the
        // returned root view itself.
        return (ActivityMsgDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_detail, null, false, component);
    }

    public static ActivityMsgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMsgDetailBinding) bind(component, view, R.layout.activity_msg_detail);
    }
}
