/*
 * Typed holder for the fragment_activity_msg layout, exposing its LHRefreshLayout and a bindable
 * BaseVM view model. The static inflate and bind methods pass R.layout.fragment_activity_msg to
 * ViewDataBinding. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, so every entry
 * point uses the same layout id.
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

public abstract class FragmentActivityMsgBinding extends ViewDataBinding {
    /**
     * The only view exposed; assigned once in the constructor and fixed afterwards.
     */
    @NonNull
    public final LHRefreshLayout refreshlayout;
    /**
     * View model slot written by a subclass's setVmodel and returned by getVmodel; null until set.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * _localFieldCount tells the base class how many observable fields to track for this layout.
     */
    protected FragmentActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LHRefreshLayout refreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshlayout = refreshlayout;
    }

    /**
     * Abstract; a concrete subclass decides how the model is stored.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static FragmentActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_activity_msg, with the explicit type argument fixing the returned
        // binding type.
        return ViewDataBinding.<FragmentActivityMsgBinding>inflateInternal(inflater, R.layout.fragment_activity_msg, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout parameters are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root with attachToRoot false returns a detached view.
        return ViewDataBinding.<FragmentActivityMsgBinding>inflateInternal(inflater, R.layout.fragment_activity_msg, null, false, component);
    }

    public static FragmentActivityMsgBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view came from fragment_activity_msg, since the base bind
        // picks the binding class by that layout id.
        return (FragmentActivityMsgBinding)bind(component, view, R.layout.fragment_activity_msg);
    }
}
