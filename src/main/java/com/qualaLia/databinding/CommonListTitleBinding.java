/*
 * Typed holder for the common_list_title layout, exposing its LHRefreshLayout and TitleBar plus a
 * bindable BaseVM view model. Every static inflate and bind overload resolves to
 * R.layout.common_list_title; the versions without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones.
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
import com.qualaLia.widget.TitleBar;

public abstract class CommonListTitleBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and fixed afterwards.
     */
    @NonNull
    public final LHRefreshLayout refreshlayout;
    /**
     * Field name uses titleBar, while the view id mapped by the subclass is R.id.title_bar.
     */
    @NonNull
    public final TitleBar titleBar;
    /**
     * Current view model; null until the subclass's setVmodel stores one.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * The subclass must pass refreshlayout first and titleBar second; because the types differ,
     * swapping them would fail to compile rather than bind the wrong view.
     */
    protected CommonListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LHRefreshLayout refreshlayout, TitleBar titleBar) {
        // _localFieldCount sizes the base class's observed-field table; 0 is passed by the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
        this.titleBar = titleBar;
    }

    /**
     * Abstract; storage of the model is left to the concrete subclass.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static CommonListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the binding type returned for common_list_title.
        return ViewDataBinding.<CommonListTitleBinding>inflateInternal(inflater, R.layout.common_list_title, root, attachToRoot, component);
    }

    @NonNull
    public static CommonListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false, so the returned view is not attached anywhere.
        return ViewDataBinding.<CommonListTitleBinding>inflateInternal(inflater, R.layout.common_list_title, null, false, component);
    }

    public static CommonListTitleBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonListTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from common_list_title.
        return (CommonListTitleBinding)bind(component, view, R.layout.common_list_title);
    }
}
