/*
 * Base binding for the activity_db_news layout. It exposes the layout's main FrameLayout and
 * TitleBar, and holds a NewsVModel that subclasses assign through setVmodel. All inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with R.layout.activity_db_news,
 * using DataBindingUtil's default component when none is given.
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
import android.widget.FrameLayout;

import com.qualaLia.R;
import com.qualaLia.module.news.vmodel.NewsVModel;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityDbNewsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final TitleBar titlebar;
    @Bindable
    protected NewsVModel mVmodel;

    protected ActivityDbNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout main, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.titlebar = titlebar;
    }

    public abstract void setVmodel(@Nullable NewsVModel Vmodel);

    @Nullable
    public NewsVModel getVmodel() {
        return mVmodel;
    }


    /**
     * attachToRoot is passed through unchanged; with a null root, the inflated view is returned
     * unattached.
     */
    @NonNull
    public static ActivityDbNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDbNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDbNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_news, root, attachToRoot, component);
    }


    /**
     * Always inflates with no parent and no attachment, so the root element's layout attributes
     * are not resolved against a container.
     */
    @NonNull
    public static ActivityDbNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDbNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDbNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_news, null, false, component);
    }


    /**
     * Binds a view that has already been inflated from activity_db_news, using the default
     * component.
     */
    @NonNull
    public static ActivityDbNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDbNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDbNewsBinding)bind(component, view, R.layout.activity_db_news);
    }

}
