/*
 * Typed holder for the common_list layout, exposing its LHRefreshLayout and a bindable BaseVM view
 * model. The static inflate and bind overloads pass R.layout.common_list to ViewDataBinding, with
 * the short forms adding DataBindingUtil.getDefaultComponent() before deferring to the deprecated
 * ones.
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

public abstract class CommonListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the only view this holder exposes.
     */
    @NonNull
    public final LHRefreshLayout refreshlayout;
    /**
     * View model slot written by the subclass's setVmodel; null until set.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
     */
    protected CommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LHRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
    }

    /**
     * Abstract so the concrete subclass supplies the storage behaviour.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates common_list and returns its binding, typed by the explicit type argument.
        return ViewDataBinding.<CommonListBinding>inflateInternal(inflater, R.layout.common_list, root, attachToRoot, component);
    }

    @NonNull
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root element's layout parameters are not resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view because root is null and attachToRoot is false.
        return ViewDataBinding.<CommonListBinding>inflateInternal(inflater, R.layout.common_list, null, false, component);
    }

    public static CommonListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from common_list, because the base bind
        // selects the class by that layout id.
        return (CommonListBinding)bind(component, view, R.layout.common_list);
    }
}
