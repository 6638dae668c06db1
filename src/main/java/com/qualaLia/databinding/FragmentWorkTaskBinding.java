/*
 * Declares the typed handle for the fragment_work_task layout, exposing its refresh layout and a
 * nullable BaseVM that a subclass stores through setVmodel. All static factories pass the
 * fragment_work_task resource to ViewDataBinding.inflateInternal or bind. The overloads without a
 * component argument use DataBindingUtil's default component.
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

public abstract class FragmentWorkTaskBinding extends ViewDataBinding {
    @Bindable
    protected BaseVM mVmodel;
    @NonNull
    public final LHRefreshLayout refreshlayout;
    protected FragmentWorkTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LHRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view arrives already cast from the subclass's mapped array, so it is non-null only
        // if the layout really contains it.
        this.refreshlayout = refreshlayout;
    }
    public abstract void setVmodel(@Nullable BaseVM Vmodel);
    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }
    @NonNull
    public static FragmentWorkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentWorkTaskBinding)ViewDataBinding.<FragmentWorkTaskBinding>inflateInternal(inflater, R.layout.fragment_work_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWorkTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, leaving the caller to attach the returned root view.
        return (FragmentWorkTaskBinding)ViewDataBinding.<FragmentWorkTaskBinding>inflateInternal(inflater, R.layout.fragment_work_task, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWorkTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from fragment_work_task; the cast relies on that
        // resource matching.
        return (FragmentWorkTaskBinding)bind(bindingComponent, view, R.layout.fragment_work_task);
    }
}
