/*
 * Gives typed access to the my-collect layout: a SlidingTabLayout, a title bar, a ViewPager and a
 * BaseVM view model. The inflate overloads build the tree from R.layout.activity_my_collect, and
 * the bind overloads wrap a tree that is already inflated. Overloads without a component use
 * DataBindingUtil's default one. Subclasses implement setVmodel, and getVmodel returns whatever
 * they stored in mVmodel.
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

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;

/**
 * 我的收藏
 */
public abstract class ActivityMyCollectBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabs;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewpagerMain;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * The view references are final and set only here. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       SlidingTabLayout tabs, TitleBar titleBar, ViewPager viewpagerMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.viewpagerMain = viewpagerMain;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new tree is added to root; when it is false, root only
        // supplies layout parameters.
        return (ActivityMyCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return (ActivityMyCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
    }

    public static ActivityMyCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing tree of this layout instead of inflating a new one.
        return (ActivityMyCollectBinding) bind(component, view, R.layout.activity_my_collect);
    }
}
