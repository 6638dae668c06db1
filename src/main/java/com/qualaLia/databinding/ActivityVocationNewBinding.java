/*
 * Declares the typed handle for the activity_vocation_new layout: two title rows, an address row,
 * a gap line, a search row and a refresh layout. Its final fields expose those thirteen views, and
 * it holds one bindable view model. The static inflate and bind methods create or wrap the layout.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which pass the layout resource to the base class. The concrete subclass must
 * implement setVmodel, and getVmodel reads the field that setVmodel writes.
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

public abstract class ActivityVocationNewBinding extends ViewDataBinding {
    public final EditText etSearch;
    /**
     * Typed as a plain View, so only base View methods are available on it without a cast.
     */
    public final View gapLine;
    public final ImageView ivAddress;
    public final ImageView ivAudio;
    public final ImageView ivBack;
    public final ImageView ivSearchTag;
    public final LHRefreshLayout refreshlayout;
    public final RelativeLayout rlAddr;
    public final RelativeLayout rlSearch;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlTitle2;
    public final TextView tvAddress;
    public final TextView tvTitle;

    /**
     * Null until setVmodel has been called.
     */
    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(BaseVM vmodel);

    /**
     * Each parameter is a view resolved from the inflated layout. Final fields mean a given
     * binding never points at a different view.
     */
    protected ActivityVocationNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         EditText etSearch, View gapLine, ImageView ivAddress, ImageView ivAudio,
                                         ImageView ivBack, ImageView ivSearchTag, LHRefreshLayout refreshlayout,
                                         RelativeLayout rlAddr, RelativeLayout rlSearch, RelativeLayout rlTitle,
                                         RelativeLayout rlTitle2, TextView tvAddress, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.gapLine = gapLine;
        this.ivAddress = ivAddress;
        this.ivAudio = ivAudio;
        this.ivBack = ivBack;
        this.ivSearchTag = ivSearchTag;
        this.refreshlayout = refreshlayout;
        this.rlAddr = rlAddr;
        this.rlSearch = rlSearch;
        this.rlTitle = rlTitle;
        this.rlTitle2 = rlTitle2;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
    }

    /**
     * Protected so the concrete binding can assign it. Bindable registers it as an observable
     * property.
     */
    @Bindable
    protected BaseVM mVmodel;

    public static ActivityVocationNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVocationNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A non-null root with attachToRoot false only lends layout params; the inflated view is
        // not added to root.
        return ViewDataBinding.<ActivityVocationNewBinding>inflateInternal(inflater, R.layout.activity_vocation_new, root, attachToRoot, component);
    }

    public static ActivityVocationNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVocationNewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so there are no container layout params and nothing is
        // attached.
        return ViewDataBinding.<ActivityVocationNewBinding>inflateInternal(inflater, R.layout.activity_vocation_new, null, false, component);
    }

    public static ActivityVocationNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVocationNewBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated activity_vocation_new layout; any other
        // layout breaks it.
        return (ActivityVocationNewBinding)bind(component, view, R.layout.activity_vocation_new);
    }
}
