/*
 * Typed binding for R.layout.fragment_sell_new2 that exposes the layout's LHRefreshLayout and a
 * bindable BaseVM. Each factory that takes no component delegates to its twin using
 * DataBindingUtil's default component. Those pass this layout id to ViewDataBinding and cast the
 * result to this type. The setter for the view model is declared for subclasses to implement.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class FragmentSellNew2Binding extends ViewDataBinding {
    @NonNull
    public final LHRefreshLayout refreshlayout;
    /**
     * Read through getVmodel; only subclasses write it, through setVmodel.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Keeps the refresh layout that the subclass found; the local field count is passed straight
     * to ViewDataBinding.
     */
    protected FragmentSellNew2Binding(Object _bindingComponent, View _root, int _localFieldCount, LHRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
    }

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @NonNull
    public static FragmentSellNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSellNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentSellNew2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sell_new2, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentSellNew2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSellNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root to a view tree.
        return ((FragmentSellNew2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sell_new2, null, false, component));
    }

    public static FragmentSellNew2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSellNew2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_sell_new2 layout for this cast to hold.
        return (FragmentSellNew2Binding)bind(component, view, R.layout.fragment_sell_new2);
    }
}
