/*
 * Declares the typed binding for the activity_db_work_task layout. It exposes the title bar,
 * sliding tabs, view pager and release button as final fields and holds a BaseVM variable, while a
 * subclass supplies setVmodel and the binding pass. The static inflate and bind methods route
 * through ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityDbWorkTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnRelease;
    @NonNull
    public final SlidingTabLayout tabs;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewpagerMain;
    /**
     * Written by the subclass's setVmodel; getVmodel returns it as stored, which is null until one
     * is assigned.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected ActivityDbWorkTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnRelease
        , SlidingTabLayout tabs
        , TitleBar titleBar
        , ViewPager viewpagerMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRelease = btnRelease;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.viewpagerMain = viewpagerMain;
    }
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    /**
     * With attachToRoot false, the inflated root is not added to root, though root can still
     * supply its layout parameters.
     */
    @NonNull
    public static ActivityDbWorkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbWorkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDbWorkTaskBinding>inflateInternal(inflater, R.layout.activity_db_work_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDbWorkTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbWorkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDbWorkTaskBinding>inflateInternal(inflater, R.layout.activity_db_work_task, null, false, bindingComponent);
    }
    /**
     * bind wraps a view already inflated from activity_db_work_task instead of inflating new
     * views.
     */
    @NonNull
    public static ActivityDbWorkTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbWorkTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDbWorkTaskBinding)bind(bindingComponent, view, R.layout.activity_db_work_task);
    }
}
