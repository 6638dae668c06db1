/*
 * Declares the typed handle for the activity_worktask_detail layout, which has a title bar, a
 * refresh layout and a sign-up button. It also holds one bindable view model. The static inflate
 * and bind methods create or wrap that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call the base class with
 * the layout resource. Subclasses must implement setVmodel, and getVmodel returns the field that
 * setVmodel writes.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityWorktaskDetailBinding extends ViewDataBinding {
    public final Button btnSignUp;
    public final LHRefreshLayout refreshlayout;
    public final TitleBar titleBar;

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(BaseVM vmodel);

    /**
     * Receives the three views already located in the layout. Because the fields are final, each
     * view is fixed for the binding's lifetime.
     */
    protected ActivityWorktaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button btnSignUp, LHRefreshLayout refreshlayout,
                                            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignUp = btnSignUp;
        this.refreshlayout = refreshlayout;
        this.titleBar = titleBar;
    }

    /**
     * Protected so the subclass's setVmodel can assign it. Bindable makes it an observable binding
     * property.
     */
    @Bindable
    protected BaseVM mVmodel;

    public static ActivityWorktaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWorktaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view stays
        // detached.
        return ViewDataBinding.<ActivityWorktaskDetailBinding>inflateInternal(inflater, R.layout.activity_worktask_detail, root, attachToRoot, component);
    }

    public static ActivityWorktaskDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWorktaskDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent container, so the root gets no parent layout params.
        return ViewDataBinding.<ActivityWorktaskDetailBinding>inflateInternal(inflater, R.layout.activity_worktask_detail, null, false, component);
    }

    public static ActivityWorktaskDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWorktaskDetailBinding bind(View view, Object component) {
        // The cast is valid only when view is the root of an inflated activity_worktask_detail
        // layout.
        return (ActivityWorktaskDetailBinding)bind(component, view, R.layout.activity_worktask_detail);
    }
}
