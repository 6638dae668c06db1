/*
 * Declares the view handles and model slot of the withdrawal layout R.layout.activity_takemoney,
 * plus static factories that inflate or bind that layout. Each factory ends in inflateInternal or
 * bind with the layout id. These build the concrete subclass, which fills the public view fields
 * through the protected constructor. Callers then set the model through setVmodel, which
 * subclasses define. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;
import com.qualaLia.widget.spinner.SelectTextView;

public abstract class ActivityTakemoneyBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAlipayNum;
    @NonNull
    public final EditText etWithdraw;
    @NonNull
    public final LinearLayout llAlipay;
    @NonNull
    public final LinearLayout llTakemoney;
    @NonNull
    public final LinearLayout llWithdraw;
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final TextView tvAllMoney;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final SelectTextView tvSelectpay;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    public final TextView tvWithdrawAll;
    @NonNull
    public final TextView tvWithdrawAmount;

    /**
     * Model held for the layout. getVmodel returns it as is, so it is null until setVmodel stores
     * one.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Arguments must arrive in this exact order, because subclasses pass them by position from
     * their bindings array. None of the view fields is reassigned after this.
     */
    protected ActivityTakemoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etAlipayNum, EditText etWithdraw, LinearLayout llAlipay, LinearLayout llTakemoney,
        LinearLayout llWithdraw, TitleBar titlebar, TextView tvAllMoney, TextView tvCurrent,
        SelectTextView tvSelectpay, TextView tvWithdraw, TextView tvWithdrawAll,
        TextView tvWithdrawAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAlipayNum = etAlipayNum;
        this.etWithdraw = etWithdraw;
        this.llAlipay = llAlipay;
        this.llTakemoney = llTakemoney;
        this.llWithdraw = llWithdraw;
        this.titlebar = titlebar;
        this.tvAllMoney = tvAllMoney;
        this.tvCurrent = tvCurrent;
        this.tvSelectpay = tvSelectpay;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawAll = tvWithdrawAll;
        this.tvWithdrawAmount = tvWithdrawAmount;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityTakemoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both take the
        // same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTakemoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root. Otherwise root only supplies layout
        // parameters, as with LayoutInflater.
        return ViewDataBinding.<ActivityTakemoneyBinding>inflateInternal(inflater, R.layout.activity_takemoney, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTakemoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTakemoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityTakemoneyBinding>inflateInternal(inflater, R.layout.activity_takemoney, null, false, component);
    }
    public static ActivityTakemoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTakemoneyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_takemoney instead of inflating a new one.
        // The cast assumes the view came from that layout.
        return (ActivityTakemoneyBinding)bind(component, view, R.layout.activity_takemoney);
    }
}
