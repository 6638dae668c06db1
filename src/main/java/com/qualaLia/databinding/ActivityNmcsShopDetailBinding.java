/*
 * Holds typed references to the views of the activity_nmcs_shop_detail layout and one bindable
 * BaseVM slot. It also offers static entry points that turn a LayoutInflater, or a view that is
 * already inflated, into an instance. Every inflate and bind overload ends in the data binding
 * library's inflateInternal or bind with this layout's id. The concrete subclass created there
 * fills the final view fields through the protected constructor and implements setVmodel, so
 * callers can read the view fields directly once they have an instance.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.widget.LHRefreshLayout;

public abstract class ActivityNmcsShopDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSettle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCart;
    @NonNull
    public final LinearLayout layMoney;
    @NonNull
    public final LinearLayout layService;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LHRefreshLayout refreshlayout;
    @NonNull
    public final RelativeLayout rlSettlement;
    @NonNull
    public final TextView tvCartCount;
    @NonNull
    public final TextView tvMinPrice;
    @NonNull
    public final TextView tvSettlement;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTransfer;
    /**
     * Written through setVmodel, which the subclass implements; getVmodel returns null until a
     * model has been set.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Takes each view already cast by the subclass, in exactly this parameter order.
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields, and the Impl
     * passes 0 because it observes none.
     */
    protected ActivityNmcsShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSettle, ImageView ivBack, ImageView ivCart, LinearLayout layMoney,
            LinearLayout layService, LinearLayout llRoot, LHRefreshLayout refreshlayout,
            RelativeLayout rlSettlement, TextView tvCartCount, TextView tvMinPrice,
            TextView tvSettlement, TextView tvTitle, TextView tvTransfer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSettle = btnSettle;
        this.ivBack = ivBack;
        this.ivCart = ivCart;
        this.layMoney = layMoney;
        this.layService = layService;
        this.llRoot = llRoot;
        this.refreshlayout = refreshlayout;
        this.rlSettlement = rlSettlement;
        this.tvCartCount = tvCartCount;
        this.tvMinPrice = tvMinPrice;
        this.tvSettlement = tvSettlement;
        this.tvTitle = tvTitle;
        this.tvTransfer = tvTransfer;
    }

    public abstract void setVmodel(BaseVM vmodel);

    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityNmcsShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, so this is the overload to use when
        // no per-call component is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNmcsShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null it supplies layout parameters, and if attachToRoot is also true the
        // inflated hierarchy is added to it.
        return ViewDataBinding.<ActivityNmcsShopDetailBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nmcs_shop_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNmcsShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNmcsShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view has no layout
        // parameters from a parent until the caller adds it somewhere.
        return ViewDataBinding.<ActivityNmcsShopDetailBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nmcs_shop_detail, null, false, component);
    }

    public static ActivityNmcsShopDetailBinding bind(@NonNull View view) {
        // Wraps an existing hierarchy without inflating anything; view is expected to be the root
        // of an activity_nmcs_shop_detail inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNmcsShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library resolves the view to this layout's binding class.
        return (ActivityNmcsShopDetailBinding)bind(component, view, com.qualaLia.R.layout.activity_nmcs_shop_detail);
    }
}
