/*
 * Typed holder for the activity_nzcs_detail views, among them a search EditText and an
 * LHRefreshLayout, plus a bindable BaseVM. Its static inflate and bind methods all end in the
 * library's inflateInternal or bind with this layout's id. The overloads without a component
 * argument delegate to the ones with a component, passing DataBindingUtil's default. The concrete
 * subclass sets every final view field in the protected constructor and implements setVmodel.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class ActivityNzcsDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llAddredss;
    @NonNull
    public final LHRefreshLayout refreshlayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final ImageView yingyangshuo;
    /**
     * Set via the subclass's setVmodel; getVmodel returns it unchanged, or null before it is set.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * The subclass passes the views already cast, in this order. _localFieldCount sizes
     * ViewDataBinding's table of observed fields.
     */
    protected ActivityNzcsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, ImageView ivBack, ImageView ivSearch, LinearLayout llAddredss,
            LHRefreshLayout refreshlayout, TextView tvAddress, ImageView yingyangshuo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.llAddredss = llAddredss;
        this.refreshlayout = refreshlayout;
        this.tvAddress = tvAddress;
        this.yingyangshuo = yingyangshuo;
    }

    public abstract void setVmodel(BaseVM vmodel);

    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityNzcsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and passes root and attachToRoot through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNzcsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root the layout gets its layout parameters, and with attachToRoot true
        // it is also attached.
        return ViewDataBinding.<ActivityNzcsDetailBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nzcs_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNzcsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNzcsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attaching: the root view is returned without parent layout
        // parameters.
        return ViewDataBinding.<ActivityNzcsDetailBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nzcs_detail, null, false, component);
    }

    public static ActivityNzcsDetailBinding bind(@NonNull View view) {
        // Creates a binding for an existing hierarchy; view should be the root of an
        // activity_nzcs_detail inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNzcsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library mapping the view to this layout's binding class.
        return (ActivityNzcsDetailBinding)bind(component, view, com.qualaLia.R.layout.activity_nzcs_detail);
    }
}
