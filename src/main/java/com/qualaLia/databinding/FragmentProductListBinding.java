/*
 * Typed binding for R.layout.fragment_product_list that exposes its RecyclerView and
 * SimpleStateLayout plus a bindable BaseVM. The factories that take no component delegate to the
 * ones using DataBindingUtil's default component. Those pass this layout id to ViewDataBinding and
 * cast the result back to this type, while subclasses provide setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.SimpleStateLayout;

public abstract class FragmentProductListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SimpleStateLayout statelayout;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Both views are found by the subclass before this runs and are kept as final references.
     */
    protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, SimpleStateLayout statelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.statelayout = statelayout;
    }

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through; when it is false, root only supplies layout parameters and
        // the caller attaches the returned root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentProductListBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has to be added by
        // the caller.
        return ((FragmentProductListBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list, null, false, component));
    }

    public static FragmentProductListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_product_list layout for the cast to succeed.
        return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
    }
}
