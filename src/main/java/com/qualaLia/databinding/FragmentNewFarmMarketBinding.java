/*
 * Typed binding for R.layout.fragment_new_farm_market that exposes the layout's LHRefreshLayout
 * and a bindable BaseVM view model. The inflate and bind overloads that take no component fall
 * through to the ones that use DataBindingUtil's default component. Those overloads pass this
 * layout id to ViewDataBinding and cast the result back to this type. Subclasses supply setVmodel.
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

public abstract class FragmentNewFarmMarketBinding extends ViewDataBinding {
    @NonNull
    public final LHRefreshLayout refreshlayout;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Receives the refresh layout that the subclass already found in the view tree and keeps it as
     * a final reference; the local field count goes straight to ViewDataBinding.
     */
    protected FragmentNewFarmMarketBinding(Object _bindingComponent, View _root, int _localFieldCount, LHRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
    }

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @NonNull
    public static FragmentNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the framework returning a binding of this type for this layout id.
        return ((FragmentNewFarmMarketBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_farm_market, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a view tree.
        return ((FragmentNewFarmMarketBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_farm_market, null, false, component));
    }

    public static FragmentNewFarmMarketBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewFarmMarketBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the view must be the root of a
        // fragment_new_farm_market layout for the cast to hold.
        return (FragmentNewFarmMarketBinding)bind(component, view, R.layout.fragment_new_farm_market);
    }
}
