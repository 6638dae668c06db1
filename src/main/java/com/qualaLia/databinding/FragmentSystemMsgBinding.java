/*
 * Declares the typed handle for the fragment_system_msg layout: it exposes the refresh layout view
 * and a nullable BaseVM, and leaves storing the model to a subclass through setVmodel. Each static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * resource. The overloads without a component argument fill in DataBindingUtil's default
 * component.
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
import com.qualaLia.widget.LHRefreshLayout;

public abstract class FragmentSystemMsgBinding extends ViewDataBinding {
    @Bindable
    protected BaseVM mVmodel;
    @NonNull
    public final LHRefreshLayout refreshlayout;
    protected FragmentSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LHRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
    }
    public abstract void setVmodel(@Nullable BaseVM Vmodel);
    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }
    @NonNull
    public static FragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSystemMsgBinding)ViewDataBinding.<FragmentSystemMsgBinding>inflateInternal(inflater, R.layout.fragment_system_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated view is detached and gets no layout parameters from
        // a parent.
        return (FragmentSystemMsgBinding)ViewDataBinding.<FragmentSystemMsgBinding>inflateInternal(inflater, R.layout.fragment_system_msg, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSystemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_system_msg, the resource passed to
        // bind.
        return (FragmentSystemMsgBinding)bind(bindingComponent, view, R.layout.fragment_system_msg);
    }
}
