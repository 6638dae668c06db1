/*
 * Typed access to the views of the activity_xybs_detail layout: seven public final view fields and
 * a bindable BaseVM view model. The static inflate and bind methods pass
 * R.layout.activity_xybs_detail to ViewDataBinding. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, so every
 * path uses the same layout id.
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
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class ActivityXybsDetailBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and stays fixed for the binding's
     * lifetime.
     */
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
     * Holds the view model set through the subclass's setVmodel; null until a model is supplied.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * The subclass passes its cast views in exactly this order. ivBack and ivSearch are both
     * ImageView, so swapping them would compile but bind the wrong views.
     */
    protected ActivityXybsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        EditText etSearch, ImageView ivBack, ImageView ivSearch, LinearLayout llAddredss, LHRefreshLayout refreshlayout, TextView tvAddress, ImageView yingyangshuo) {
        // _localFieldCount sets how many observable fields the base tracks; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.llAddredss = llAddredss;
        this.refreshlayout = refreshlayout;
        this.tvAddress = tvAddress;
        this.yingyangshuo = yingyangshuo;
    }

    /**
     * Abstract; the subclass implementation decides what storing the model involves.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityXybsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXybsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_xybs_detail and returns its binding, typed by the explicit type
        // argument.
        return ViewDataBinding.<ActivityXybsDetailBinding>inflateInternal(inflater, R.layout.activity_xybs_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityXybsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityXybsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root with attachToRoot false: the view comes back detached.
        return ViewDataBinding.<ActivityXybsDetailBinding>inflateInternal(inflater, R.layout.activity_xybs_detail, null, false, component);
    }

    public static ActivityXybsDetailBinding bind(@NonNull View view) {
        // Binds an existing view tree through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXybsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from activity_xybs_detail, since the base
        // bind chooses the binding class by that layout id.
        return (ActivityXybsDetailBinding)bind(component, view, R.layout.activity_xybs_detail);
    }
}
