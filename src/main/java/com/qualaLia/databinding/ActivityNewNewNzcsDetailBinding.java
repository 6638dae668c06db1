/*
 * Gives typed access to the views of the activity_new_new_nzcs_detail layout and holds its BaseVM
 * variable. The inflate and bind methods pass that layout id to ViewDataBinding and cast the
 * resulting binding to this type. The constructor takes the views in an order different from the
 * order the fields are declared in, and the concrete subclass fills in setVmodel, whose stored
 * value getVmodel returns.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.banner.RollPagerView;
import com.qualaLia.R;

public abstract class ActivityNewNewNzcsDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvMenu;
    /**
     * Typed as TextView, so only TextView methods are available on it without a cast.
     */
    @NonNull
    public final TextView etSearch;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    /**
     * A RollPagerView from the base widget package, passed seventh in the constructor.
     */
    @NonNull
    public final RollPagerView rollpager;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * The parameter order (etSearch, flContainer, ivBack, …, tvTitle) is what subclasses must
     * follow, not the order of the field declarations above. Three ImageViews and four TextViews
     * sit among the parameters, so swapping two of the same type still compiles.
     */
    protected ActivityNewNewNzcsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView etSearch, FrameLayout flContainer, ImageView ivBack, ImageView ivBg,
        ImageView ivSearch, RelativeLayout rlSearch, RollPagerView rollpager,
        RecyclerView rvMenu, TextView tvAddress, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivSearch = ivSearch;
        this.rlSearch = rlSearch;
        this.rollpager = rollpager;
        this.rvMenu = rvMenu;
        this.tvAddress = tvAddress;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * An implementation has to write mVmodel, because getVmodel reads only that field.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    /**
     * Uses the default component, which can be null, so the deprecated overload has to accept
     * null.
     */
    @NonNull
    public static ActivityNewNewNzcsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewNewNzcsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_new_new_nzcs_detail under root, attaching
        // only when attachToRoot is true, and the cast assumes the returned binding is of this
        // type.
        return (ActivityNewNewNzcsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_new_nzcs_detail,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Delegates with no parent and attachToRoot false, so the inflated tree stays detached.
     */
    @NonNull
    public static ActivityNewNewNzcsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewNewNzcsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return (ActivityNewNewNzcsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_new_nzcs_detail, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view instead of creating a new tree.
     */
    public static ActivityNewNewNzcsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewNewNzcsDetailBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // The lookup is keyed by activity_new_new_nzcs_detail, so the view must come from that
        // layout for the cast to succeed.
        return (ActivityNewNewNzcsDetailBinding)bind(bindingComponent, view, R.layout.activity_new_new_nzcs_detail);
    }
}
