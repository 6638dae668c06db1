/*
 * Exposes the views of the activity_nzcs_detail_new layout, including a RollPagerView banner and a
 * category RecyclerView, as final typed fields, with a bindable BaseVM beside them. Static inflate
 * overloads create the hierarchy from this layout's id through the library's inflateInternal. The
 * bind overloads wrap a hierarchy that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default. A concrete subclass supplies the cast views through the
 * protected constructor and implements setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.banner.RollPagerView;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class ActivityNzcsDetailNewBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LHRefreshLayout refreshlayout;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final RollPagerView rollpager;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bindable model slot, written only through setVmodel; getVmodel returns null until it is set.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Views arrive already cast, in exactly this parameter order. _localFieldCount is handed to
     * ViewDataBinding so it can size its table of observed fields.
     */
    protected ActivityNzcsDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, ImageView ivBack, ImageView ivSearch, LHRefreshLayout refreshlayout,
            RelativeLayout rlBanner, RollPagerView rollpager, RecyclerView rvCategory,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.refreshlayout = refreshlayout;
        this.rlBanner = rlBanner;
        this.rollpager = rollpager;
        this.rvCategory = rvCategory;
        this.tvTitle = tvTitle;
    }

    public abstract void setVmodel(BaseVM vmodel);

    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityNzcsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNzcsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated view layout parameters, and attachToRoot true also
        // adds it to that root.
        return ViewDataBinding.<ActivityNzcsDetailNewBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nzcs_detail_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNzcsDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNzcsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the root view has no
        // layout parameters until it is placed in a parent.
        return ViewDataBinding.<ActivityNzcsDetailNewBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nzcs_detail_new, null, false, component);
    }

    public static ActivityNzcsDetailNewBinding bind(@NonNull View view) {
        // Binds without inflating; view should be the root of an activity_nzcs_detail_new
        // hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNzcsDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the library resolves the view to this layout's binding
        // class.
        return (ActivityNzcsDetailNewBinding)bind(component, view, com.qualaLia.R.layout.activity_nzcs_detail_new);
    }
}
