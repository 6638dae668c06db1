/*
 * Declares the typed handle for the activity_vocation layout, a screen with a title row containing
 * back, address and search controls above a refresh layout. Its final fields expose the edit text,
 * four images, three relative layouts, the address text and the refresh layout, and it holds one
 * bindable view model. The static inflate and bind methods create or wrap that layout. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call the base class with the layout resource. The concrete subclass must implement setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class ActivityVocationBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivAddress;
    public final ImageView ivAudio;
    public final ImageView ivBack;
    public final ImageView ivSearchTag;
    public final LHRefreshLayout refreshlayout;
    public final RelativeLayout rlAddr;
    public final RelativeLayout rlSearch;
    public final RelativeLayout rlTitle;
    public final TextView tvAddress;

    /**
     * Returns whatever setVmodel last stored, or null before any call.
     */
    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(BaseVM vmodel);

    /**
     * Views arrive already resolved from the layout. Each final field keeps the same view for as
     * long as the binding exists.
     */
    protected ActivityVocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText etSearch, ImageView ivAddress, ImageView ivAudio, ImageView ivBack,
                                      ImageView ivSearchTag, LHRefreshLayout refreshlayout,
                                      RelativeLayout rlAddr, RelativeLayout rlSearch, RelativeLayout rlTitle,
                                      TextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivAddress = ivAddress;
        this.ivAudio = ivAudio;
        this.ivBack = ivBack;
        this.ivSearchTag = ivSearchTag;
        this.refreshlayout = refreshlayout;
        this.rlAddr = rlAddr;
        this.rlSearch = rlSearch;
        this.rlTitle = rlTitle;
        this.tvAddress = tvAddress;
    }

    /**
     * Protected so the concrete subclass can assign it in setVmodel. Bindable makes it an
     * observable property.
     */
    @Bindable
    protected BaseVM mVmodel;

    public static ActivityVocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only provides layout params and the returned binding's
        // root view is left detached.
        return ViewDataBinding.<ActivityVocationBinding>inflateInternal(inflater, R.layout.activity_vocation, root, attachToRoot, component);
    }

    public static ActivityVocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVocationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root view gets no container layout params.
        return ViewDataBinding.<ActivityVocationBinding>inflateInternal(inflater, R.layout.activity_vocation, null, false, component);
    }

    public static ActivityVocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVocationBinding bind(View view, Object component) {
        // The cast holds only if view is the root of an inflated activity_vocation layout.
        return (ActivityVocationBinding)bind(component, view, R.layout.activity_vocation);
    }
}
