/*
 * Typed binding for R.layout.fragment_refresh_list that exposes an LHRefreshLayout, a FrameLayout
 * named statelayout and a bindable BaseVM. The inflate and bind overloads that take no component
 * delegate to the ones using DataBindingUtil's default component. Those pass this layout id to
 * ViewDataBinding and cast the result to this type. setVmodel is left to subclasses.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class FragmentRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final LHRefreshLayout refreshlayout;
    /**
     * Typed as a plain FrameLayout, so callers get only FrameLayout methods through this field.
     */
    @NonNull
    public final FrameLayout statelayout;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Stores the two views that the subclass located; the local field count goes straight to
     * ViewDataBinding.
     */
    protected FragmentRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, LHRefreshLayout refreshlayout, FrameLayout statelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
        this.statelayout = statelayout;
    }

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @NonNull
    public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentRefreshListBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refresh_list, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return ((FragmentRefreshListBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refresh_list, null, false, component));
    }

    public static FragmentRefreshListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the framework returns for this layout id to this type, so the
        // view must come from fragment_refresh_list.
        return (FragmentRefreshListBinding)bind(component, view, R.layout.fragment_refresh_list);
    }
}
