/*
 * Gives typed access to the views of the activity_new_farm_market_new layout and holds its BaseVM
 * variable. The inflate overloads and bind methods pass that layout id to ViewDataBinding, and the
 * result is cast to this type. The protected constructor stores each view it receives in a final
 * field, and the concrete subclass supplies setVmodel, which must write mVmodel for getVmodel to
 * return it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHStateLayout;

public abstract class ActivityNewFarmMarketNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout layTitleBar;
    /**
     * In this layout llBackground is a RelativeLayout, so code written against the LinearLayout
     * field of the same name in the other market binding does not carry over without change.
     */
    @NonNull
    public final RelativeLayout llBackground;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final LHStateLayout statelayout;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Three RelativeLayout arguments come in a row (layTitleBar, llBackground, rlSearch), and two
     * ImageViews sit among the rest. Subclasses must keep this order, because a swap between
     * arguments of the same type compiles without error.
     */
    protected ActivityNewFarmMarketNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack, EditText etSearch, ImageView ivSearch, RelativeLayout layTitleBar,
        RelativeLayout llBackground, FrameLayout main, RelativeLayout rlSearch,
        LHStateLayout statelayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.layTitleBar = layTitleBar;
        this.llBackground = llBackground;
        this.main = main;
        this.rlSearch = rlSearch;
        this.statelayout = statelayout;
        this.tvTitle = tvTitle;
    }

    /**
     * getVmodel reads mVmodel directly, so an implementation that does not store into it leaves
     * the getter returning null.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityNewFarmMarketNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // The default component may be null when none was installed, and the deprecated overload
        // accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewFarmMarketNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_new_farm_market_new under root, attaching it only when
        // attachToRoot is true, then casts the returned binding to this type.
        return (ActivityNewFarmMarketNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_farm_market_new,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Routes through the overload that passes a null parent and false for attachToRoot, so the new
     * tree is left detached.
     */
    @NonNull
    public static ActivityNewFarmMarketNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewFarmMarketNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return (ActivityNewFarmMarketNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_farm_market_new, null, false, bindingComponent);
    }

    /**
     * Binds an existing view tree rather than inflating one, using the default component.
     */
    public static ActivityNewFarmMarketNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewFarmMarketNewBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // The lookup is keyed by this layout id, and the cast requires the view to belong to
        // activity_new_farm_market_new.
        return (ActivityNewFarmMarketNewBinding)bind(bindingComponent, view, R.layout.activity_new_farm_market_new);
    }
}
