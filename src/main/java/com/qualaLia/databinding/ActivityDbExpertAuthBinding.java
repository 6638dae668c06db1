/*
 * Declares the binding for the activity_db_expert_auth layout: one final field for each bound view
 * plus the bindable ExpertAuthVM that subclasses set through setVmodel. The static inflate and
 * bind methods create or attach an instance for that layout. The overloads without a component use
 * DataBindingUtil's default component, and the others hand the component on to ViewDataBinding.
 * Callers reach the views through the public fields after inflation.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.auth.vmodel.ExpertAuthVM;
import com.qualaLia.widget.spinner.SelectTextView;

/**
 * Abstract because setVmodel and the binding logic live in a subclass. This class only holds view
 * references and creates instances for the layout.
 */
public abstract class ActivityDbExpertAuthBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CheckBox cbAuth;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etIdcard;

    @NonNull
    public final EditText etLearn;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFront;

    @NonNull
    public final ImageView ivLicence;

    @NonNull
    public final ImageView ivRightAddr;

    @NonNull
    public final LinearLayout linearRemark;

    @NonNull
    public final LinearLayout llChecked;

    @NonNull
    public final RelativeLayout rlCetertype;

    @NonNull
    public final RelativeLayout rlSelectAddr;

    @NonNull
    public final RelativeLayout rlSelectDetailAddr;

    /**
     * Uses the custom SelectTextView from the spinner package rather than a plain TextView.
     */
    @NonNull
    public final SelectTextView tvCerType;

    @NonNull
    public final TextView tvCode;

    /**
     * Despite its tv prefix, this field is an EditText, so it accepts typed input.
     */
    @NonNull
    public final EditText tvDetailAddr;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvScly;

    @NonNull
    public final TextView tvSelectAddr;

    @NonNull
    public final TextView tvSfzh;

    @NonNull
    public final TextView tvSjhm;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvXxdz;

    @NonNull
    public final TextView tvXzdq;

    @NonNull
    public final TextView tvYzm;

    @NonNull
    public final TextView tvZjlx;

    @NonNull
    public final TextView tvZsxm;

    @Bindable
    protected ExpertAuthVM mVmodel;

    /**
     * Views arrive already resolved, in field order, from the subclass. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ActivityDbExpertAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , CheckBox cbAuth
        , EditText etCode
        , EditText etIdcard
        , EditText etLearn
        , EditText etName
        , EditText etPhone
        , ImageView ivBack
        , ImageView ivFront
        , ImageView ivLicence
        , ImageView ivRightAddr
        , LinearLayout linearRemark
        , LinearLayout llChecked
        , RelativeLayout rlCetertype
        , RelativeLayout rlSelectAddr
        , RelativeLayout rlSelectDetailAddr
        , SelectTextView tvCerType
        , TextView tvCode
        , EditText tvDetailAddr
        , TextView tvEdit
        , TextView tvRemark
        , TextView tvScly
        , TextView tvSelectAddr
        , TextView tvSfzh
        , TextView tvSjhm
        , TextView tvSubmit
        , TextView tvTitle
        , TextView tvXxdz
        , TextView tvXzdq
        , TextView tvYzm
        , TextView tvZjlx
        , TextView tvZsxm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cbAuth = cbAuth;
        this.etCode = etCode;
        this.etIdcard = etIdcard;
        this.etLearn = etLearn;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivFront = ivFront;
        this.ivLicence = ivLicence;
        this.ivRightAddr = ivRightAddr;
        this.linearRemark = linearRemark;
        this.llChecked = llChecked;
        this.rlCetertype = rlCetertype;
        this.rlSelectAddr = rlSelectAddr;
        this.rlSelectDetailAddr = rlSelectDetailAddr;
        this.tvCerType = tvCerType;
        this.tvCode = tvCode;
        this.tvDetailAddr = tvDetailAddr;
        this.tvEdit = tvEdit;
        this.tvRemark = tvRemark;
        this.tvScly = tvScly;
        this.tvSelectAddr = tvSelectAddr;
        this.tvSfzh = tvSfzh;
        this.tvSjhm = tvSjhm;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvXxdz = tvXxdz;
        this.tvXzdq = tvXzdq;
        this.tvYzm = tvYzm;
        this.tvZjlx = tvZjlx;
        this.tvZsxm = tvZsxm;
    }

    /**
     * Implementations store the model and schedule a rebind of the views.
     */
    public abstract void setVmodel(@Nullable ExpertAuthVM Vmodel);

    @Nullable
    public ExpertAuthVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityDbExpertAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so layouts using custom adapters get the app-wide
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbExpertAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout, optionally attaching it to root, and the
        // result is cast to this type.
        return (ActivityDbExpertAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_expert_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDbExpertAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbExpertAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityDbExpertAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_expert_auth, null, false, bindingComponent);
    }

    public static ActivityDbExpertAuthBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component. The view must come from
        // activity_db_expert_auth, or the cast below can fail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDbExpertAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the binding that is created matches this layout's class.
        return (ActivityDbExpertAuthBinding)bind(bindingComponent, view, R.layout.activity_db_expert_auth);
    }
}
